/*
 * Drives the plug-in end to end through StandInServer: the server starts once, standard output is
 * redirected so every message a sender gets can be read back, and each test first empties the
 * Economy table and reloads the account cache. run() returns what one command printed, and
 * balance() also checks that the cached balance matches the stored row. Command cooldowns are kept
 * per sender name and are never reset between tests, which is why payRules uses a new name for
 * most pays.
 */
package me.solrovo.economy;

import static org.junit.jupiter.api.Assertions.*;
import static server.StandInServer.join;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import me.solrovo.economy.account.Account;
import me.solrovo.economy.account.AccountManager;
import me.solrovo.economy.service.EconomyService;
import net.milkbowl.vault.economy.Economy;
import org.black_ixx.playerpoints.PlayerPoints;
import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import server.StandInServer;

class AkyloffEconomyTest {

    static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();
    /**
     * Deleted before start so the first test can show that starting writes it again.
     */
    static final File CONFIG = new File("plugins/AkyloffEconomy/economy.yml");
    static final CommandSender CONSOLE = Bukkit.getConsoleSender();

    @BeforeAll
    static void start() throws Exception {
        CONFIG.delete();
        StandInServer.start();
        // Redirected only after start, so startup output is not captured; autoflush keeps OUT
        // current after each message.
        System.setOut(new PrintStream(OUT, true));
    }

    @BeforeEach
    void emptyTable() {
        // The rows go before load() so the cache is rebuilt empty; clearing ONLINE makes every
        // earlier join offline.
        EconomyDatabase.getMySqlDatabase().execute("DELETE FROM Economy");
        AccountManager.getInstance().load();
        Bukkit.ONLINE.clear();
    }

    static String run(CommandSender sender, String command) {
        // Reset first so only this command's messages come back; trim drops the final line break.
        OUT.reset();
        Bukkit.dispatchCommand(sender, command);
        return OUT.toString().trim();
    }

    static Account account(String name) {
        return AccountManager.getInstance().getAccount(name);
    }

    static long balance(String name) {
        // Fails whenever the cache and the table disagree; a missing row reads as 0.
        assertEquals(account(name).getBalance(), EconomyDatabase.getMySqlDatabase().executeQuery(
                "SELECT playerBalance FROM Economy WHERE playerName = ?", rows -> rows.next() ? rows.getLong(1) : 0, name));
        return account(name).getBalance();
    }

    @Test
    void startWritesConfigAndRegistersProviderAndCommands() {
        assertTrue(CONFIG.exists());
        assertInstanceOf(EconomyService.class, Bukkit.getServicesManager().load(Economy.class));
        assertEquals("[console] Players only.", run(CONSOLE, "pay"));
        assertEquals(run(CONSOLE, "pay"), run(CONSOLE, "bal"));
    }

    @Test
    void joinRegistersNewNamesOnly() {
        join("Steve");
        assertEquals(1000, balance("Steve"));
        account("Steve").setMoney(5L);
        // A second join under another case keeps the 5 rather than resetting to 1000, and the
        // lowercase lookup finds the same account.
        join("STEVE");
        assertEquals(5, balance("steve"));
    }

    @Test
    void balShowsOwnBalanceAndPoints() {
        var notch = join("Notch");
        PlayerPoints.getPlugin(PlayerPoints.class).getAPI().give(notch.getUniqueId(), 7);
        account("Notch").setMoney(12500L);
        assertEquals("[Notch] Balance: 12,500 coins, 7 points", run(notch, "bal"));
        assertEquals(run(notch, "bal"), run(notch, "BALANCE"));
    }

    @Test
    void moneyShowsAnotherPlayersBalance() {
        var alex = join("Alex", "economy.money");
        var jeb = join("Jeb");
        PlayerPoints.getPlugin(PlayerPoints.class).getAPI().give(jeb.getUniqueId(), 3);
        // The reply echoes the name as typed, jeb.
        assertEquals("[Alex] jeb: 1,000 coins, 3 points", run(alex, "money jeb"));
        assertEquals("[Alex] Usage: /money <player>", run(alex, "money"));
        assertEquals("[Jeb] No permission.", run(jeb, "money Alex"));
    }

    @Test
    void payMovesMoneyAndTellsBoth() {
        var steve = join("Steve");
        join("Alex");
        assertEquals("[Steve] Paid 300 to Alex.\n[Alex] Steve paid you 300.", run(steve, "pay Alex 300"));
        assertEquals(700, balance("Steve"));
        assertEquals(1300, balance("Alex"));
    }

