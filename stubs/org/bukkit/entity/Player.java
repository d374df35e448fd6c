// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Set;
import java.util.UUID;

import lombok.Getter;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;

public class Player implements OfflinePlayer, CommandSender {

    @Getter private final String name;
    private final Set<String> permissions;

    public Player(String name, String... permissions) {
        this.name = name;
        this.permissions = Set.copyOf(Arrays.asList(permissions));
    }

    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public boolean isOnline() {
        return Bukkit.getPlayerExact(name) == this;
    }

    /**
     * Only the names given here count; Bukkit also grants permissions by op status and defaults.
     */
    public boolean hasPermission(String name) {
        return permissions.contains(name);
    }
}
