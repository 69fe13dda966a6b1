/*
 * Stand-in of the 1.8.8 server internals (net.minecraft.server.v1_8_R3) that a 1.8 plug-in uses to
 * send the tab-list header and footer: only the members Miniessentials calls. No network: the
 * connection keeps what it was last sent.
 */
package net.minecraft.server.v1_8_R3;

public class PlayerConnection {
    private String header;
    private String footer;

    /** Keeps the tab-list header and footer, as the client would show them. */
    public void sendPacket(Packet packet) {
        if (packet instanceof PacketPlayOutPlayerListHeaderFooter) {
            PacketPlayOutPlayerListHeaderFooter headerFooter = (PacketPlayOutPlayerListHeaderFooter) packet;
            header = headerFooter.a == null ? null : headerFooter.a.getText();
            footer = headerFooter.b == null ? null : headerFooter.b.getText();
        }
    }

    public String getTabHeader() {
        return header;
    }

    public String getTabFooter() {
        return footer;
    }
}
