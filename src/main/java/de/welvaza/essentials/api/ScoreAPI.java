/*
 * Builds a per-player sidebar scoreboard and rank-sorted name teams from PermissionsEx group
 * membership, and keeps the teams current on a repeating task. All display text comes from the
 * public static string fields, which this class only reads. setScoreboard creates a fresh
 * scoreboard with sidebar lines, puts every online player into one team, attaches the scoreboard
 * to the given player and resends the tab list header and footer to everyone. updateScoreboard
 * repeats only the team step on the scoreboard the player already has, and startScheduler runs it
 * for every online player every ten ticks.
 */
package de.welvaza.essentials.api;

import de.welvaza.essentials.main.Main;
import de.welvaza.essentials.main.Tablist;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

import ru.tehkode.permissions.bukkit.PermissionsEx;

public class ScoreAPI {

    /**
     * Sidebar texts, read on every build. Sline3 is followed by the viewer's name, Sline6online
     * and Sline6offline frame the online and maximum player counts, and Sline9 gets the "§8» "
     * lead-in.
     */
    public static String SHeader;
    public static String Sline1;
    public static String Sline2;
    public static String Sline3;
    public static String Sline4;
    public static String Sline5;
    public static String Sline6online;
    public static String Sline6offline;
    public static String Sline7;
    public static String Sline8;
    public static String Sline9;
    public static String Sline10;
    public static String Sline11;
    public static String Sline12;
    public static String Sline13;

    /**
     * Team prefixes, one per rank. Each gets "§r§7 " appended, which resets formatting, switches
     * to gray and adds a space before the player name.
     */
    public static String TprefixOwner;
    public static String TprefixAdmin;
    public static String TprefixDev;
    public static String TprefixMod;
    public static String TprefixSup;
    public static String TprefixBuild;
    public static String TprefixYT;
    public static String TprefixYTplus;
    public static String TprefixHero;
    public static String TprefixSupremium;
    public static String TprefixTitan;
    public static String TprefixUltra;
    public static String TprefixPremium;
    public static String TprefixBeta;
    public static String TprefixSpieler;

    /**
     * Header and footer sent through Tablist.sendTablist to every online player after each build
     * or refresh.
     */
    public static String THeader;
    public static String TFooter;

