/*
 * Toggles the sending player's name in the shared Main.spymsg collection, adding it when absent
 * and removing it when present, with a matching on or off message. It requires the msg.see
 * permission, which is checked without the essentials.* fallback that the other commands accept.
 */
package de.welvaza.essentials.commands;

import de.welvaza.essentials.main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MSGSpy implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
		if(sender instanceof Player) {
			
			Player p = (Player) sender;
			
			if(p.hasPermission("msg.see")) {
				
				// The toggle takes no arguments; any arguments given are ignored.
				if(!Main.spymsg.contains(p.getName())) {
					Main.spymsg.add(p.getName());
					p.sendMessage("§8[§cM§6S§7G§5Spy§8]§a Aktiviert");
					
				}else {
					Main.spymsg.remove(p.getName());
					p.sendMessage("§8[§cM§6S§7G§5Spy§8]§c Deaktiviert");
					
				}
				
				
			}else {
				p.sendMessage(Main.NoPerms);
			}
			
			
		}else {
			
			// Non-player senders are refused without changing the collection.
			sender.sendMessage("Du musst ein Spieler sein");
			return true;
			
		}
		
		// Every player call ends here with its own message, so no usage text follows.
		return true;
	}

}
