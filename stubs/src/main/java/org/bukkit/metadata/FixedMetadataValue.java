package org.bukkit.metadata;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in (stubs/) for Bukkit's FixedMetadataValue: a value that a plug-in sets on an entity.
 */
public class FixedMetadataValue implements MetadataValue {
    private final Object value;

    public FixedMetadataValue(JavaPlugin owningPlugin, Object value) {
        this.value = value;
    }

    public String asString() {return String.valueOf(value);}
}
