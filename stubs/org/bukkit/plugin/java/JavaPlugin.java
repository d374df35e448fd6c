// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

    private static final Map<Class<?>, JavaPlugin> LOADED = new LinkedHashMap<>();

    protected JavaPlugin() {
        LOADED.put(getClass(), this);
    }

    public void onLoad() {}

    public void onEnable() {}

    public void onDisable() {}

    public final String getName() {
        // Bukkit gives the name from plugin.yml instead.
        return getClass().getSimpleName();
    }

    public File getDataFolder() {
        return new File("plugins", getName());
    }

    public InputStream getResource(String filename) {
        return getClass().getClassLoader().getResourceAsStream(filename);
    }

    public FileConfiguration getConfig() {
        // A new empty configuration on every call; Bukkit returns the loaded config.yml.
        return new FileConfiguration();
    }

    public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) {
        return clazz.cast(LOADED.get(clazz));
    }

    public static JavaPlugin getProvidingPlugin(Class<?> clazz) {
        return LOADED.values().stream().filter(plugin -> clazz.getName().startsWith(plugin.getClass().getPackageName())).findFirst().orElseThrow();
    }
}