    /**
     * Builds a new scoreboard on each call, so lines left over from an earlier call are dropped.
     * The player count and rank lines reflect the moment of the call.
     */
    public static void setScoreboard(Player p) {
        Scoreboard sb = Bukkit.getScoreboardManager().getNewScoreboard();
        // A scoreboard fresh from getNewScoreboard holds no objectives, so the registration branch
        // below runs on each call.
        Objective obj = sb.getObjective("aaa");

        if (obj == null) {
            obj = sb.registerNewObjective("aaa", "bbb");
        }

        obj.setDisplayName(SHeader);
        obj.setDisplaySlot(DisplaySlot.SIDEBAR);
        // Sidebar lines are keyed by their text and sorted by score, highest on top, from 12 down
        // to 0. Two fields with identical text would share one line, which keeps the score set
        // last.
        obj.getScore(Sline1).setScore(12);
        obj.getScore(Sline2).setScore(11);
        obj.getScore(Sline3 + p.getName()).setScore(10);
        obj.getScore(Sline4).setScore(9);
        obj.getScore(Sline11).setScore(8);
        // Each online player adds the line for their first matching group, all at score 7.
        // Repeated ranks reuse the same text, so the sidebar shows one line per distinct rank
        // online: two Admins and one Beta give two lines.
        for (Player onl : Bukkit.getOnlinePlayers()) {

            if (PermissionsEx.getUser(onl).inGroup("Owner")) {
                obj.getScore("§8» §4Owner").setScore(7);
            } else if (PermissionsEx.getUser(onl).inGroup("Admin")) {
                obj.getScore("§8» §cAdmin").setScore(7);
            } else if (PermissionsEx.getUser(onl).inGroup("Developer")) {
                obj.getScore("§8» §bDev").setScore(7);
            } else if (PermissionsEx.getUser(onl).inGroup("Moderator")) {
                obj.getScore("§8» §3Moderator").setScore(7);
            } else if (PermissionsEx.getUser(onl).inGroup("Supporter")) {
                obj.getScore("§8» §eSupporter").setScore(7);
            } else if (PermissionsEx.getUser(onl).inGroup("Builder")) {
                obj.getScore("§8» §2Builder").setScore(7);
            } else if (PermissionsEx.getUser(onl).inGroup("Youtuber+")) {
                obj.getScore("§8» §5Youtuber§c+").setScore(7);
            } else if (PermissionsEx.getUser(onl).inGroup("Youtuber")) {
                obj.getScore("§8» §5Youtuber").setScore(7);
            } else if (PermissionsEx.getUser(onl).inGroup("Hero")) {
                obj.getScore("§8» §6Hero").setScore(7);
            } else if (PermissionsEx.getUser(onl).inGroup("Supremium")) {
                obj.getScore("§8» §dSupremium").setScore(7);
            } else if (PermissionsEx.getUser(onl).inGroup("Titan")) {
                obj.getScore("§8» §9Titan").setScore(7);
            } else if (PermissionsEx.getUser(onl).inGroup("Ultra")) {
                obj.getScore("§8» §3Ultra").setScore(7);
            } else if (PermissionsEx.getUser(onl).inGroup("Premium")) {
                obj.getScore("§8» §6Premium").setScore(7);
            } else if (PermissionsEx.getUser(onl).inGroup("Beta")) {
                obj.getScore("§8» §eBeta").setScore(7);
            } else {
                obj.getScore("§8» §8Spieler").setScore(7);
            }
        }
        obj.getScore(Sline10).setScore(6);
        obj.getScore(Sline5).setScore(5);

        //online player count line
        obj.getScore("§8» " + Sline6online + Bukkit.getOnlinePlayers().size() + Sline6offline + Bukkit.getMaxPlayers())
                .setScore(4);
        // With 5 players online and a limit of 100, the count line above reads "§8» " +
        // Sline6online + "5" + Sline6offline + "100".
        obj.getScore(Sline7).setScore(3);
        obj.getScore(Sline8).setScore(2);
        obj.getScore("§8» " + Sline9).setScore(1);
        obj.getScore(Sline13).setScore(0);

        //Teams
        Team owner         = getTeam(sb, "0000Owner",     TprefixOwner + "§r§7 ", "§7");
        // The four-digit names sort in rank order, from Owner at 0000 to Spieler at 0015. getTeam
        // reapplies prefix and suffix, so changed prefix fields show on the next build.
        Team admin         = getTeam(sb, "0001Admin",     TprefixAdmin + "§r§7 ", "§7");
        Team developer     = getTeam(sb, "0003Developer", TprefixDev + "§r§7 ", "§7");
        Team moderator     = getTeam(sb, "0004Moderator", TprefixMod + "§r§7 ", "§7");
        Team supporter     = getTeam(sb, "0005Supporter", TprefixSup + "§r§7 ", "§7");
        Team builder       = getTeam(sb, "0006Builder",   TprefixBuild + "§r§7 ", "§7");
        Team youtuber      = getTeam(sb, "0007Youtuber",  TprefixYT + "§r§7 ", "§7");
        Team youtuberplus  = getTeam(sb, "0008Youtuber+", TprefixYTplus + "§r§7 ", "§7");
        Team hero          = getTeam(sb, "0009King",      TprefixHero + "§r§7 ", "§7");
        Team supremium     = getTeam(sb, "0010Elite",     TprefixSupremium + "§r§7 ", "§7");
        Team titan         = getTeam(sb, "0011Titan",     TprefixTitan + "§r§7 ", "§7");
        Team ultra         = getTeam(sb, "0012Experte",   TprefixUltra + "§r§7 ", "§7");
        Team premium       = getTeam(sb, "0013Freund",    TprefixPremium + "§r§7 ", "§7");
        Team beta          = getTeam(sb, "0014Beta",      TprefixBeta + "§r§7 ", "§7");
        Team spieler       = getTeam(sb, "0015Spieler",   TprefixSpieler + "§r§7 ", "§7");



        // Team.addPlayer moves a player out of any other team on this scoreboard, so each player
        // ends in exactly one team. Premium is also tested before Hero here, unlike the sidebar
        // loop.
        for (Player on : Bukkit.getOnlinePlayers()) {

            // The first matching group wins, and Admin is tested before Owner here, unlike the
            // sidebar loop. Hero, Supremium, Ultra and Premium keep the team ids 0009King,
            // 0010Elite, 0012Experte and 0013Freund.
            if (PermissionsEx.getUser(on).inGroup("Admin")) {
                admin.addPlayer(on);
            } else if (PermissionsEx.getUser(on).inGroup("Owner")) {
                owner.addPlayer(on);
            } else if (PermissionsEx.getUser(on).inGroup("Developer")) {
                developer.addPlayer(on);
            } else if (PermissionsEx.getUser(on).inGroup("Moderator")) {
                moderator.addPlayer(on);
            } else if (PermissionsEx.getUser(on).inGroup("Supporter")) {
                supporter.addPlayer(on);
            } else if (PermissionsEx.getUser(on).inGroup("Builder")) {
                builder.addPlayer(on);
            } else if (PermissionsEx.getUser(on).inGroup("Youtuber+")) {
                youtuberplus.addPlayer(on);
            } else if (PermissionsEx.getUser(on).inGroup("Youtuber")) {
                youtuber.addPlayer(on);
            } else if (PermissionsEx.getUser(on).inGroup("Premium")) {
                premium.addPlayer(on);
            } else if (PermissionsEx.getUser(on).inGroup("Hero")) {
                hero.addPlayer(on);
            } else if (PermissionsEx.getUser(on).inGroup("Supremium")) {
                supremium.addPlayer(on);
            } else if (PermissionsEx.getUser(on).inGroup("Titan")) {
                titan.addPlayer(on);
            } else if (PermissionsEx.getUser(on).inGroup("Ultra")) {
                ultra.addPlayer(on);
            } else if (PermissionsEx.getUser(on).inGroup("Beta")) {
                beta.addPlayer(on);
            } else {
                spieler.addPlayer(on);
            }
        }
        // Only p gets this scoreboard, so each player holds a separate instance with the same
        // teams.
        p.setScoreboard(sb);
        // Every online player gets the header and footer, not only p. The last argument is passed
        // as null.
        for (Player all : Bukkit.getOnlinePlayers()) {
            Tablist.sendTablist(all, THeader, TFooter, null);
        }
    }

