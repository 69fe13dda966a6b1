/*
 * Stand-in of the Bukkit 1.8.8 API: its own name and kind, with only the members that
 * Miniessentials and the stand-in server call.
 */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

/** Values by dotted path ("a.b.c" is key c of section b of section a), with defaults behind them. */
public abstract class FileConfiguration {
    private final Map<String, Object> values = new LinkedHashMap<String, Object>();
    private final Map<String, Object> defaults = new LinkedHashMap<String, Object>();
    private final FileConfigurationOptions options = new FileConfigurationOptions();

    public FileConfigurationOptions options() {
        return options;
    }

    public void addDefault(String path, Object value) {
        put(defaults, path, value);
    }

    public void set(String path, Object value) {
        put(values, path, value);
    }

    public Object get(String path) {
        Object value = find(values, path);
        return value != null ? value : find(defaults, path);
    }

    public String getString(String path) {
        Object value = get(path);
        return value != null ? value.toString() : null;
    }

    public int getInt(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public double getDouble(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).doubleValue() : 0;
    }

    public void save(File file) throws IOException {
        if (file.getAbsoluteFile().getParentFile() != null) {
            file.getAbsoluteFile().getParentFile().mkdirs();
        }
        Writer writer = new OutputStreamWriter(Files.newOutputStream(file.toPath()), StandardCharsets.UTF_8);
        try {
            writer.write(saveToString());
        } finally {
            writer.close();
        }
    }

    public abstract String saveToString();

    /** The tree to save: the values, and with copyDefaults also the defaults they lack. */
    protected Map<String, Object> getValues() {
        Map<String, Object> result = new LinkedHashMap<String, Object>();
        if (options.copyDefaults()) {
            merge(result, defaults);
        }
        merge(result, values);
        return result;
    }

    @SuppressWarnings("unchecked")
    private static void merge(Map<String, Object> into, Map<String, Object> from) {
        for (Map.Entry<String, Object> entry : from.entrySet()) {
            if (entry.getValue() instanceof Map) {
                Object section = into.get(entry.getKey());
                if (!(section instanceof Map)) {
                    section = new LinkedHashMap<String, Object>();
                    into.put(entry.getKey(), section);
                }
                merge((Map<String, Object>) section, (Map<String, Object>) entry.getValue());
            } else {
                into.put(entry.getKey(), entry.getValue());
            }
        }
    }

    @SuppressWarnings("unchecked")
    static void put(Map<String, Object> root, String path, Object value) {
        String[] keys = path.split("\\.");
        Map<String, Object> section = root;
        for (int i = 0; i < keys.length - 1; i++) {
            Object child = section.get(keys[i]);
            if (!(child instanceof Map)) {
                child = new LinkedHashMap<String, Object>();
                section.put(keys[i], child);
            }
            section = (Map<String, Object>) child;
        }
        if (value == null) {
            section.remove(keys[keys.length - 1]);
        } else {
            section.put(keys[keys.length - 1], value);
        }
    }

    private static Object find(Map<String, Object> root, String path) {
        Object current = root;
        for (String key : path.split("\\.")) {
            if (!(current instanceof Map)) {
                return null;
            }
            current = ((Map<?, ?>) current).get(key);
        }
        // A path that ends on a section gives null in this stub, unlike Bukkit, where get returns
        // the ConfigurationSection there; so getString on a section path gives null here rather
        // than the section's text.
        return current instanceof Map ? null : current;
    }
}
