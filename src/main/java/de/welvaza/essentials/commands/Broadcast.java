/*
 * Joins all command arguments into one message and broadcasts it to the whole server behind a
 * fixed header. Players need essentials.broadcast or essentials.*, while the console is not
 * checked. With no arguments, the sender gets a usage hint instead.
 */
package de.welvaza.essentials.commands;

import de.welvaza.essentials.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Broadcast implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		//Strings
		String msg = "";
		// Each argument is prefixed with a space, so the message always starts with one: args
		// ["Hallo","Welt"] yield " Hallo Welt".
		for(int i = 0; i < args.length; i++){
			msg = msg + " " + args[i];
		}
		
		
		
		if(sender instanceof Player){
			Player p = (Player)sender;
			
			//Command: bc <message>
			if(!p.hasPermission("essentials.broadcast") && !p.hasPermission("essentials.*")){
				p.sendMessage(Main.NoPerms);
			} else {
				// One argument and several take the same path, so only an empty argument list
				// reaches the usage hint.
				if(args.length == 1){
					Bukkit.broadcastMessage("§4§lDurchsage §8» §a§l" + msg);
					return true;
				} else if(args.length > 1){
					Bukkit.broadcastMessage("§4§lDurchsage §8» §a§l" + msg);
					return true;
				} else {
					p.sendMessage(Main.Prefix + "§cBenutze /bc <nachricht>");
				}
			}
		} else {
			//Console Command: bc <message>
			if(args.length == 1){
				Bukkit.broadcastMessage("§4§lDurchsage §8» §a§l" + msg);
				return true;
			} else if(args.length > 1){
				Bukkit.broadcastMessage("§4§lDurchsage §8» §a§l" + msg);
				return true;
			} else {
				sender.sendMessage(Main.Prefix + "§cBenutze /bc <nachricht>");
			}
		}
		// Reached only on the usage or no-permission paths, and Bukkit treats false as a failed
		// command.
		return false;
	}

}
