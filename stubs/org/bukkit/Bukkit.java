// Stand-in for the Bukkit server API's entry point.
package org.bukkit;

import java.util.LinkedHashMap;
import java.util.Map;

import lombok.Getter;

import org.bukkit.command.CommandMap;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;

public final class Bukkit {

    /** The online players by exact name; StandInServer adds and removes them. */
    public static final Map<String, Player> ONLINE = new LinkedHashMap<>();

    @Getter private static final ServicesManager servicesManager = new ServicesManager();
    @Getter private static final PluginManager pluginManager = new PluginManager();
    @Getter private static final CommandMap commandMap = new CommandMap();
    @Getter private static final CommandSender consoleSender = new CommandSender() {
        public boolean hasPermission(String name) {
            return true;
        }

        public String getName() {
            return "console";
        }
    };

    /**
     * The name must match case exactly here, unlike Bukkit, where this lookup ignores case.
     */
    public static Player getPlayerExact(String name) {
        return ONLINE.get(name);
    }

    public static OfflinePlayer getOfflinePlayer(String name) {
        return ONLINE.values().stream().filter(player -> player.getName().equalsIgnoreCase(name)).findFirst().orElseGet(() -> new Player(name));
    }

    public static boolean dispatchCommand(CommandSender sender, String commandLine) {
        return commandMap.dispatch(sender, commandLine);
    }
}
