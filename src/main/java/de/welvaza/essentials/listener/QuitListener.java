/*
 * Handles a player leaving: one handler blanks the quit broadcast, and the other rebuilds every
 * online player's scoreboard through ScoreAPI one tick later, scheduling through Main.instance,
 * which Main sets in onEnable before registering this listener.
 */
package de.welvaza.essentials.listener;

import de.welvaza.essentials.api.ScoreAPI;
import de.welvaza.essentials.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class QuitListener implements Listener {

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onQuit(final PlayerQuitEvent e) {
        // Null suppresses the broadcast; HIGHEST priority runs this after lower-priority
        // listeners, so it overrides any message they set.
        e.setQuitMessage(null);
    }

    @EventHandler
    public void handleQuit(final PlayerQuitEvent e) {
        new BukkitRunnable() {
            public void run() {
                for (Player all : Bukkit.getOnlinePlayers()) {
                    ScoreAPI.setScoreboard(all);
                }
            }
        }.runTaskLater(Main.instance, 1L);
    }

}
