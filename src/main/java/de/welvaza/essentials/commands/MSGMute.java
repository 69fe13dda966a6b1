/*
 * Toggles whether the sending player's name is in the shared Main.mutemsg collection, keyed by
 * player name. Only players with essentials.msg.allowmute or essentials.* may toggle it, and only
 * by calling with no arguments.
 */
package de.welvaza.essentials.commands;

import de.welvaza.essentials.main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MSGMute implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {

			sender.sendMessage("Du musst ein Spieler sein!");
			return true;

		} else {

			Player p = (Player) sender;

			if (p.hasPermission("essentials.msg.allowmute") || p.hasPermission("essentials.*")) {

				if (args.length == 0) {

					// Membership sets the direction: if the name is present, a call removes it and
					// reports deactivation; if absent, the call adds it and reports activation.
					if (Main.mutemsg.contains(p.getName())) {

						Main.mutemsg.remove(p.getName());

						p.sendMessage("§8[§cM§6S§7G§8] §6MSG-Mute §cDeaktiviert!");
						return true;

					} else if (!Main.mutemsg.contains(p.getName())) {

						Main.mutemsg.add(p.getName());
						p.sendMessage("§8[§cM§6S§7G§8] §6MSG-Mute §aAktiviert!");
						return true;

					}

				} else {

					p.sendMessage("§cBenutze /mutemsg");

				}

			} else {
				
				p.sendMessage(Main.NoPerms);
				
			}

		}

		// The usage and no-permission replies reach this false, so Bukkit adds the command's usage
		// text after them.
		return false;
	}

}
