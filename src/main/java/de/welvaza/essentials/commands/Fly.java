/*
 * Toggles flight for the sender or for a named online player. Enabling adds the player to a list
 * and sets both allow-flight and flying; disabling removes them and clears both. List membership,
 * not the player's current flight state, decides the direction. Console senders only get a notice.
 */
package de.welvaza.essentials.commands;

import de.welvaza.essentials.main.Main;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Fly implements CommandExecutor {

/**
 * An instance field, so the recorded fliers belong to this executor object and are reachable only
 * through it.
 */
ArrayList<Player> list = new ArrayList<Player>();
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		//Is sender a player?
		if(!(sender instanceof Player)){
			sender.sendMessage("Du musst ein Spieler sein!");
		} else {
			
			//Command: fly
			if(cmd.getName().equalsIgnoreCase("fly")){
				Player p = (Player)sender;
			
				// Checked before the argument count, so the <player> form needs essentials.fly.own
				// alongside essentials.fly.other unless a wildcard is held.
				if(!p.hasPermission("essentials.fly.*") && !p.hasPermission("essentials.*") && !p.hasPermission("essentials.fly.own")){
					p.sendMessage(Main.NoPerms);
				} else if(args.length == 0){
					if(list.contains(p)){
						list.remove(p);
						p.setAllowFlight(false);
						p.setFlying(false);
						p.sendMessage(Main.Prefix + "§6Du hast den Flugmodus §cDeaktiviert!");
					} else {
						list.add(p);
						// Flight must be allowed before setFlying(true), because Bukkit rejects
						// flying while allow-flight is off; keep this order.
						p.setAllowFlight(true);
						p.setFlying(true);
						p.sendMessage(Main.Prefix + "§6Du hast den Flugmodus §aAktiviert!");
					}
				
				//Command: fly <player>
				} else {
					if(args.length == 1){
						// The target is looked up before the permission check, and null means no
						// online player matched the name.
						Player target = Bukkit.getPlayer(args[0]);
						if(!p.hasPermission("essentials.fly.*") && !p.hasPermission("essentials.*") && !p.hasPermission("essentials.fly.other")){
							p.sendMessage(Main.NoPerms);
						} else if(target == null) {
							p.sendMessage(Main.Prefix + "§cSpieler nicht gefunden!");
						} else if(list.contains(target)) {
							list.remove(target);
							target.setAllowFlight(false);
							target.setFlying(false);
							target.sendMessage(Main.Prefix + "§6Dein Flugmodus wurde §cDeaktiviert!");
							p.sendMessage(Main.Prefix + "§6Du hast den Flugmodus von §4" + target.getName() + "§c Deaktiviert!");
						} else {
							list.add(target);
							target.setAllowFlight(true);
							target.setFlying(true);
							target.sendMessage(Main.Prefix + "§6Dein Flugmodus wurde §aAktiviert!");
							p.sendMessage(Main.Prefix + "§6Du hast den Flugmodus von §4" + target.getName() + "§a Aktiviert!");
						}
					} else {
						p.sendMessage(Main.Prefix + "§cBenutze /fly <spieler>!");
					}
				}
			}
		}
		return false;
	}

}
