/*
 * Toggles whether a player is hidden from everyone online, either the sender or a named target.
 * The list of player names records who is currently hidden and decides on each call whether to
 * hide or show. It lives only in memory in this executor instance.
 */
package de.welvaza.essentials.commands;

import de.welvaza.essentials.main.Main;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Vanish implements CommandExecutor {
	
	/**
	 * Names rather than Player objects are stored, so membership is matched by the exact string
	 * getName returns.
	 */
	ArrayList<String> vanish = new ArrayList<String>();
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)){
			sender.sendMessage("Du musst ein Spieler sein!");
		}else{
			Player p = (Player)sender;
			// This outer check gates both forms. A sender holding only essentials.vanish.other,
			// without vanish.own or a wildcard, is refused even for /vanish <name>.
			if(p.hasPermission("essentials.vanish.*") || p.hasPermission("essentials.vanish.own") || p.hasPermission("essentials.*")){
				//essentials.vanish (own) vanish command
				if(args.length == 0){
					if(vanish.contains(p.getName())){
						vanish.remove(p.getName());
						p.sendMessage(Main.Prefix + "§6Du bist nun für alle §cSichtbar!");
						for(Player all : Bukkit.getOnlinePlayers()){
							all.showPlayer(p);
						}
					}else{
						// Only players online at this moment are told to hide the player.
						for(Player all : Bukkit.getOnlinePlayers()){
							all.hidePlayer(p);
						}
						vanish.add(p.getName());
						p.sendMessage(Main.Prefix + "§6Du bist nun für alle §aUnsichtbar!");
					}
				//essentials.vanish (other) vanish command 1arg
				}else if(args.length == 1){
					if(p.hasPermission("essentials.vanish.*") || p.hasPermission("essentials.vanish.other") || p.hasPermission("essentials.*")){
						// The lookup may match a name prefix, but the target's real name goes into
						// the list, not the typed argument. That way this toggle agrees with the
						// entry the player's own /vanish would use.
						Player target = Bukkit.getPlayer(args[0]);
						if(target != null){
							if(vanish.contains(target.getName())){
								vanish.remove(target.getName());
								target.sendMessage(Main.Prefix + "§6Du bist nun für alle §cSichtbar!");
								p.sendMessage(Main.Prefix + "§6Du hast den Spieler §4" + target.getName() + "§c Sichtbar §6gemacht.");
								for(Player all : Bukkit.getOnlinePlayers()){
									all.showPlayer(target);
								}
							}else{
								for(Player all : Bukkit.getOnlinePlayers()){
									all.hidePlayer(target);
								}
								vanish.add(target.getName());
								target.sendMessage(Main.Prefix + "§6Du bist nun für alle §aUnsichtbar!");
								p.sendMessage(Main.Prefix + "§6Du hast den Spieler §4" + target.getName() + "§a Unsichtbar §6gemacht.");
							}
						}else{
							p.sendMessage(Main.Prefix + "§cSpieler nicht gefunden!");
						}
					}else{
						p.sendMessage(Main.NoPerms);
					}
				}else{
					p.sendMessage(Main.Prefix + "§cBenutze /vanish <spieler>!");
				}
			}else{
				p.sendMessage(Main.NoPerms);
			}
		}
		// Every path sends its own message, so Bukkit's usage text from plugin.yml is not added.
		return true;
	}
}