    /**
     * Refreshes team prefixes and memberships on the player's current scoreboard. Sidebar lines,
     * including the online count, keep the text written by the last setScoreboard call.
     */
    public static void updateScoreboard(Player p) {

        // Builds a full scoreboard first when the player has none, so the read below gets a
        // scoreboard.
        if (p.getScoreboard() == null) { setScoreboard(p); }

        Scoreboard sb = p.getScoreboard();
        Team owner         = getTeam(sb, "0000Owner",     TprefixOwner + "§r§7 ", "§7");
        Team admin         = getTeam(sb, "0001Admin",     TprefixAdmin + "§r§7 ", "§7");
        Team developer     = getTeam(sb, "0003Developer", TprefixDev + "§r§7 ", "§7");
        Team moderator     = getTeam(sb, "0004Moderator", TprefixMod + "§r§7 ", "§7");
        Team supporter     = getTeam(sb, "0005Supporter", TprefixSup + "§r§7 ", "§7");
        Team builder       = getTeam(sb, "0006Builder",   TprefixBuild + "§r§7 ", "§7");
        Team youtuber      = getTeam(sb, "0007Youtuber",  TprefixYT + "§r§7 ", "§7");
        Team youtuberplus  = getTeam(sb, "0008Youtuber+", TprefixYTplus + "§r§7 ", "§7");
        Team hero          = getTeam(sb, "0009King",      TprefixHero + "§r§7 ", "§7");
        Team supremium     = getTeam(sb, "0010Elite",     TprefixSupremium + "§r§7 ", "§7");
        Team titan         = getTeam(sb, "0011Titan",     TprefixTitan + "§r§7 ", "§7");
        Team ultra         = getTeam(sb, "0012Experte",   TprefixUltra + "§r§7 ", "§7");
        Team premium       = getTeam(sb, "0013Freund",    TprefixPremium + "§r§7 ", "§7");
        Team beta          = getTeam(sb, "0014Beta",      TprefixBeta + "§r§7 ", "§7");
        Team spieler       = getTeam(sb, "0015Spieler",   TprefixSpieler + "§r§7 ", "§7");

        // Same group order as setScoreboard. A player whose group changed is moved to the new
        // team, because addPlayer removes them from their previous one.
        for (Player on : Bukkit.getOnlinePlayers()) {

            if (PermissionsEx.getUser(on).inGroup("Admin")) {
                admin.addPlayer(on);
            } else if (PermissionsEx.getUser(on).inGroup("Owner")) {
                owner.addPlayer(on);
            } else if (PermissionsEx.getUser(on).inGroup("Developer")) {
                developer.addPlayer(on);
            } else if (PermissionsEx.getUser(on).inGroup("Moderator")) {
                moderator.addPlayer(on);
            } else if (PermissionsEx.getUser(on).inGroup("Supporter")) {
                supporter.addPlayer(on);
            } else if (PermissionsEx.getUser(on).inGroup("Builder")) {
                builder.addPlayer(on);
            } else if (PermissionsEx.getUser(on).inGroup("Youtuber+")) {
                youtuberplus.addPlayer(on);
            } else if (PermissionsEx.getUser(on).inGroup("Youtuber")) {
                youtuber.addPlayer(on);
            } else if (PermissionsEx.getUser(on).inGroup("Premium")) {
                premium.addPlayer(on);
            } else if (PermissionsEx.getUser(on).inGroup("Hero")) {
                hero.addPlayer(on);
            } else if (PermissionsEx.getUser(on).inGroup("Supremium")) {
                supremium.addPlayer(on);
            } else if (PermissionsEx.getUser(on).inGroup("Titan")) {
                titan.addPlayer(on);
            } else if (PermissionsEx.getUser(on).inGroup("Ultra")) {
                ultra.addPlayer(on);
            } else if (PermissionsEx.getUser(on).inGroup("Beta")) {
                beta.addPlayer(on);
            } else {
                spieler.addPlayer(on);
            }
        }
        for (Player all : Bukkit.getOnlinePlayers()) {
            Tablist.sendTablist(all, THeader, TFooter, null);
        }
    }

