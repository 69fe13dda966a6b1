/*
 * Stand-in of the host server (CraftBukkit 1.8.8): its console start. Loads the plugins on the
 * class path (the PermissionsEx stand-in) and every jar in plugins/, enables them, runs 20 ticks a
 * second and reads console lines until "stop". Players are played from the console.
 */
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_8_R3.scoreboard.CraftScoreboard;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.Team;

public final class Main {
    private static final String HELP = "join|quit|kick|sneak|op|deop|show <name>, sign <name> <l1>|<l2>|<l3>|<l4>, "
            + "book <name> <page>|<page>, <name>: <chat or /command>, world, stop, or a console command";

    private Main() {
    }

    /**
     * The arguments are ignored, unlike the real CraftBukkit start, which parses command-line
     * options.
     */
    public static void main(String[] args) throws Exception {
        final CraftServer server = new CraftServer();
        Bukkit.setServer(server);
        server.getPluginManager().loadPlugins(Main.class.getClassLoader());
        server.getPluginManager().loadPlugins(new File("plugins"));
        server.getPluginManager().enablePlugins();
        // This thread sleeps a full 50 ms after each tick, so a slow tick stretches the period
        // below 20 ticks a second, unlike the real server loop, which times each tick from its
        // start and catches up when it falls behind.
        Thread ticker = new Thread(() -> {
            while (true) {
                synchronized (server) {
                    server.tick();
                }
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        ticker.setDaemon(true);
        ticker.start();
        System.out.println("Done. Lines: " + HELP);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        // Here "stop" only ends the reading loop and is never dispatched, while on the real server
        // stop runs as a console command.
        while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
            // Each console line runs under the same lock as the ticks, so it never overlaps a
            // tick, much as real console commands run on the main thread between ticks.
            synchronized (server) {
                try {
                    handle(server, line.trim());
                } catch (RuntimeException ex) {
                    ex.printStackTrace(System.out);
                }
            }
        }
        synchronized (server) {
            server.getPluginManager().disablePlugins();
        }
        System.exit(0);
    }

    private static void handle(CraftServer server, String line) {
        if (line.isEmpty()) {
            return;
        }
        String[] words = line.split(" ", 3);
        String verb = words[0];
        if (verb.endsWith(":") && words.length > 1) {
            player(server, verb.substring(0, verb.length() - 1)).chat(line.substring(verb.length() + 1));
        } else if (verb.equals("join") && words.length == 2) {
            server.join(words[1]);
        } else if (verb.equals("quit") && words.length == 2) {
            server.quit(player(server, words[1]));
        } else if (verb.equals("kick") && words.length >= 2) {
            player(server, words[1]).kickPlayer(words.length == 3 ? words[2] : "Kicked from server");
        } else if (verb.equals("sneak") && words.length == 2) {
            server.toggleSneak(player(server, words[1]));
        } else if (verb.equals("sign") && words.length == 3) {
            System.out.println("[sign] " + Arrays.toString(server.writeSign(player(server, words[1]), words[2].split("\\|", -1))));
        } else if (verb.equals("book") && words.length == 3) {
            System.out.println("[book] " + server.editBook(player(server, words[1]), Arrays.asList(words[2].split("\\|", -1))));
        } else if ((verb.equals("op") || verb.equals("deop")) && words.length == 2) {
            server.setOp(words[1], verb.equals("op"));
            System.out.println((verb.equals("op") ? "Opped " : "De-opped ") + words[1]);
        } else if (verb.equals("show") && words.length == 2) {
            show(player(server, words[1]));
        } else if (verb.equals("world")) {
            CraftWorld world = (CraftWorld) server.getWorld("world");
            System.out.println("time " + world.getTime() + ", storm " + world.hasStorm() + ", thunder " + world.isThundering());
            for (Entity entity : world.getEntities()) {
                System.out.println("  " + entity);
            }
            for (CraftWorld.PlayedSound sound : world.getPlayedSounds()) {
                System.out.println("  sound " + sound);
            }
        } else {
            server.dispatchCommand(server.getConsoleSender(), line);
        }
    }

    private static CraftPlayer player(CraftServer server, String name) {
        for (Player player : server.getOnlinePlayers()) {
            if (player.getName().equalsIgnoreCase(name)) {
                return (CraftPlayer) player;
            }
        }
        throw new IllegalArgumentException(name + " is not online");
    }

    private static void show(CraftPlayer p) {
        System.out.println(p.getName() + ": " + p.getGameMode() + ", health " + p.getHealth() + ", food " + p.getFoodLevel()
                + ", may fly " + p.getAllowFlight() + ", flying " + p.isFlying() + ", op " + p.isOp());
        System.out.println("  at " + p.getLocation() + ", effects " + p.getActivePotionEffects());
        for (Player other : Bukkit.getOnlinePlayers()) {
            if (!p.canSee(other)) {
                System.out.println("  does not see " + other.getName());
            }
        }
        CraftScoreboard board = (CraftScoreboard) p.getScoreboard();
        System.out.println("  sidebar " + board.getSidebar());
        for (Team team : board.getTeams()) {
            System.out.println("  team " + team.getName() + " prefix '" + team.getPrefix() + "' " + team.getEntries());
        }
        System.out.println("  tab header: " + p.getHandle().playerConnection.getTabHeader());
        System.out.println("  tab footer: " + p.getHandle().playerConnection.getTabFooter());
    }
}
