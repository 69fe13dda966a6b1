/*
 * Hides a set of server, help, plugin and operator commands from ordinary players by cancelling
 * them with a "command does not exist" message. Players with essentials.cmd or essentials.* and
 * server operators are let through.
 */
package de.welvaza.essentials.listener;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class PlayerCMDListener implements Listener {

	@EventHandler
	public void onCMD(PlayerCommandPreprocessEvent e) {
		 Player p = e.getPlayer();
		 // The first character, the slash, is dropped and the rest is split on single spaces. For
		 // example, "/Bukkit:pl x" gives cmd[0] = "Bukkit:pl". For a bare "/", cmd[0] is an empty
		 // string and nothing matches.
		 String[] cmd = e.getMessage().substring(1).split(" ");
		 
		 
		 // startsWith is case-sensitive and only catches lowercase forms such as "bukkit:reload".
		 // Mixed-case namespaced forms are handled only by the explicit list below.
		 if (cmd[0].startsWith("bukkit")) {
			 if(!p.hasPermission("essentials.cmd") && !p.hasPermission("essentials.*")) {
				 if (!p.isOp()) {
					 p.sendMessage("§cDieser Befehl existiert nicht!");
					 e.setCancelled(true);
				 }
			 }
		 }
		 
		 // The list is matched case-insensitively but only on exact labels, so an alias or
		 // namespace that is not listed passes through. A label caught by both checks, such as
		 // "bukkit:pl", sends the refusal message twice.
		 if(cmd[0].equalsIgnoreCase("plugins") || cmd[0].equalsIgnoreCase("pl") || cmd[0].equalsIgnoreCase("?") || 
		   cmd[0].equalsIgnoreCase("ver") || cmd[0].equalsIgnoreCase("help") || cmd[0].equalsIgnoreCase("version") || 
		   cmd[0].equalsIgnoreCase("stop") || cmd[0].equalsIgnoreCase("Bukkit:plugins") || cmd[0].equalsIgnoreCase("Minecraft:me") || 
		   cmd[0].equalsIgnoreCase("me") || cmd[0].equalsIgnoreCase("Bukkit:About") || cmd[0].equalsIgnoreCase("Bukkit:Help") ||
		   cmd[0].equalsIgnoreCase("Bukkit:?") || cmd[0].equalsIgnoreCase("Bukkit:pl") || cmd[0].equalsIgnoreCase("Minecraft:help") ||
		   cmd[0].equalsIgnoreCase("Icanhasbukkit") || cmd[0].equalsIgnoreCase("Bukkit:ver") || cmd[0].equalsIgnoreCase("Bukkit:version") ||
		   cmd[0].equalsIgnoreCase("about") || cmd[0].equalsIgnoreCase("restart") || cmd[0].equalsIgnoreCase("stop") ||
		   cmd[0].equalsIgnoreCase("op") || cmd[0].equalsIgnoreCase("Minecraft:op") || cmd[0].equalsIgnoreCase("deop") || cmd[0].equalsIgnoreCase("Minecraft:deop")) {
			   // Any one of the three exemptions is enough. Cancelling the event stops the command
			   // from running.
			   if(!p.hasPermission("essentials.cmd") && !p.hasPermission("essentials.*") && !p.isOp()) {
				   p.sendMessage("§cDieser Befehl existiert nicht!");
				   e.setCancelled(true);
			   }
		   }
	}
}
