/*
 * Holds the plugin's settings, read from the Bukkit file configuration into fields that start with
 * built-in defaults. parseConfig overwrites only keys present in the file and clamps ticks, range
 * and chance; reloadConfig rereads the file into this same object and then replaces the cull
 * timer. The listeners and MobUtil keep a reference to this one instance, so they see a reload
 * without fetching it again.
 */
package com.solvetix.culligula.config;

import static com.solvetix.culligula.Culligula.cullEntities;
import static com.solvetix.culligula.Culligula.debug;
import static com.solvetix.culligula.Culligula.logger;
import static com.solvetix.culligula.Culligula.plugin;

import com.solvetix.culligula.tasks.CullEntities;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;

public class Config {
    private FileConfiguration fc;
    private int ticks = 1200;
    private boolean chunkLoad = false;
    private int age = 6000;
    private int range = 32;
    private int chance = 100;
    private boolean targeting = false;
    private boolean named = false;
    private boolean tamed = false;
    private List<String> reasons = new ArrayList<String>();
    private List<String> mobs = new ArrayList<String>();
    private List<String> worlds = new ArrayList<String>();
    private boolean silent = false;
    private String msgPre;
    private String msgPost;
    private String msgEntity;
    
    public Config() {
        this.fc = plugin.getConfig();
        parseConfig();
    }
    
    /**
     * A key absent from the file leaves the current value in place, so on reload a removed key
     * keeps its last value rather than the field initializer. The debug flag goes to the plugin's
     * static field, not to this object.
     */
    private void parseConfig() {
        if (fc.contains("debug")) debug = fc.getBoolean("debug");
        // Negative values clamp to 0, which means no timer is scheduled.
        if (fc.contains("ticks")) this.ticks = Math.max(0, fc.getInt("ticks"));
        if (fc.contains("chunk-load")) this.chunkLoad = fc.getBoolean("chunk-load");
        if (fc.contains("age")) this.age = fc.getInt("age");
        if (fc.contains("range")) this.range = Math.max(0, fc.getInt("range"));
        // Clamped to 0..100, so 150 becomes 100 and -3 becomes 0; it is the percentage of
        // otherwise eligible entities that are actually removed.
        if (fc.contains("chance")) this.chance = Math.max(0, Math.min(fc.getInt("chance"), 100));
        if (fc.contains("targeting")) this.targeting = fc.getBoolean("targeting");
        if (fc.contains("named")) this.named = fc.getBoolean("named");
        if (fc.contains("tamed")) this.tamed = fc.getBoolean("tamed");
        if (fc.contains("reasons")) this.reasons = fc.getStringList("reasons");
        if (fc.contains("mobs")) this.mobs = fc.getStringList("mobs");
        if (fc.contains("worlds")) this.worlds = fc.getStringList("worlds");
        if (fc.contains("silent")) this.silent = fc.getBoolean("silent");
        if (fc.contains("messages.pre")) this.msgPre = fc.getString("messages.pre");
        if (fc.contains("messages.post")) this.msgPost = fc.getString("messages.post");
        if (fc.contains("messages.entity")) this.msgEntity = fc.getString("messages.entity");
    }

    public void reloadConfig() {
        if (debug) logger.info("Reloading configuration");
        plugin.reloadConfig();
        fc = plugin.getConfig();
        parseConfig();
        // no task is scheduled when ticks was 0
        if (cullEntities != null) {
            cullEntities.cancel();
        }
        // Cancelling first leaves only one timer alive after a reload; the replacement uses the
        // freshly parsed interval and starts immediately.
        if (ticks > 0) {
            cullEntities = new CullEntities().runTaskTimer(plugin, 0, ticks);
        }
    }

    public int getTicks() {return this.ticks;}

    public Boolean getChunkLoad() {return this.chunkLoad;}

    public int getAge() {return this.age;}

    public int getRange() {return this.range;}

    public int getChance() {return this.chance;}

    public boolean getTargeting() {return this.targeting;}

    public boolean getNamed() {return this.named;}

    public boolean getTamed() {return this.tamed;}

    public Boolean getSilent() {return this.silent;}

    public String getMsgPre() {return this.msgPre;}

    public String getMsgPost() {return this.msgPost;}

    public String getMsgEntity() {return this.msgEntity;}

    public List<String> getReasons() {return this.reasons;}

    public List<String> getMobs() {return this.mobs;}

    public List<String> getWorlds() {return this.worlds;}
    
}
