/*
 * Handles a private-message command from a player: the first argument names an online recipient
 * and the rest become the message text. After a permission check, a recipient whose name is in the
 * shared Main.mutemsg list only triggers a notice to the sender. Otherwise, spying staff listed in
 * Main.spymsg get a copy, the sender gets an echo, and the recipient gets the message with a
 * sound. In all three cases the labels come from the first PermissionsEx group that matches in a
 * fixed order. Each delivery records the sender and recipient against each other in
 * Main.lastSentMessage. Every path returns true, so Bukkit never prints the command's own usage
 * text.
 */
package de.welvaza.essentials.commands;

import de.welvaza.essentials.main.Main;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import ru.tehkode.permissions.bukkit.PermissionsEx;

/**
 * All state this executor reads or writes lives in static collections on Main, so several
 * instances would share the same mute, spy and last-partner data.
 */
public class MSG implements CommandExecutor {

	ArrayList<Player> mute = new ArrayList<Player>();

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		
		// Console and command-block senders are turned away first because everything below casts
		// the sender to Player and sends it player-only feedback such as the echo.
		if(!(sender instanceof Player)) {
			sender.sendMessage("Du musst ein Spieler sein!");
			return true;
		}
		
		
		Player p = (Player) sender;
		
		
		
		// Joins every argument after the recipient name, each preceded by one space, so
		// ["Bob","hi","there"] gives " hi there"; that leading space separates the text from the
		// "»" marker in the outputs. The text is built before the permission check, so it is
		// computed even for denied senders.
		String msg = "";
		for(int i = 1; i < args.length; i++){
			msg = msg + " " + args[i];
			}
		
