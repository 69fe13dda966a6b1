/*
 * On a kick, suppresses the leave message and schedules a rebuild of every online player's
 * scoreboard. The rebuild runs one tick later on the main thread through the plugin instance.
 */
package de.welvaza.essentials.listener;

import de.welvaza.essentials.api.ScoreAPI;
import de.welvaza.essentials.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class KickListener implements Listener {

	@EventHandler (priority = EventPriority.HIGHEST)
	public void onKick(PlayerKickEvent e) {
		// null removes the leave broadcast that would otherwise follow a kick.
		e.setLeaveMessage(null);
	}
	
	@EventHandler
	  public void handleQuit(PlayerKickEvent e) {
	    // The one-tick delay lets the rebuild run after the kick event has been handled, instead
	    // of while the kicked player is still in the online list.
	    new BukkitRunnable() {
	      public void run() {
	        for (Player all : Bukkit.getOnlinePlayers()) {
	          ScoreAPI.setScoreboard(all);
	        }
	      }
	    }.runTaskLater(Main.instance, 1L);
	  }
}
