/*
 * Stand-in of the Bukkit 1.8.8 API: its own name and kind, with only the members that
 * Miniessentials and the stand-in server call.
 */
package org.bukkit.plugin;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPluginLoader;

/** Loads plugins from their plugin.yml, keeps their commands and hands events to their listeners. */
public final class SimplePluginManager implements PluginManager {
    private final Server server;
    private final JavaPluginLoader loader = new JavaPluginLoader();
    private final Map<String, Plugin> plugins = new LinkedHashMap<String, Plugin>();
    private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
    private final Map<Class<?>, List<RegisteredListener>> listeners = new HashMap<Class<?>, List<RegisteredListener>>();

    public SimplePluginManager(Server server) {
        this.server = server;
    }

    /** Each plugin.yml that the class loader sees, with its classes from that loader (the class path). */
    public void loadPlugins(ClassLoader classLoader) throws java.io.IOException {
        Enumeration<URL> descriptions = classLoader.getResources("plugin.yml");
        while (descriptions.hasMoreElements()) {
            load(descriptions.nextElement(), classLoader);
        }
    }

    /** Each jar in the folder, with a class loader of its own, as on a real server. */
    public void loadPlugins(File directory) throws java.io.IOException {
        File[] jars = directory.listFiles((dir, name) -> name.endsWith(".jar"));
        if (jars == null) {
            return;
        }
        Arrays.sort(jars);
        for (File jar : jars) {
            URLClassLoader classLoader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
            URL description = classLoader.findResource("plugin.yml");
            if (description == null) {
                System.out.println("[Server] " + jar + " holds no plugin.yml");
            } else {
                load(description, classLoader);
            }
        }
    }

    private void load(URL url, ClassLoader classLoader) {
        try (InputStream in = url.openStream()) {
            PluginDescriptionFile description = new PluginDescriptionFile(in);
            plugins.put(description.getName(), loader.loadPlugin(description, classLoader));
        } catch (Exception ex) {
            System.out.println("[Server] Could not load " + url + ": " + ex);
        }
    }

    /** Enables every loaded plugin after the plugins it depends on; one whose dependency is missing stays off. */
    public void enablePlugins() {
        // Dependencies are settled at enable time, so a plugin whose dependency is missing stays
        // loaded and getPlugin still returns it, disabled, whereas Bukkit never loads it; a cycle
        // also stays off, reported as an unknown dependency.
        List<Plugin> waiting = new ArrayList<Plugin>(plugins.values());
        boolean progress = true;
        while (progress) {
            progress = false;
            for (Iterator<Plugin> it = waiting.iterator(); it.hasNext();) {
                Plugin plugin = it.next();
                boolean ready = true;
                for (String depend : plugin.getDescription().getDepend()) {
                    Plugin dependency = getPlugin(depend);
                    ready &= dependency != null && dependency.isEnabled();
                }
                if (ready) {
                    enablePlugin(plugin);
                    it.remove();
                    progress = true;
                }
            }
        }
        for (Plugin plugin : waiting) {
            System.out.println("[Server] Could not enable " + plugin.getName() + ": unknown dependency " + plugin.getDescription().getDepend());
        }
    }

    public Plugin getPlugin(String name) {
        return plugins.get(name);
    }

    public PluginCommand getCommand(String label) {
        return commands.get(label.toLowerCase());
    }

    /** Registers the commands of plugin.yml (with usage and aliases), then runs onEnable. */
    public void enablePlugin(Plugin plugin) {
        if (plugin.isEnabled()) {
            return;
        }
        for (Map.Entry<String, Map<String, Object>> entry : plugin.getDescription().getCommands().entrySet()) {
            PluginCommand command = new PluginCommand(entry.getKey(), plugin);
            Map<String, Object> attributes = entry.getValue() == null ? Collections.<String, Object>emptyMap() : entry.getValue();
            command.setUsage(attributes.get("usage") == null ? null : attributes.get("usage").toString());
            List<String> aliases = new ArrayList<String>();
            Object declared = attributes.get("aliases");
            if (declared instanceof List) {
                for (Object alias : (List<?>) declared) {
                    aliases.add(alias.toString());
                }
            } else if (declared != null) {
                aliases.add(declared.toString());
            }
            // Each label and alias is stored only in lower case, and a later plugin's command of
            // the same name replaces the earlier one; Bukkit keeps the first and also registers
            // every command under the plugin-name prefix.
            commands.put(entry.getKey().toLowerCase(), command);
            for (String alias : aliases) {
                commands.put(alias.toLowerCase(), command);
            }
        }
        loader.enablePlugin(plugin);
    }

