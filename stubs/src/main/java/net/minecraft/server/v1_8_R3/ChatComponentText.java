/*
 * Stand-in of the 1.8.8 server internals (net.minecraft.server.v1_8_R3) that a 1.8 plug-in uses to
 * send the tab-list header and footer: only the members Miniessentials calls. No network: the
 * connection keeps what it was last sent.
 */
package net.minecraft.server.v1_8_R3;

public class ChatComponentText implements IChatBaseComponent {
    private final String b;

    public ChatComponentText(String text) {
        this.b = text;
    }

    public String getText() {
        return b;
    }
}
