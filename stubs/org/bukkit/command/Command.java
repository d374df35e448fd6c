// Stand-in for Bukkit's Command.
package org.bukkit.command;

import java.util.List;

import lombok.Getter;

@Getter
public abstract class Command {

    private final String name;
    private List<String> aliases = List.of();

    protected Command(String name) {
        this.name = name;
    }

    /**
     * Stored as given at any time, while Bukkit copies new aliases into its active list only
     * before registration.
     */
    public Command setAliases(List<String> aliases) {
        this.aliases = aliases;
        return this;
    }

    public abstract boolean execute(CommandSender sender, String commandLabel, String[] args);
}
