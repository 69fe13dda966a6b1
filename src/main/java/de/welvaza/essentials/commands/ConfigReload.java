/*
 * Handles the reload command for players only: the console gets a refusal, a player needs the
 * reloadconfig node or the essentials.* wildcard, and an allowed player gets a fresh Config pass,
 * then a ScoreAPI rebuild for each online player, with the confirmation going to the sender alone.
 */
package de.welvaza.essentials.commands;

import de.welvaza.essentials.api.ScoreAPI;
import de.welvaza.essentials.files.Config;
import de.welvaza.essentials.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * /essentialsreload reads config.yml again, as onEnable does, and rebuilds every online player's
 * scoreboard and tab list with the new values.
 */
public class ConfigReload implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(!(sender instanceof Player)){
			sender.sendMessage("Du musst ein Spieler sein!");
		} else {
			Player p = (Player)sender;
			
			if(!p.hasPermission("essentials.reloadconfig") && !p.hasPermission("essentials.*")){
				p.sendMessage(Main.NoPerms);
			} else {
				Config config = new Config();
				// setConfig runs before readConfig so that a deleted config.yml is written again
				// before it is read.
				config.setConfig();
				config.readConfig();
				for(Player all : Bukkit.getOnlinePlayers()){
					ScoreAPI.setScoreboard(all);
				}
				p.sendMessage(Main.Prefix + "§6Die Config wurde §aneu geladen!");
			}
		}
		return true;
	}

}
