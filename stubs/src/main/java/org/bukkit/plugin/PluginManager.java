/*
 * Stand-in of the Bukkit 1.8.8 API: its own name and kind, with only the members that
 * Miniessentials and the stand-in server call.
 */
package org.bukkit.plugin;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;

public interface PluginManager {
    Plugin getPlugin(String name);

    void callEvent(Event event) throws IllegalStateException;

    void enablePlugin(Plugin plugin);

    void disablePlugin(Plugin plugin);

    void disablePlugins();

    void registerEvents(Listener listener, Plugin plugin);
}
