// Stand-in for the AkyloffAPI plug-in's config service.
package me.solrovo.api.config;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class ConfigAPI {

    private final Map<String, FileConfiguration> configs = new LinkedHashMap<>();

    public void loadConfig(JavaPlugin plugin, String name) {
        File file = new File(plugin.getDataFolder(), name);
        FileConfiguration config = new FileConfiguration();

        try {
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                try (InputStream resource = plugin.getResource(name)) {
                    Files.copy(resource, file.toPath());
                }
            }
            config.load(file);
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        }
        configs.put(plugin.getName() + "/" + name, config);
    }

    public FileConfiguration getConfig(JavaPlugin plugin, String name) {
        return configs.get(plugin.getName() + "/" + name);
    }

    public Collection<FileConfiguration> getConfigs() {
        return configs.values();
    }
}