    /** Returns at once for a plugin already disabled; else runs onDisable, cancels its tasks and drops its listeners. */
    public void disablePlugin(Plugin plugin) {
        if (!plugin.isEnabled()) {
            return;
        }
        loader.disablePlugin(plugin);
        server.getScheduler().cancelTasks(plugin);
        for (List<RegisteredListener> registered : listeners.values()) {
            for (Iterator<RegisteredListener> it = registered.iterator(); it.hasNext();) {
                if (it.next().plugin == plugin) {
                    it.remove();
                }
            }
        }
    }

    public void disablePlugins() {
        List<Plugin> enabled = new ArrayList<Plugin>(plugins.values());
        Collections.reverse(enabled);
        for (Plugin plugin : enabled) {
            disablePlugin(plugin);
        }
    }

    /** Every method marked @EventHandler with one event parameter, static ones included. */
    public void registerEvents(Listener listener, Plugin plugin) {
        // No check that the plugin is enabled, unlike Bukkit, which throws
        // IllegalPluginAccessException for a disabled plugin.
        Set<Method> methods = new HashSet<Method>(Arrays.asList(listener.getClass().getMethods()));
        methods.addAll(Arrays.asList(listener.getClass().getDeclaredMethods()));
        for (Method method : methods) {
            EventHandler handler = method.getAnnotation(EventHandler.class);
            if (handler == null || method.isBridge() || method.isSynthetic()) {
                continue;
            }
            Class<?>[] parameters = method.getParameterTypes();
            if (parameters.length != 1 || !Event.class.isAssignableFrom(parameters[0])) {
                System.out.println("[Server] " + plugin.getName() + " has an invalid EventHandler: " + method);
                continue;
            }
            method.setAccessible(true);
            List<RegisteredListener> registered = listeners.get(parameters[0]);
            if (registered == null) {
                registered = new ArrayList<RegisteredListener>();
                listeners.put(parameters[0], registered);
            }
            registered.add(new RegisteredListener(listener, plugin, method, handler));
        }
    }

    /** Hands the event to the handlers of its class, from LOWEST to MONITOR priority. */
    public void callEvent(Event event) {
        // Bukkit throws IllegalStateException for an asynchronous event called on the main thread
        // or in synchronized code and runs other events synchronized on the manager; this stub
        // checks neither and finds handlers by the event's exact class only.
        List<RegisteredListener> registered = listeners.get(event.getClass());
        if (registered == null) {
            return;
        }
        List<RegisteredListener> ordered = new ArrayList<RegisteredListener>(registered);
        Collections.sort(ordered, Comparator.comparing((RegisteredListener r) -> r.priority));
        for (RegisteredListener listener : ordered) {
            if (listener.ignoreCancelled && event instanceof Cancellable && ((Cancellable) event).isCancelled()) {
                continue;
            }
            try {
                listener.method.invoke(listener.listener, event);
            } catch (InvocationTargetException ex) {
                System.out.println("[Server] Could not pass event " + event.getClass().getSimpleName() + " to " + listener.plugin.getName());
                ex.getCause().printStackTrace(System.out);
            } catch (IllegalAccessException ex) {
                throw new IllegalStateException(ex);
            }
        }
    }

    private static final class RegisteredListener {
        final Listener listener;
        final Plugin plugin;
        final Method method;
        final EventPriority priority;
        final boolean ignoreCancelled;

        RegisteredListener(Listener listener, Plugin plugin, Method method, EventHandler handler) {
            this.listener = listener;
            this.plugin = plugin;
            this.method = method;
            this.priority = handler.priority();
            this.ignoreCancelled = handler.ignoreCancelled();
        }
    }
}
