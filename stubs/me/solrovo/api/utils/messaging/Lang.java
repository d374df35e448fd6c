// Stand-in for the AkyloffAPI plug-in's Lang.
package me.solrovo.api.utils.messaging;

import java.util.Objects;

import me.solrovo.api.AkyloffAPI;

import org.bukkit.command.CommandSender;

public final class Lang {

    public static void sendMessage(CommandSender sender, String key, Object... args) {
        String text = AkyloffAPI.getConfigAPI().getConfigs().stream()
                .map(config -> config.getString("messages." + key)).filter(Objects::nonNull).findFirst().orElse(key);

        for (int i = 0; i < args.length; i++) {
            text = text.replace("{" + i + "}", String.valueOf(args[i]));
        }
        sender.sendMessage(text);
    }
}
