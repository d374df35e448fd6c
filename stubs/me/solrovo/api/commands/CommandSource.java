// Stand-in for the AkyloffAPI plug-in's registered command.
package me.solrovo.api.commands;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Setter;

import me.solrovo.api.utils.messaging.Lang;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandSource extends Command {

    private final CommandIssuer issuer;
    private final Map<String, Long> cooldownEnds = new HashMap<>();
    @Setter private String permission;
    @Setter private boolean onlyPlayers;
    private String cooldownMessage;
    private int cooldownSeconds;

    CommandSource(String name, CommandIssuer issuer, String... aliases) {
        super(name);
        setAliases(List.of(aliases));
        this.issuer = issuer;
    }

    public void setCooldown(String messageKey, int seconds) {
        this.cooldownMessage = messageKey;
        this.cooldownSeconds = seconds;
    }

    @Override
    public boolean execute(CommandSender sender, String label, String[] args) {
        long millisLeft = cooldownEnds.getOrDefault(sender.getName(), 0L) - System.currentTimeMillis();

        if (onlyPlayers && !(sender instanceof Player)) {
            Lang.sendMessage(sender, "ONLY_PLAYERS");
        } else if (permission != null && !sender.hasPermission(permission)) {
            Lang.sendMessage(sender, "NO_PERMISSION");
        } else if (millisLeft > 0) {
            Lang.sendMessage(sender, cooldownMessage, (millisLeft + 999) / 1000);
        } else {
            issuer.execute(sender, label, args);
            cooldownEnds.put(sender.getName(), System.currentTimeMillis() + cooldownSeconds * 1000L);
        }
        return true;
    }
}
