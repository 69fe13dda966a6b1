/*
 * Toggles build mode for the sender or for a named online player. Turning it on adds the player to
 * a shared list and sets creative; turning it off removes them and sets adventure. List
 * membership, not the current game mode, decides which way the toggle goes. Console senders only
 * get a notice.
 */
package de.welvaza.essentials.commands;

import de.welvaza.essentials.main.Main;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Build implements CommandExecutor {

/**
 * Static, so it is shared by every Build instance and any code reading Build.build; contains and
 * remove match players with equals.
 */
public static ArrayList<Player> build = new ArrayList<Player>();
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		//Is sender a player?
		if(!(sender instanceof Player)){
			sender.sendMessage("Du musst ein Spieler sein!");
		} else {
			Player p = (Player)sender;
			
			//Command: build
			if(!p.hasPermission("essentials.build.own") && !p.hasPermission("essentials.*") && !p.hasPermission("essentials.build.*")){
				p.sendMessage(Main.NoPerms);
			} else if(args.length == 0){
				if(build.contains(p)){
					build.remove(p);
					p.setGameMode(GameMode.ADVENTURE);
					p.sendMessage(Main.Prefix + "§6Du hast den Build Modus §cDeaktiviert!");
				} else {
					build.add(p);
					p.setGameMode(GameMode.CREATIVE);
					p.sendMessage(Main.Prefix + "§6Du hast den Build Modus §aAktiviert!");
				}
			
			//Command: build <player>
			} else {
				if(!p.hasPermission("essentials.build.other") && !p.hasPermission("essentials.*") && !p.hasPermission("essentials.build.*")){
					p.sendMessage(Main.NoPerms);
				} else if (args.length == 1){
					
					// Bukkit.getPlayer looks up an online player by name and returns null when
					// none matches, which leads to the not-found message.
					Player target = Bukkit.getPlayer(args[0]);
					
					if(target != null){
						if(build.contains(target)){
							build.remove(target);
							target.setGameMode(GameMode.ADVENTURE);
							target.sendMessage(Main.Prefix + "§6Dein Build Modus wurde §cDeaktiviert!");
							p.sendMessage(Main.Prefix + "§6Du hast den Build Modus von §4" + target.getName() + "§c Deaktiviert!");
						} else {
							build.add(target);
							target.setGameMode(GameMode.CREATIVE);
							target.sendMessage(Main.Prefix + "§6Dein Build Modus wurde §aAktiviert!");
							p.sendMessage(Main.Prefix + "§6Du hast den Build Modus von §4" + target.getName() + "§a Aktiviert!");
						}
					} else {
						p.sendMessage(Main.Prefix + "§cSpieler nicht gefunden!");
					}
				} else {
					p.sendMessage(Main.Prefix + "§cBenutze /build <spieler>!");
				}
			}
		}
		// Always true, so Bukkit never treats this command as failed.
		return true;
	}

}
