/*
 * Stand-in of the Bukkit 1.8.8 API: its own name and kind, with only the members that
 * Miniessentials and the stand-in server call.
 */
package org.bukkit;

import java.util.Collection;
import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public interface Server {
    Collection<? extends Player> getOnlinePlayers();

    int getMaxPlayers();

    Player getPlayer(String name);

    Player getPlayer(UUID id);

    World getWorld(String name);

    ConsoleCommandSender getConsoleSender();

    PluginManager getPluginManager();

    ScoreboardManager getScoreboardManager();

    BukkitScheduler getScheduler();

    PluginCommand getPluginCommand(String name);

    boolean dispatchCommand(CommandSender sender, String commandLine);

    int broadcastMessage(String message);
}