    @Test
    void payRules() {
        join("Gone");
        // Gone keeps its account but is no longer online.
        Bukkit.ONLINE.clear();
        join("Alex");
        assertEquals("[P1] Usage: /pay <player> <amount>", run(join("P1"), "pay Alex"));
        // The usage error on the line before still started P1's 10 s cooldown, so this pay is
        // refused.
        assertEquals("[P1] Wait 10 s.", run(join("P1"), "pay Alex 50"));
        assertEquals("[P2] Gone is not online.", run(join("P2"), "pay Gone 50"));
        assertEquals("[P3] You cannot pay yourself.", run(join("P3"), "pay P3 50"));
        // P4 holds the starting 1000, so 1300 is 300 short.
        assertEquals("[P4] You lack 300 coins.", run(join("P4"), "pay Alex 1300"));
        assertEquals("[P5] Below the minimum.", run(join("P5"), "pay Alex 9"));
        account("Alex").setMoney(49900L);
        // Alex is 100 below the 50000 cap, so only 100 of the 500 moves and P6 keeps 900.
        assertEquals("[P6] Paid 100 to Alex.\n[Alex] P6 paid you 100.", run(join("P6"), "pay Alex 500"));
        assertEquals(900, balance("P6"));
        assertEquals(50000, balance("Alex"));
    }

    @Test
    void economySetsGivesAndTakes() {
        var admin = join("Admin", "economy.*");
        join("Steve");
        // Lowercase steve still finds the account, and the reply uses the stored name.
        assertEquals("[Admin] Steve now has 40000.", run(admin, "eco set steve 40000"));
        assertEquals("[Admin] Steve got 500.", run(admin, "economy GIVE Steve 500"));
        // 40000 + 500 - 40400 leaves 100.
        assertEquals("[Admin] Steve lost 40400.", run(admin, "eco take Steve 40400"));
        assertEquals(100, balance("Steve"));
    }

    @Test
    void economyRules() {
        var admin = join("Admin", "economy.*");
        join("Steve");
        assertEquals("[Admin] Usage: /eco <set|give|take> <player> <amount>", run(admin, "eco give Steve"));
        assertEquals("[Admin] No account: Nobody", run(admin, "eco give Nobody 5"));
        assertEquals("[Admin] Bad amount.", run(admin, "eco set Steve -5"));
        // Setting above the cap stores the cap.
        assertEquals("[Admin] Steve now has 50000.", run(admin, "eco set Steve 70000"));
        assertEquals("[Admin] Not enough money.", run(admin, "eco take Steve 50001"));
        account("Steve").setMoney(49990L);
        // 49990 + 20 is capped at 50000.
        run(admin, "eco give Steve 20");
        assertEquals(50000, balance("Steve"));
    }

    @Test
    void baltopListsHighestFirst() {
        join("Steve");
        join("Alex");
        account("Alex").setMoney(2000L);
        // Highest balance first, with amounts shown without digit grouping.
        assertEquals("[console] 1. Alex - 2000\n[console] 2. Steve - 1000", run(CONSOLE, "baltop"));
        assertEquals(run(CONSOLE, "baltop"), run(CONSOLE, "balancetop"));
    }

    @Test
    void vaultProviderChangesTheSameBalances() {
        var economy = Bukkit.getServicesManager().load(Economy.class);
        // Steve never joined, so this is an offline player with no account yet.
        var steve = Bukkit.getOfflinePlayer("Steve");
        assertTrue(economy.createPlayerAccount(steve));
        assertFalse(economy.createPlayerAccount(steve));
        // A new account starts at 1000 here, so 1000 is held and 1001 is not.
        assertTrue(economy.has(steve, 1000) && !economy.has(steve, 1001));
        assertEquals(600, economy.withdrawPlayer(steve, 400).balance);
        assertFalse(economy.withdrawPlayer(steve, 601).transactionSuccess());
        // 600 + 60000 is capped to 50000, and the stored row agrees.
        assertEquals(50000, economy.depositPlayer(steve, 60000).balance);
        assertEquals(50000, balance("Steve"));
    }

    @Test
    void nextStartLoadsBalancesFromTheTable() {
        // Written straight to the table, so only load() makes the cache see it; looking up notch
        // still returns the stored name Notch.
        EconomyDatabase.getMySqlDatabase().execute("INSERT INTO Economy (playerName, playerBalance) VALUES (?, ?)", "Notch", 777);
        AccountManager.getInstance().load();
        assertEquals("Notch", account("notch").getName());
        assertEquals(777, balance("notch"));
    }
}
