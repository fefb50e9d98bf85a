package org.bukkit.metadata;

/**
 * Stand-in (stubs/) for Bukkit's MetadataValue.
 */
public interface MetadataValue {
    String asString();
}
