/*
 * Rebuilds every online player's scoreboard through ScoreAPI whenever any player starts or stops
 * sneaking, so one toggle costs one rebuild per online player.
 */
package de.welvaza.essentials.listener;

import de.welvaza.essentials.api.ScoreAPI;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerToggleSneakEvent;

public class UpdateScoreboard implements Listener {

    @EventHandler
    public static void onSneak(final PlayerToggleSneakEvent e) {
        for (Player all : Bukkit.getOnlinePlayers()) {
            ScoreAPI.setScoreboard(all);
        }
    }
}
