// Stand-in for the Minecraft server: runs the plug-in plugin.yml names on lines from standard input.
package server;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.black_ixx.playerpoints.PlayerPoints;
import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class StandInServer {

    public static void main(String[] args) throws Exception {
        List<JavaPlugin> plugins = start();
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));

        for (String line; (line = input.readLine()) != null && !line.trim().equals("stop"); ) {
            String[] words = line.trim().split(" +");
            try {
                switch (words[0]) {
                    case "join" -> join(words[1], Arrays.copyOfRange(words, 2, words.length));
                    case "quit" -> Bukkit.ONLINE.remove(words[1]);
                    case "points" -> PlayerPoints.getPlugin(PlayerPoints.class).getAPI().give(Bukkit.getOfflinePlayer(words[1]).getUniqueId(), Integer.parseInt(words[2]));
                    default -> {
                        CommandSender sender = words[0].equals("console") ? Bukkit.getConsoleSender() : Bukkit.getPlayerExact(words[0]);
                        String command = String.join(" ", Arrays.copyOfRange(words, 1, words.length));

                        if (sender == null || !command.startsWith("/")) {
                            System.out.println("Lines: join NAME [PERMISSION...], quit NAME, points NAME N, NAME|console /command, stop");
                        } else if (!Bukkit.dispatchCommand(sender, command.substring(1))) {
                            sender.sendMessage("Unknown command.");
                        }
                    }
                }
            } catch (Exception exception) {
                System.out.println(exception);
            }
        }
        plugins.forEach(JavaPlugin::onDisable);
    }

    /** Loads PlayerPoints and the plug-in whose main class plugin.yml names, then enables them. */
    public static List<JavaPlugin> start() throws Exception {
        Map<String, Object> description = new Yaml().load(StandInServer.class.getResourceAsStream("/plugin.yml"));
        // Plug-ins load and enable in this fixed order; Bukkit orders them by the dependencies
        // plugin.yml declares.
        List<JavaPlugin> plugins = List.of(new PlayerPoints(), (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance());

        plugins.forEach(JavaPlugin::onLoad);
        plugins.forEach(JavaPlugin::onEnable);
        return plugins;
    }

    /**
     * No duplicate-name check runs, unlike a real server, which kicks the older session; a second
     * join here just replaces the map entry.
     */
    public static Player join(String name, String... permissions) {
        Player player = new Player(name, permissions);
        Bukkit.ONLINE.put(name, player);
        Bukkit.getPluginManager().callEvent(new PlayerJoinEvent(player));
        return player;
    }
}
