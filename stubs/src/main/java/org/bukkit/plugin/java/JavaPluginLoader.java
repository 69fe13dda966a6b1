/*
 * Stand-in of the Bukkit 1.8.8 API: its own name and kind, with only the members that
 * Miniessentials and the stand-in server call.
 */
package org.bukkit.plugin.java;

import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public final class JavaPluginLoader {

    public Plugin loadPlugin(PluginDescriptionFile description, ClassLoader classLoader) throws ReflectiveOperationException {
        JavaPlugin plugin = Class.forName(description.getMain(), true, classLoader).asSubclass(JavaPlugin.class)
                .getDeclaredConstructor().newInstance();
        plugin.init(description);
        return plugin;
    }

    /**
     * Unlike Bukkit, there is no enabling log line and no PluginEnableEvent afterwards;
     * disablePlugin likewise skips both.
     */
    public void enablePlugin(Plugin plugin) {
        try {
            ((JavaPlugin) plugin).setEnabled(true);
        } catch (Throwable ex) {
            System.out.println("[Server] Error occurred while enabling " + plugin.getName());
            ex.printStackTrace(System.out);
        }
    }

    public void disablePlugin(Plugin plugin) {
        try {
            ((JavaPlugin) plugin).setEnabled(false);
        } catch (Throwable ex) {
            System.out.println("[Server] Error occurred while disabling " + plugin.getName());
            ex.printStackTrace(System.out);
        }
    }
}
