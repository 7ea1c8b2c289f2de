// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    public File dataFolder; // set by the host that loads the plugin

    public void onEnable() {
    }

    public void saveDefaultConfig() {
        var file = new File(dataFolder, "config.yml");
        if (file.exists()) return;
        dataFolder.mkdirs();
        try (var resource = getClass().getResourceAsStream("/config.yml")) {
            Files.copy(resource, file.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public FileConfiguration getConfig() {
        // Rereads the file on each call; Bukkit loads it once and keeps it until reloadConfig.
        try (var reader = new FileReader(new File(dataFolder, "config.yml"))) {
            return new FileConfiguration(new Yaml().load(reader));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