		// Any one of the three grants access; a sender with none of them only gets Main.NoPerms at
		// the bottom.
		if(p.hasPermission("essentials.msg") || p.hasPermission("essentials.*") || p.isOp()) {
			
				// A lone name with no text gets the usage hint, and nothing is sent or recorded.
				if(args.length == 1) {
					p.sendMessage("§8[§cM§6S§7G§8] §cBenutze /msg <spieler> <nachricht>!");
					return true;
				} else {
				
				
				// Because of the check above, this branch is only taken with two or more
				// arguments; zero arguments fall to the else and get the same usage hint.
				if(args.length >= 1) {
					
					// Resolves the name among online players; an offline or unknown name yields
					// null, which is reported and ends the command before any lookup in the shared
					// lists.
					Player t = Bukkit.getPlayer(args[0]);
					if(t == null) {
						p.sendMessage(Main.Prefix + "§cSpieler nicht gefunden!");
						return true;
					}
					
				
						
						// The mute list is keyed by player name, not UUID, so the lookup uses the
						// recipient's current name. For a muted recipient, no spy copy goes out,
						// nothing reaches the recipient and lastSentMessage is left untouched.
						if(Main.mutemsg.contains(t.getName())) {
							// Groups are tested in a fixed order and the first match wins, so a
							// player in both Admin and Owner is labelled Admin. The same order and
							// colours are repeated for the echo and the delivery below, so a
							// change to one chain must be copied to the other two.
							if(PermissionsEx.getUser(t).inGroup("Admin")) {
								p.sendMessage("§8[§cM§6S§7G§8] §cAdmin: " + t.getName() + " §7erlaubt keine MSG Nachrichten!");
							} else if(PermissionsEx.getUser(t).inGroup("Owner")) {
								p.sendMessage("§8[§cM§6S§7G§8] §4Owner: " + t.getName() + " §7erlaubt keine MSG Nachrichten!");
							} else if(PermissionsEx.getUser(t).inGroup("Developer")) {
								p.sendMessage("§8[§cM§6S§7G§8] §bDev: " + t.getName() + " §7erlaubt keine MSG Nachrichten!");
							} else if(PermissionsEx.getUser(t).inGroup("Moderator")) {
								p.sendMessage("§8[§cM§6S§7G§8] §aMod: " + t.getName() + " §7erlaubt keine MSG Nachrichten!");
							} else if(PermissionsEx.getUser(t).inGroup("Supporter")) {
								p.sendMessage("§8[§cM§6S§7G§8] §eSup: " + t.getName() + " §7erlaubt keine MSG Nachrichten!");
							} else if(PermissionsEx.getUser(t).inGroup("Builder")) {
								p.sendMessage("§8[§cM§6S§7G§8] §2Builder: " + t.getName() + " §7erlaubt keine MSG Nachrichten!");
							} else if(PermissionsEx.getUser(t).inGroup("Youtuber+")) {
								p.sendMessage("§8[§cM§6S§7G§8] §5YT§c+§5: " + t.getName() + " §7erlaubt keine MSG Nachrichten!");
							} else if(PermissionsEx.getUser(t).inGroup("Youtuber")) {
								p.sendMessage("§8[§cM§6S§7G§8] §5YT§5: " + t.getName() + " §7erlaubt keine MSG Nachrichten!");
							} else if(PermissionsEx.getUser(t).inGroup("Premium")) {
								p.sendMessage("§8[§cM§6S§7G§8] §aPremium: " + t.getName() + " §7erlaubt keine MSG Nachrichten!");
							} else if(PermissionsEx.getUser(t).inGroup("Hero")) {
								p.sendMessage("§8[§cM§6S§7G§8] §6Hero: " + t.getName() + " §7erlaubt keine MSG Nachrichten!");
							} else if(PermissionsEx.getUser(t).inGroup("Supremium")) {
								p.sendMessage("§8[§cM§6S§7G§8] §dSupremium: " + t.getName() + " §7erlaubt keine MSG Nachrichten!");
							} else if(PermissionsEx.getUser(t).inGroup("Titan")) {
								p.sendMessage("§8[§cM§6S§7G§8] §9Titan: " + t.getName() + " §7erlaubt keine MSG Nachrichten!");
							} else if(PermissionsEx.getUser(t).inGroup("Ultra")) {
								p.sendMessage("§8[§cM§6S§7G§8] §3Ultra: " + t.getName() + " §7erlaubt keine MSG Nachrichten!");
							} else if(PermissionsEx.getUser(t).inGroup("Beta")) {
								p.sendMessage("§8[§cM§6S§7G§8] §eBeta: " + t.getName() + " §7erlaubt keine MSG Nachrichten!");
							} else {
								// Fallback for a muted recipient in none of the listed groups,
								// shown as "Spieler".
								p.sendMessage("§8[§cM§6S§7G§8] §8Spieler: " + t.getName() + " §7erlaubt keine MSG Nachrichten!");
							}
							
						} else if(!Main.mutemsg.contains(t.getName())) {
							
							
							

							// Each online player holding msg.see who turned /msgspy on gets a copy.
							for(Player all : Bukkit.getOnlinePlayers()) {
					
								
							// The permission alone is not enough: the player's name must also be
							// in Main.spymsg. The loop does not skip the sender or the recipient,
							// so either of them also gets a spy copy if they qualify.
							if(all.hasPermission("msg.see")) {
								
								if(Main.spymsg.contains(all.getName())) {
									// Shows the sender, an arrow, the recipient, then the message
									// text, all in one line.
									all.sendMessage("§8[§cM§6S§7G§5Spy§8]§7 " + p.getName() + " §8--> " + t.getName() + "§8 »§7" + msg);
								}
								
							}
							}
							// The sender gets one echo, labelled with the recipient's groups, and the
							// sender's lastSentMessage entry is written once.
									
									if(PermissionsEx.getUser(t).inGroup("Admin")) {
										// The label in this chain describes the recipient t, not
										// the sender, and uses the same group order as the mute
										// notice.
										p.sendMessage("§8[§cM§6S§7G§8] §aDu §8--> §cAdmin: " + t.getName() + "§8 »§7" + msg);
										// Records the recipient as this sender's latest partner;
										// the write happens once, in whichever branch matched.
										Main.lastSentMessage.put(p.getUniqueId(), t.getUniqueId());
									} else if(PermissionsEx.getUser(t).inGroup("Owner")) {
										p.sendMessage("§8[§cM§6S§7G§8] §aDu §8--> §4Owner: " + t.getName() + "§8 »§7" + msg);
										Main.lastSentMessage.put(p.getUniqueId(), t.getUniqueId());
									} else if(PermissionsEx.getUser(t).inGroup("Developer")) {
										p.sendMessage("§8[§cM§6S§7G§8] §aDu §8--> §bDev: " + t.getName() + "§8 »§7" + msg);
										Main.lastSentMessage.put(p.getUniqueId(), t.getUniqueId());
									} else if(PermissionsEx.getUser(t).inGroup("Moderator")) {
										p.sendMessage("§8[§cM§6S§7G§8] §aDu §8--> §aMod: " + t.getName() + "§8 »§7" + msg);
										Main.lastSentMessage.put(p.getUniqueId(), t.getUniqueId());
									} else if(PermissionsEx.getUser(t).inGroup("Supporter")) {
										p.sendMessage("§8[§cM§6S§7G§8] §aDu §8--> §eSup: " + t.getName() + "§8 »§7" + msg);
										Main.lastSentMessage.put(p.getUniqueId(), t.getUniqueId());
									} else if(PermissionsEx.getUser(t).inGroup("Builder")) {
										p.sendMessage("§8[§cM§6S§7G§8] §aDu §8--> §2Builder: " + t.getName() + "§8 »§7" + msg);
										Main.lastSentMessage.put(p.getUniqueId(), t.getUniqueId());
									} else if(PermissionsEx.getUser(t).inGroup("Youtuber+")) {
										p.sendMessage("§8[§cM§6S§7G§8] §aDu §8--> §5YT§c+§5: " + t.getName() + "§8 »§7" + msg);
										Main.lastSentMessage.put(p.getUniqueId(), t.getUniqueId());
									} else if(PermissionsEx.getUser(t).inGroup("Youtuber")) {
										p.sendMessage("§8[§cM§6S§7G§8] §aDu §8--> §5YT§5: " + t.getName() + "§8 »§7" + msg);
										Main.lastSentMessage.put(p.getUniqueId(), t.getUniqueId());
									} else if(PermissionsEx.getUser(t).inGroup("Premium")) {
										p.sendMessage("§8[§cM§6S§7G§8] §aDu §8--> §aPremium: " + t.getName() + "§8 »§7" + msg);
										Main.lastSentMessage.put(p.getUniqueId(), t.getUniqueId());
									} else if(PermissionsEx.getUser(t).inGroup("Hero")) {
										p.sendMessage("§8[§cM§6S§7G§8] §aDu §8--> §6Hero: " + t.getName() + "§8 »§7" + msg);
										Main.lastSentMessage.put(p.getUniqueId(), t.getUniqueId());
									} else if(PermissionsEx.getUser(t).inGroup("Supremium")) {
										p.sendMessage("§8[§cM§6S§7G§8] §aDu §8--> §dSupremium: " + t.getName() + "§8 »§7" + msg);
										Main.lastSentMessage.put(p.getUniqueId(), t.getUniqueId());
									} else if(PermissionsEx.getUser(t).inGroup("Titan")) {
										p.sendMessage("§8[§cM§6S§7G§8] §aDu §8--> §9Titan: " + t.getName() + "§8 »§7" + msg);
										Main.lastSentMessage.put(p.getUniqueId(), t.getUniqueId());
									} else if(PermissionsEx.getUser(t).inGroup("Ultra")) {
										p.sendMessage("§8[§cM§6S§7G§8] §aDu §8--> §3Ultra: " + t.getName() + "§8 »§7" + msg);
										Main.lastSentMessage.put(p.getUniqueId(), t.getUniqueId());
									} else if(PermissionsEx.getUser(t).inGroup("Beta")) {
										p.sendMessage("§8[§cM§6S§7G§8] §aDu §8--> §eBeta: " + t.getName() + "§8 »§7" + msg);
										Main.lastSentMessage.put(p.getUniqueId(), t.getUniqueId());
									} else {
										// Fallback echo when the recipient is in none of the
										// listed groups; the lastSentMessage write still happens.
										p.sendMessage("§8[§cM§6S§7G§8] §aDu §8--> §8Spieler: " + t.getName() + "§8 »§7" + msg);
										Main.lastSentMessage.put(p.getUniqueId(), t.getUniqueId());
									}
							// The recipient gets the message once, not once per online player
							if(PermissionsEx.getUser(p).inGroup("Admin")) {
								// In this chain the label describes the sender p as the recipient
								// sees them, and the recipient is addressed as "Dir".
								t.sendMessage("§8[§cM§6S§7G§8] §cAdmin: " + p.getName() + " §8--> §aDir" + "§8 »§7" + msg);
								// The sound goes through World.playSound at the recipient's
								// location, with volume 10 and pitch 5, so it is played in the
								// world rather than sent only to the recipient.
								t.getWorld().playSound(t.getLocation(), Sound.ORB_PICKUP, 10, 5);
								// Mirrors the sender-side write: after a delivered message the two
								// players' entries point at each other, and the recipient's entry
								// is overwritten on every new incoming message.
								Main.lastSentMessage.put(t.getUniqueId(), p.getUniqueId());
							} else if(PermissionsEx.getUser(p).inGroup("Owner")) {
								t.sendMessage("§8[§cM§6S§7G§8] §4Owner: " + p.getName() + " §8--> §aDir" + "§8 »§7" + msg);
								t.getWorld().playSound(t.getLocation(), Sound.ORB_PICKUP, 10, 5);
								Main.lastSentMessage.put(t.getUniqueId(), p.getUniqueId());
							} else if(PermissionsEx.getUser(p).inGroup("Developer")) {
								t.sendMessage("§8[§cM§6S§7G§8] §bDev: " + p.getName() + " §8--> §aDir" + "§8 »§7" + msg);
								t.getWorld().playSound(t.getLocation(), Sound.ORB_PICKUP, 10, 5);
								Main.lastSentMessage.put(t.getUniqueId(), p.getUniqueId());
							} else if(PermissionsEx.getUser(p).inGroup("Moderator")) {
								t.sendMessage("§8[§cM§6S§7G§8] §aMod: " + p.getName() + " §8--> §aDir" + "§8 »§7" + msg);
								t.getWorld().playSound(t.getLocation(), Sound.ORB_PICKUP, 10, 5);
								Main.lastSentMessage.put(t.getUniqueId(), p.getUniqueId());
							} else if(PermissionsEx.getUser(p).inGroup("Supporter")) {
								t.sendMessage("§8[§cM§6S§7G§8] §eSup: " + p.getName() + " §8--> §aDir" + "§8 »§7" + msg);
								t.getWorld().playSound(t.getLocation(), Sound.ORB_PICKUP, 10, 5);
								Main.lastSentMessage.put(t.getUniqueId(), p.getUniqueId());
							} else if(PermissionsEx.getUser(p).inGroup("Builder")) {
								t.sendMessage("§8[§cM§6S§7G§8] §2Builder: " + p.getName() + " §8--> §aDir" + "§8 »§7" + msg);
								t.getWorld().playSound(t.getLocation(), Sound.ORB_PICKUP, 10, 5);
								Main.lastSentMessage.put(t.getUniqueId(), p.getUniqueId());
							} else if(PermissionsEx.getUser(p).inGroup("Youtuber+")) {
								t.sendMessage("§8[§cM§6S§7G§8] §5YT§c+§5: " + p.getName() + " §8--> §aDir" + "§8 »§7" + msg);
								t.getWorld().playSound(t.getLocation(), Sound.ORB_PICKUP, 10, 5);
								Main.lastSentMessage.put(t.getUniqueId(), p.getUniqueId());
							} else if(PermissionsEx.getUser(p).inGroup("Youtuber")) {
								t.sendMessage("§8[§cM§6S§7G§8] §5YT§5: " + p.getName() + " §8--> §aDir" + "§8 »§7" + msg);
								t.getWorld().playSound(t.getLocation(), Sound.ORB_PICKUP, 10, 5);
								Main.lastSentMessage.put(t.getUniqueId(), p.getUniqueId());
							} else if(PermissionsEx.getUser(p).inGroup("Premium")) {
								t.sendMessage("§8[§cM§6S§7G§8] §aPremium: " + p.getName() + " §8--> §aDir" + "§8 »§7" + msg);
								t.getWorld().playSound(t.getLocation(), Sound.ORB_PICKUP, 10, 5);
								Main.lastSentMessage.put(t.getUniqueId(), p.getUniqueId());
							} else if(PermissionsEx.getUser(p).inGroup("Hero")) {
								t.sendMessage("§8[§cM§6S§7G§8] §6Hero: " + p.getName() + " §8--> §aDir" + "§8 »§7" + msg);
								t.getWorld().playSound(t.getLocation(), Sound.ORB_PICKUP, 10, 5);
								Main.lastSentMessage.put(t.getUniqueId(), p.getUniqueId());
							} else if(PermissionsEx.getUser(p).inGroup("Supremium")) {
								t.sendMessage("§8[§cM§6S§7G§8] §dSupremium: " + p.getName() + " §8--> §aDir" + "§8 »§7" + msg);
								t.getWorld().playSound(t.getLocation(), Sound.ORB_PICKUP, 10, 5);
								Main.lastSentMessage.put(t.getUniqueId(), p.getUniqueId());
							} else if(PermissionsEx.getUser(p).inGroup("Titan")) {
								t.sendMessage("§8[§cM§6S§7G§8] §9Titan: " + p.getName() + " §8--> §aDir" + "§8 »§7" + msg);
								t.getWorld().playSound(t.getLocation(), Sound.ORB_PICKUP, 10, 5);
								Main.lastSentMessage.put(t.getUniqueId(), p.getUniqueId());
							} else if(PermissionsEx.getUser(p).inGroup("Ultra")) {
								t.sendMessage("§8[§cM§6S§7G§8] §3Ultra: " + p.getName() + " §8--> §aDir" + "§8 »§7" + msg);
								t.getWorld().playSound(t.getLocation(), Sound.ORB_PICKUP, 10, 5);
								Main.lastSentMessage.put(t.getUniqueId(), p.getUniqueId());
							} else if(PermissionsEx.getUser(p).inGroup("Beta")) {
								t.sendMessage("§8[§cM§6S§7G§8] §eBeta: " + p.getName() + " §8--> §aDir" + "§8 »§7" + msg);
								t.getWorld().playSound(t.getLocation(), Sound.ORB_PICKUP, 10, 5);
								Main.lastSentMessage.put(t.getUniqueId(), p.getUniqueId());
							} else {
								// Fallback delivery for a sender in none of the listed groups; the
								// sound and the lastSentMessage write are the same as in every
								// other branch.
								t.sendMessage("§8[§cM§6S§7G§8] §8Spieler: " + p.getName() + " §8--> §aDir" + "§8 »§7" + msg);
								t.getWorld().playSound(t.getLocation(), Sound.ORB_PICKUP, 10, 5);
								Main.lastSentMessage.put(t.getUniqueId(), p.getUniqueId());
							}
							
							
							
							return true;
							
						}
						
				} else {
					// Reached only with no arguments at all, since a single argument is handled
					// above and two or more take the branch before.
					p.sendMessage("§8[§cM§6S§7G§8] §cBenutze /msg <spieler> <nachricht>!");
				}
			}
		} else {
			// Only the sender's permissions are checked; the recipient's permissions play no part
			// in whether a message may be sent.
			p.sendMessage(Main.NoPerms);
		}
			
		// Reached after the muted-target notice, the zero-argument usage hint and the
		// missing-permission message, which each stand on their own.
		return true;
	}
	
}
