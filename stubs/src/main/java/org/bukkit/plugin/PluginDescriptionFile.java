/*
 * Stand-in of the Bukkit 1.8.8 API: its own name and kind, with only the members that
 * Miniessentials and the stand-in server call.
 */
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** What plugin.yml declares: name, main, version, depend and commands. */
public final class PluginDescriptionFile {
    private final String name;
    private final String main;
    private final String version;
    private final List<String> depend;
    private final Map<String, Map<String, Object>> commands;

    @SuppressWarnings("unchecked")
    public PluginDescriptionFile(InputStream stream) throws InvalidDescriptionException {
        Map<String, Object> map;
        try {
            map = (Map<String, Object>) new Yaml().load(stream);
        } catch (RuntimeException e) {
            throw new InvalidDescriptionException(e, "plugin.yml is not valid YAML");
        }
        if (map == null || map.get("name") == null || map.get("main") == null || map.get("version") == null) {
            throw new InvalidDescriptionException(null, "plugin.yml needs name, main and version");
        }
        // Used as written; Bukkit rejects names with characters beyond letters, digits, space, _,
        // . and -, and turns spaces into underscores.
        name = map.get("name").toString();
        main = map.get("main").toString();
        version = map.get("version").toString();
        // Unchecked: a depend that is not a list throws ClassCastException and an empty one gives
        // null, where Bukkit reports InvalidDescriptionException and treats null as none.
        depend = map.containsKey("depend") ? (List<String>) map.get("depend") : new ArrayList<String>();
        commands = map.containsKey("commands") ? (Map<String, Map<String, Object>>) map.get("commands")
                : new LinkedHashMap<String, Map<String, Object>>();
    }

    public String getName() {
        return name;
    }

    public String getMain() {
        return main;
    }

    public String getVersion() {
        return version;
    }

    public List<String> getDepend() {
        return depend;
    }

    public Map<String, Map<String, Object>> getCommands() {
        return commands;
    }
}
