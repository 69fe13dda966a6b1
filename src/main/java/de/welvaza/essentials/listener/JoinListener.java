/*
 * Handles player joins in two listeners. One suppresses the join message and, when spawn.yml
 * exists, teleports the joining player to the stored spawn. The other rebuilds every online
 * player's scoreboard and registers the player through MySQL.createPlayer.
 */
package de.welvaza.essentials.listener;

import de.welvaza.essentials.api.ScoreAPI;
import de.welvaza.essentials.main.Main;
import de.welvaza.essentials.mysql.MySQL;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinListener implements Listener {

	/**
	 * Bukkit runs HIGHEST after NORMAL, so handleJoin has already run by the time this teleport
	 * happens.
	 */
	@EventHandler (priority = EventPriority.HIGHEST)
	public void onJoin(PlayerJoinEvent e) {
		File file = new File("plugins//CraftHub.example//spawn.yml");
		// Setting null suppresses the join broadcast for every join, whether or not a spawn file
		// exists.
		e.setJoinMessage(null);
		
		if (file.exists()) {
		// Only the joining player is teleported to spawn.
		Player on = e.getPlayer();
			YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
			// If Spawn.World is missing or names a world that is not loaded, world is null and the
			// Location is built with no world.
			World world = Bukkit.getWorld(cfg.getString("Spawn.World"));
			double x = cfg.getDouble("Spawn.X");
			double y = cfg.getDouble("Spawn.Y");
			double z = cfg.getDouble("Spawn.Z");
			float yaw = (float) cfg.getDouble("Config.Yaw");
			float pitch = (float) cfg.getDouble("Config.Pitch");
			Location loc = new Location(world, x, y, z, yaw, pitch);
			on.sendMessage(Main.Prefix + "§6Du wurdest zum §cSpawn §6teleportiert!");
			on.teleport(loc);
		
		// This return is the last statement of the method, so leaving it out changes nothing.
		return;
	}
		
	}
	
	@EventHandler
	  public void handleJoin(PlayerJoinEvent e) {
	    for (Player all : Bukkit.getOnlinePlayers()) {
	      ScoreAPI.setScoreboard(all);
	    }
	    Player p= e.getPlayer();
	    String name = p.getName();
	    String uuid = p.getUniqueId().toString();
	    // The player is identified by UUID string plus current name, so a renamed player passes
	    // the same UUID with the new name.
	    MySQL.createPlayer(uuid, name);
	  }
}
