/*
 * Stand-in of the host server (CraftBukkit 1.8.8): a plain implementation behind the Bukkit API
 * for Miniessentials to run on, with no network and no physics.
 */
package org.bukkit.craftbukkit.v1_8_R3;

import org.bukkit.command.ConsoleCommandSender;

/** The console: what it is sent is printed as it is; it holds every permission. */
public final class CraftConsoleCommandSender implements ConsoleCommandSender {
    public void sendMessage(String message) {
        System.out.println(message);
    }

    public String getName() {
        return "CONSOLE";
    }

    public boolean hasPermission(String name) {
        return true;
    }

    public boolean isOp() {
        return true;
    }

    public void setOp(boolean value) {
        throw new UnsupportedOperationException("Cannot change operator status of server console");
    }
}
