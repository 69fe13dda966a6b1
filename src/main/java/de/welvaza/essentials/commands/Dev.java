/*
 * Prints a fixed five-line credits banner to a player who runs /dev, ignoring arguments; console
 * senders get a notice instead.
 */
package de.welvaza.essentials.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Dev implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		//Is sender a player?
		if(!(sender instanceof Player)){
			sender.sendMessage("Du musst ein Spieler sein!");
		} else {
			Player p = (Player)sender;
			
			//Command: dev
			if(cmd.getName().equalsIgnoreCase("dev")){
				p.sendMessage("§8§m>----------------------------------< §r");
				p.sendMessage("§7  Plugin erstellt von: §5Pluginautor");
				p.sendMessage("§7                  für: §cSample§6Server§8.§7example");
				p.sendMessage("§7       Alle Rechte vorbehalten!");
				p.sendMessage("§8§m>----------------------------------< §r");
			}
		}

		// Returns false even after the banner is printed, which Bukkit treats as a failed command.
		return false;
	}

}
