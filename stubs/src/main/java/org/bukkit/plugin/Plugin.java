/*
 * Stand-in of the Bukkit 1.8.8 API: its own name and kind, with only the members that
 * Miniessentials and the stand-in server call.
 */
package org.bukkit.plugin;

import org.bukkit.command.CommandExecutor;

public interface Plugin extends CommandExecutor {
    PluginDescriptionFile getDescription();

    boolean isEnabled();

    void onDisable();

    void onEnable();

    String getName();
}