    /**
     * Returns the named team, registering it on first use. Prefix and suffix are overwritten on
     * every call, so one call both creates a team and refreshes it.
     */
    public static Team getTeam(Scoreboard sb, String teamName, String prefix, String suffix) {
        Team team = sb.getTeam(teamName);
        if(team == null) {
            team = sb.registerNewTeam(teamName);
        }
        team.setPrefix(prefix);
        team.setSuffix(suffix);
        return team;
    }

    /**
     * Like getTeam, but also adds the color code string of entry as a team entry and returns that
     * string.
     */
    public static String updateTeam(Scoreboard sb, String teamName, String prefix, String suffix, ChatColor entry) {
        Team team = sb.getTeam(teamName);
        if(team == null) {
            team = sb.registerNewTeam(teamName);
        }
        team.setPrefix(prefix);
        team.setSuffix(suffix);
        team.addEntry(entry.toString());
        return entry.toString();
    }

    public static void startScheduler() {
        // Runs on the main server thread, first after 10 ticks and then every 10 ticks. Each run
        // loops over all players, and updateScoreboard loops over them again, so 20 online players
        // give 400 team placements per run.
        new BukkitRunnable() {
            @Override
            public void run() {

                for (Player on : Bukkit.getOnlinePlayers()) {
                    updateScoreboard(on);
                }
            }
        }.runTaskTimer(Main.instance, 10L, 10L);
    }
}
