/*
 * Handles the tphere command: an in-game sender with one of three permissions names one player,
 * and that player is moved to the sender's current location with a message to both. Every other
 * case only sends the sender an error or usage line.
 */
package de.welvaza.essentials.commands;

import de.welvaza.essentials.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TeleportHere implements CommandExecutor{

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)){
			sender.sendMessage("Du musst ein Spieler sein");
		}else{
			Player p = (Player)sender;
			//tphere Command
			if(cmd.getName().equalsIgnoreCase("tphere")){
				if(args.length == 1){
					// Bukkit.getPlayer matches online players by name and may accept a unique
					// prefix, so the argument need not be the full name; null means no online
					// player matched.
					Player target = Bukkit.getPlayer(args[0]);
					if(p.hasPermission("essentials.tphere") || p.hasPermission("essentials.*") || p.hasPermission("essentials.teleport.*")){
						if(target != null){
							if(p == target){
								p.sendMessage(Main.Prefix + "§cDu kannst dich nicht zu dir selbst teleportieren!");
							}else{
								target.teleport(p.getLocation());
								p.sendMessage(Main.Prefix + "§6Du hast §c" + target.getName() + "§6 zu dir teleportiert!");
								target.sendMessage(Main.Prefix + "§6Du wurdest zu §c" + p.getName() + "§6 teleportiert!");
							}
						}else{
							p.sendMessage(Main.Prefix + "§cSpieler nicht gefunden!");
						}
					}else{
						p.sendMessage(Main.NoPerms);
					}
				}else{
					p.sendMessage(Main.Prefix + "§cBenutze /tphere <name>");
				}
			}
		}
		// Every path sends its own message, so Bukkit's usage text from plugin.yml is not added.
		return true;
	}

}
