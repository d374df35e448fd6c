// Stand-in for Bukkit's ServicesManager.
package org.bukkit.plugin;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class ServicesManager {

    private final Map<Class<?>, TreeMap<ServicePriority, Object>> providers = new HashMap<>();

    public <T> void register(Class<T> service, T provider, Plugin plugin, ServicePriority priority) {
        // An equal priority replaces the earlier provider; Bukkit keeps both.
        providers.computeIfAbsent(service, key -> new TreeMap<>()).put(priority, provider);
    }

    public <T> T load(Class<T> service) {
        TreeMap<ServicePriority, Object> registered = providers.get(service);
        return registered == null ? null : service.cast(registered.lastEntry().getValue());
    }
}
