/*
 * Restores health and food for the sender, or for a named online player, by setting food to 20 and
 * health to 20 or the player's maximum if that is lower. Only players may use it, and the own and
 * other forms each need their own permission or the essentials.heal.* or essentials.* node.
 */
package de.welvaza.essentials.commands;

import de.welvaza.essentials.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Heal implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
		if(sender instanceof Player) {
			
			Player p = (Player) sender;
			
			if(args.length == 0) {
				
				if(p.hasPermission("essentials.heal.own") || p.hasPermission("essentials.heal.*") || p.hasPermission("essentials.*")) {
					
					// 20 is the default maximum health. setHealth throws IllegalArgumentException
					// for values above the player's current maximum, so a lower maximum is used.
					p.setHealth(Math.min(20, p.getMaxHealth()));
					p.setFoodLevel(20);
					p.sendMessage(Main.Prefix + "§6Du wurdest Geheilt!");
					
				}else {
					
					p.sendMessage(Main.NoPerms);
					
				}
				
				
			}else if(args.length == 1) {
				
				
				// The target is looked up before the permission check, so an unknown or offline
				// name gets the not-found reply even when the sender lacks the other-player
				// permission.
				Player target = Bukkit.getPlayer(args[0]);
				
				if(target != null) {
					
					
					if(p.hasPermission("essentials.heal.other") || p.hasPermission("essentials.heal.*") || p.hasPermission("essentials.*")) {
						
						// The same clamp as for healing oneself, applied to the target's maximum
						// health rather than the sender's.
						target.setHealth(Math.min(20, target.getMaxHealth()));
						target.setFoodLevel(20);
						target.sendMessage(Main.Prefix + "§6Du wurdest von §c" + p.getName() + "§6 geheilt!");
						p.sendMessage(Main.Prefix + "§6Der Spieler §4" + target.getName() +"§6 wurde geheilt!");
						
					}else {
						
						p.sendMessage(Main.NoPerms);
						
					}
					
				}else {
					
					p.sendMessage(Main.Prefix + "§cSpieler nicht gefunden!");
					
				}
				
				
				
			}else {
				
				// Two or more arguments only produce the usage hint.
				p.sendMessage(Main.Prefix + "§cVBenutze /heal <Spieler>");
				
			}
			
			
		}else {
			
			sender.sendMessage("Du musst ein Spieler sein!");
			
		}
		
		
		
		// Every path sends its own message, so Bukkit's usage is not added.
		return true;
	}

}
