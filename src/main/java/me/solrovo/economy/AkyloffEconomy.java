/*
 * Runs the economy plugin inside Bukkit. On load it stores itself in a static field, loads
 * economy.yml through the shared config API and opens the economy database. On enable it fills the
 * account cache from that database and registers an EconomyService as the Vault Economy provider.
 * It then adds a join listener and four commands. Account loading needs the database opened in
 * onLoad, and onDisable closes that database.
 */
package me.solrovo.economy;

import me.solrovo.api.AkyloffAPI;
import me.solrovo.economy.account.AccountManager;
import me.solrovo.economy.commands.BalTopCommand;
import me.solrovo.economy.commands.EconomyCommand;
import me.solrovo.economy.commands.MoneyCommand;
import me.solrovo.economy.commands.PayCommand;
import me.solrovo.economy.service.EconomyService;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.ServicePriority;
import org.bukkit.plugin.java.JavaPlugin;

public class AkyloffEconomy extends JavaPlugin {

    private static AkyloffEconomy plugin;

    @Override
    public void onLoad() {
        // Set first, so that getPlugin returns this instance to static helpers such as the config
        // readers in AccountManager.
        plugin = this;

        AkyloffAPI.getConfigAPI().loadConfig(this, "economy.yml");
        EconomyDatabase.init();
    }

    @Override
    public void onEnable() {
        AccountManager.getInstance().load();

        // Plugins that ask the Bukkit services manager for Vault's Economy get EconomyService, and
        // Highest priority puts it ahead of providers registered at lower priorities.
        Bukkit.getServicesManager().register(Economy.class, new EconomyService(), this, ServicePriority.Highest);

        this.loadListener();
        this.loadCommands();

        final String name = JavaPlugin.getProvidingPlugin(getClass()).getName();
        Bukkit.getConsoleSender().sendMessage("§r[" + name + "] §rСлито §eлучшим майнкрафт форумом §7- §ahttps://forum.example/§r");
    }

    @Override
    public void onDisable() {
        EconomyDatabase.close();
    }

    private void loadListener() {
        Bukkit.getPluginManager().registerEvents(new Listener() {
            @EventHandler
            public void onPlayerJoin(PlayerJoinEvent event) {
                // Lookups ignore case, so a returning player keeps the stored account; only an
                // unknown name gets a new account with the configured start balance.
                if (!AccountManager.getInstance().hasAccount(event.getPlayer().getName())) {
                    AccountManager.getInstance().registerAccount(event.getPlayer().getName());
                }
            }
        }, this);
    }

    private void loadCommands() {
        new PayCommand(this); new MoneyCommand(this); new BalTopCommand(this); new EconomyCommand(this);
    }

    @Override
    public FileConfiguration getConfig() {
        // Replaces JavaPlugin's config.yml with the economy.yml loaded in onLoad, so
        // getPlugin().getConfig() reads that file.
        return AkyloffAPI.getConfigAPI().getConfig(this, "economy.yml");
    }

    public static AkyloffEconomy getPlugin() {
        return plugin;
    }
}
