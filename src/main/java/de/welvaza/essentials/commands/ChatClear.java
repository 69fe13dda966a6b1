package de.welvaza.essentials.commands;

import de.welvaza.essentials.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * /chatclear pushes every online player's chat out of sight with blank lines, then says who
 * cleared it.
 */
public class ChatClear implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(!(sender instanceof Player)){
			sender.sendMessage("Du musst ein Spieler sein!");
		} else {
			Player p = (Player)sender;
			
			if(!p.hasPermission("essentials.chatclear") && !p.hasPermission("essentials.*")){
				p.sendMessage(Main.NoPerms);
			} else {
				// The client keeps the last 100 chat lines.
				for(Player all : Bukkit.getOnlinePlayers()){
					for(int i = 0; i < 100; i++){
						all.sendMessage(" ");
					}
				}
				Bukkit.broadcastMessage(Main.Prefix + "§6Der Chat wurde von §c" + p.getName() + "§6 geleert!");
			}
		}
		return true;
	}

}
