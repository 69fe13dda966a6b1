/*
 * Teleports the sending player to another online player named in the single argument, then blinds
 * them briefly and plays a click sound. Console senders and players without one of the three
 * permission nodes are turned away.
 */
package de.welvaza.essentials.commands;

import de.welvaza.essentials.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Teleport implements CommandExecutor {
	/**
	 * Holds the looked-up player in a field of the executor rather than in a local variable, so
	 * each call overwrites it.
	 */
	private Player target;

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)) {
			// Console senders get this notice on standard output, since there is no player to
			// message.
			System.out.println("Du musst ein Spieler sein!");
			return true;
		}
		
		Player p = (Player) sender;
		if(p.hasPermission("essentials.tp") || p.hasPermission("essentials.*") || p.hasPermission("essentials.teleport.*")) {
			if(args.length == 1) {
				if(cmd.getName().equalsIgnoreCase("tp")) {
					target = Bukkit.getPlayer(args[0]);
					if(target != null) {
						// Compares references, so a player who names themselves is refused.
						if(!(p == target)) {
							p.teleport(target);
							p.sendMessage(Main.Prefix + "§6Du hast dich zu §4" + target.getName() + "§6 teleportiert!");
							// Applies blindness for 25 ticks, about 1.25 seconds at 20 ticks per
							// second, with amplifier 15.
							p.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 25, 15));
							// This runs after the teleport, so the sound plays at the sender's new
							// position, in the world the sender is now in.
							p.getWorld().playSound(p.getLocation(), Sound.CLICK, 10f, 1f);
						} else {
							p.sendMessage(Main.Prefix + "§cDu kannst dich nicht zu dir selbst teleportieren!");
						}
					} else {
						p.sendMessage(Main.Prefix + "§cSpieler nicht gefunden!");
					}
				} else {
					p.sendMessage(Main.Prefix + "§cBenutze /tp <spieler>");
				}
			} else {
				p.sendMessage(Main.Prefix + "§cBenutze /tp <spieler>");
			}
		} else {
			p.sendMessage(Main.NoPerms);
			return true;
		}
		
		return true;
	}
}
