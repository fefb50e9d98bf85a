package org.bukkit.configuration.file;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in (stubs/) for Bukkit's FileConfiguration: a loaded YAML tree read by dotted paths such
 * as messages.pre.
 */
public class FileConfiguration {
    private final Map<String, Object> root;

    public FileConfiguration(Map<String, Object> root) {
        this.root = root == null ? new HashMap<String, Object>() : root;
    }

    /**
     * No defaults here: a missing path reads as null, 0, false or an empty list, where Bukkit
     * would try the defaults first.
     */
    private Object get(String path) {
        Object node = root;
        for (String key : path.split("\\.")) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    public boolean contains(String path) {return get(path) != null;}

    public boolean getBoolean(String path) {return Boolean.TRUE.equals(get(path));}

    public int getInt(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public List<String> getStringList(String path) {
        List<String> strings = new ArrayList<String>();
        Object value = get(path);
        if (value instanceof List) {
            for (Object item : (List<?>) value) strings.add(String.valueOf(item));
        }
        return strings;
    }
}
