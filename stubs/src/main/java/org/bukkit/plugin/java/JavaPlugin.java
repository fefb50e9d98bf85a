/*
 * Builds a plugin from plugin.yml itself and reads config.yml without Bukkit's jar defaults.
 */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in (stubs/) for Bukkit's JavaPlugin.
 */
public class JavaPlugin {
    private Server server;
    private Logger logger;
    private File dataFolder;
    private FileConfiguration config;
    private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();

    @SuppressWarnings("unchecked")
    public static JavaPlugin load(Server server, File pluginsFolder) {
        Map<String, Object> description = new Yaml().load(JavaPlugin.class.getClassLoader().getResourceAsStream("plugin.yml"));
        JavaPlugin plugin;
        try {
            plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        String name = (String) description.get("name");
        plugin.server = server;
        // Plain logger, without Bukkit's plugin-name message prefix.
        plugin.logger = Logger.getLogger(name);
        plugin.dataFolder = new File(pluginsFolder, name);
        // A plugin.yml without commands fails here; Bukkit accepts it.
        Map<String, Map<String, String>> commands = (Map<String, Map<String, String>>) description.get("commands");
        for (Map.Entry<String, Map<String, String>> command : commands.entrySet()) {
            plugin.commands.put(command.getKey(), new PluginCommand(command.getValue().get("usage")));
        }
        return plugin;
    }

    public void onEnable() {}

    public void onDisable() {}

    public Server getServer() {return server;}

    public Logger getLogger() {return logger;}

    public PluginCommand getCommand(String name) {return commands.get(name);}

    public void saveDefaultConfig() {
        File file = new File(dataFolder, "config.yml");
        if (file.exists()) return;
        dataFolder.mkdirs();
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
            Files.copy(in, file.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public FileConfiguration getConfig() {
        if (config == null) reloadConfig();
        return config;
    }

    /**
     * Unlike Bukkit, which yields an empty config, a missing config.yml throws here.
     */
    public void reloadConfig() {
        try (Reader reader = Files.newBufferedReader(new File(dataFolder, "config.yml").toPath())) {
            config = new FileConfiguration(new Yaml().<Map<String, Object>>load(reader));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
