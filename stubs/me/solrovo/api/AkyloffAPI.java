// Stand-in for the AkyloffAPI plug-in.
package me.solrovo.api;

import lombok.Getter;

import me.solrovo.api.commands.CommandsAPI;
import me.solrovo.api.config.ConfigAPI;

public final class AkyloffAPI {

    @Getter private static final ConfigAPI configAPI = new ConfigAPI();
    @Getter private static final CommandsAPI commandsAPI = new CommandsAPI();
}
