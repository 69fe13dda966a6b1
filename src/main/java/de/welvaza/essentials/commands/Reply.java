/*
 * Handles the reply command. A player sends a private message to whoever is stored for them in the
 * shared Main.lastSentMessage map, which is keyed by the replier's UUID and holds the partner's
 * UUID. The command checks that a partner is recorded and online, that the sender has a message
 * permission and typed some text, and that the partner lacks msg.mute. Each outgoing line carries
 * a rank label taken from the first matching PermissionsEx group in a fixed order. A successful
 * reply records the sender as the target's partner, so the target's next /r goes back to the
 * sender.
 */
package de.welvaza.essentials.commands;

import de.welvaza.essentials.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import ru.tehkode.permissions.bukkit.PermissionsEx;

/**
 * Keeps no state of its own and only reads and writes the static map in Main, so one instance can
 * serve every player.
 */
public class Reply implements CommandExecutor {
	/**
	 * Returns true once a reply, a usage hint, a no-permission notice or an offline notice has
	 * been sent. Returns false when the partner is muted, when no partner is recorded, or when the
	 * sender is not a player.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Checks both the command name and the sender type here. Console senders, and any other
		// command routed to this executor, fall to the else branch at the end.
		if(cmd.getName().equalsIgnoreCase("r") && sender instanceof Player) {
			Player p = (Player) sender;
				// A player has an entry only after someone has messaged them through code that
				// writes this map, such as the store further down in this method.
				if(Main.lastSentMessage.containsKey(p.getUniqueId())) {
					// The lookup by UUID yields null when the stored partner is not online, and
					// the else branch further down handles that case.
					Player t = Bukkit.getPlayer(Main.lastSentMessage.get(p.getUniqueId()));
					if(t != null) {
						// Each argument is appended with a trailing space, so args "hi" and
						// "there" give "hi there ", and an empty args array gives an empty string.
						String msg = "";
		            	for(int i = 0; i<args.length; i++){
		            		msg = msg + args[i] + " ";
		            	}
		    			// Operators pass this check even without either permission node.
		    			if(p.hasPermission("essentials.msg") || p.hasPermission("essentials.*") || p.isOp()) {
		    				// With no text after /r there is nothing to send, so the usage hint is
		    				// shown instead.
		    				if(args.length == 0) {
		    					p.sendMessage("§8[§cM§6S§7G§8] §7Benutze /r <nachricht>!");
		    					return true;
		    				} else {
		    					if(args.length >= 0) {
		    						// A target with msg.mute blocks every incoming reply. The
		    						// sender sees a notice with the target's rank label and name,
		    						// and nothing reaches the target.
		    						if(t.hasPermission("msg.mute")) {
		    							// Groups are tested in the order Admin, Owner, Developer,
		    							// Moderator, Supporter, Builder, Youtuber+, Youtuber,
		    							// Premium, Hero, Supremium, Titan, Ultra, Beta. The first
		    							// match decides the label, so a user in both Admin and
		    							// Premium is shown as Admin, and a user in none of these
		    							// groups gets the generic player label.
		    							if(PermissionsEx.getUser(t).inGroup("Admin")) {
		    								p.sendMessage("§8[§cM§6S§7G§8] §cAdmin: " + t.getName() + " §7erlaubt keine MSG Nachrichten!");
		    							}else if(PermissionsEx.getUser(t).inGroup("Owner")) {
		    								p.sendMessage("§8[§cM§6S§7G§8] §4Owner: " + t.getName() + " §7erlaubt keine MSG Nachrichten!");
		    							}else if(PermissionsEx.getUser(t).inGroup("Developer")) {
		    								p.sendMessage("§8[§cM§6S§7G§8] §bDev: " + t.getName() + " §7erlaubt keine MSG Nachrichten!");
		    							}else if(PermissionsEx.getUser(t).inGroup("Moderator")) {
		    								p.sendMessage("§8[§cM§6S§7G§8] §aMod: " + t.getName() + " §7erlaubt keine MSG Nachrichten!");
		    							}else if(PermissionsEx.getUser(t).inGroup("Supporter")) {
		    								p.sendMessage("§8[§cM§6S§7G§8] §eSup: " + t.getName() + " §7erlaubt keine MSG Nachrichten!");
		    							}else if(PermissionsEx.getUser(t).inGroup("Builder")) {
		    								p.sendMessage("§8[§cM§6S§7G§8] §2Builder: " + t.getName() + " §7erlaubt keine MSG Nachrichten!");
		    							}else if(PermissionsEx.getUser(t).inGroup("Youtuber+")) {
		    								p.sendMessage("§8[§cM§6S§7G§8] §5YT§c+§5: " + t.getName() + " §7erlaubt keine MSG Nachrichten!");
		    							}else if(PermissionsEx.getUser(t).inGroup("Youtuber")) {
		    								p.sendMessage("§8[§cM§6S§7G§8] §5YT§5: " + t.getName() + " §7erlaubt keine MSG Nachrichten!");
		    							}else if(PermissionsEx.getUser(t).inGroup("Premium")) {
		    								p.sendMessage("§8[§cM§6S§7G§8] §aPremium: " + t.getName() + " §7erlaubt keine MSG Nachrichten!");
		    							}else if(PermissionsEx.getUser(t).inGroup("Hero")) {
		    								p.sendMessage("§8[§cM§6S§7G§8] §6Hero: " + t.getName() + " §7erlaubt keine MSG Nachrichten!");
		    							}else if(PermissionsEx.getUser(t).inGroup("Supremium")) {
		    								p.sendMessage("§8[§cM§6S§7G§8] §dSupremium: " + t.getName() + " §7erlaubt keine MSG Nachrichten!");
		    							}else if(PermissionsEx.getUser(t).inGroup("Titan")) {
		    								p.sendMessage("§8[§cM§6S§7G§8] §9Titan: " + t.getName() + " §7erlaubt keine MSG Nachrichten!");
		    							}else if(PermissionsEx.getUser(t).inGroup("Ultra")) {
		    								p.sendMessage("§8[§cM§6S§7G§8] §3Ultra: " + t.getName() + " §7erlaubt keine MSG Nachrichten!");
		    							}else if(PermissionsEx.getUser(t).inGroup("Beta")) {
		    								p.sendMessage("§8[§cM§6S§7G§8] §eBeta: " + t.getName() + " §7erlaubt keine MSG Nachrichten!");
		    							}else {
		    								p.sendMessage("§8[§cM§6S§7G§8] §8Spieler: " + t.getName() + " §7erlaubt keine MSG Nachrichten!");
		    							}
		    							// Returning false makes Bukkit also send the command's
		    							// usage text from the plugin description, right after the
		    							// mute notice.
		    							return false;
		    						}
	    							if(!t.hasPermission("msg.mute")) {
	    								// Sends the confirmation line to the sender, labelled with
	    								// the target's rank and using the same group order as the
	    								// mute notice.
	    								if(PermissionsEx.getUser(t).inGroup("Admin")) {
	    									p.sendMessage("§8[§cM§6S§7G§8] §aDu §8--> §cAdmin: " + t.getName() + "§8 »§7" + msg);
	    									// Stores the sender as the target's reply partner. The
	    									// sender's own entry is left unchanged, so the
	    									// sender's next /r still goes to this same target.
	    									Main.lastSentMessage.put(t.getUniqueId(), p.getUniqueId());
	    								}else if(PermissionsEx.getUser(t).inGroup("Owner")) {
	    									p.sendMessage("§8[§cM§6S§7G§8] §aDu §8--> §4Owner: " + t.getName() + "§8 »§7" + msg);
	    									Main.lastSentMessage.put(t.getUniqueId(), p.getUniqueId());
	    								}else if(PermissionsEx.getUser(t).inGroup("Developer")) {
	    									p.sendMessage("§8[§cM§6S§7G§8] §aDu §8--> §bDev: " + t.getName() + "§8 »§7" + msg);
	    									Main.lastSentMessage.put(t.getUniqueId(), p.getUniqueId());
	    								}else if(PermissionsEx.getUser(t).inGroup("Moderator")) {
	    									p.sendMessage("§8[§cM§6S§7G§8] §aDu §8--> §aMod: " + t.getName() + "§8 »§7" + msg);
	    									Main.lastSentMessage.put(t.getUniqueId(), p.getUniqueId());
	    								}else if(PermissionsEx.getUser(t).inGroup("Supporter")) {
	    									p.sendMessage("§8[§cM§6S§7G§8] §aDu §8--> §eSup: " + t.getName() + "§8 »§7" + msg);
	    									Main.lastSentMessage.put(t.getUniqueId(), p.getUniqueId());
	    								}else if(PermissionsEx.getUser(t).inGroup("Builder")) {
	    									p.sendMessage("§8[§cM§6S§7G§8] §aDu §8--> §2Builder: " + t.getName() + "§8 »§7" + msg);
	    									Main.lastSentMessage.put(t.getUniqueId(), p.getUniqueId());
	    								}else if(PermissionsEx.getUser(t).inGroup("Youtuber+")) {
	    									p.sendMessage("§8[§cM§6S§7G§8] §aDu §8--> §5YT§c+§5: " + t.getName() + "§8 »§7" + msg);
	    									Main.lastSentMessage.put(t.getUniqueId(), p.getUniqueId());
	    								}else if(PermissionsEx.getUser(t).inGroup("Youtuber")) {
	    									p.sendMessage("§8[§cM§6S§7G§8] §aDu §8--> §5YT§5: " + t.getName() + "§8 »§7" + msg);
	    									Main.lastSentMessage.put(t.getUniqueId(), p.getUniqueId());
	    								}else if(PermissionsEx.getUser(t).inGroup("Premium")) {
	    									p.sendMessage("§8[§cM§6S§7G§8] §aDu §8--> §aPremium: " + t.getName() + "§8 »§7" + msg);
	    									Main.lastSentMessage.put(t.getUniqueId(), p.getUniqueId());
	    								}else if(PermissionsEx.getUser(t).inGroup("Hero")) {
	    									p.sendMessage("§8[§cM§6S§7G§8] §aDu §8--> §6Hero: " + t.getName() + "§8 »§7" + msg);
	    									Main.lastSentMessage.put(t.getUniqueId(), p.getUniqueId());
	    								}else if(PermissionsEx.getUser(t).inGroup("Supremium")) {
	    									p.sendMessage("§8[§cM§6S§7G§8] §aDu §8--> §dSupremium: " + t.getName() + "§8 »§7" + msg);
	    									Main.lastSentMessage.put(t.getUniqueId(), p.getUniqueId());
	    								}else if(PermissionsEx.getUser(t).inGroup("Titan")) {
	    									p.sendMessage("§8[§cM§6S§7G§8] §aDu §8--> §9Titan: " + t.getName() + "§8 »§7" + msg);
	    									Main.lastSentMessage.put(t.getUniqueId(), p.getUniqueId());
	    								}else if(PermissionsEx.getUser(t).inGroup("Ultra")) {
	    									p.sendMessage("§8[§cM§6S§7G§8] §aDu §8--> §3Ultra: " + t.getName() + "§8 »§7" + msg);
	    									Main.lastSentMessage.put(t.getUniqueId(), p.getUniqueId());
	    								}else if(PermissionsEx.getUser(t).inGroup("Beta")) {
	    									p.sendMessage("§8[§cM§6S§7G§8] §aDu §8--> §eBeta: " + t.getName() + "§8 »§7" + msg);
	    									Main.lastSentMessage.put(t.getUniqueId(), p.getUniqueId());
	    								}else {
	    									p.sendMessage("§8[§cM§6S§7G§8] §aDu §8--> §8Spieler: " + t.getName() + "§8 »§7" + msg);
	    									Main.lastSentMessage.put(t.getUniqueId(), p.getUniqueId());
	    								}
		    							// Labels the delivered line with the sender's rank, not
		    							// the target's, using the same group order as above.
		    							if(PermissionsEx.getUser(p).inGroup("Admin")) {
		    								t.sendMessage("§8[§cM§6S§7G§8] §cAdmin: " + p.getName() + " §8--> §aDir" + "§8 »§7" + msg);
		    								// World.playSound plays the sound at the target's
		    								// location for players near it, not only for the
		    								// target. The volume of 10 makes it audible from
		    								// further away than the default range.
		    								t.getWorld().playSound(t.getLocation(), Sound.ORB_PICKUP, 10f, 5f);
		    							} else if(PermissionsEx.getUser(p).inGroup("Owner")) {
		    								t.sendMessage("§8[§cM§6S§7G§8] §4Owner: " + p.getName() + " §8--> §aDir" + "§8 »§7" + msg);
		    								t.getWorld().playSound(t.getLocation(), Sound.ORB_PICKUP, 10f, 5f);
		    							}else if(PermissionsEx.getUser(p).inGroup("Developer")) {
		    								t.sendMessage("§8[§cM§6S§7G§8] §bDev: " + p.getName() + " §8--> §aDir" + "§8 »§7" + msg);
		    								t.getWorld().playSound(t.getLocation(), Sound.ORB_PICKUP, 10f, 5f);
		    							}else if(PermissionsEx.getUser(p).inGroup("Moderator")) {
		    								t.sendMessage("§8[§cM§6S§7G§8] §aMod: " + p.getName() + " §8--> §aDir" + "§8 »§7" + msg);
		    								t.getWorld().playSound(t.getLocation(), Sound.ORB_PICKUP, 10f, 5f);
		    							}else if(PermissionsEx.getUser(p).inGroup("Supporter")) {
		    								t.sendMessage("§8[§cM§6S§7G§8] §eSup: " + p.getName() + " §8--> §aDir" + "§8 »§7" + msg);
		    								t.getWorld().playSound(t.getLocation(), Sound.ORB_PICKUP, 10f, 5f);
		    							}else if(PermissionsEx.getUser(p).inGroup("Builder")) {
		    								t.sendMessage("§8[§cM§6S§7G§8] §2Builder: " + p.getName() + " §8--> §aDir" + "§8 »§7" + msg);
		    								t.getWorld().playSound(t.getLocation(), Sound.ORB_PICKUP, 10f, 5f);
		    							}else if(PermissionsEx.getUser(p).inGroup("Youtuber+")) {
		    								t.sendMessage("§8[§cM§6S§7G§8] §5YT§c+§5: " + p.getName() + " §8--> §aDir" + "§8 »§7" + msg);
		    								t.getWorld().playSound(t.getLocation(), Sound.ORB_PICKUP, 10f, 5f);
		    							}else if(PermissionsEx.getUser(p).inGroup("Youtuber")) {
		    								t.sendMessage("§8[§cM§6S§7G§8] §5YT§5: " + p.getName() + " §8--> §aDir" + "§8 »§7" + msg);
		    								t.getWorld().playSound(t.getLocation(), Sound.ORB_PICKUP, 10f, 5f);
		    							}else if(PermissionsEx.getUser(p).inGroup("Premium")) {
		    								t.sendMessage("§8[§cM§6S§7G§8] §aPremium: " + p.getName() + " §8--> §aDir" + "§8 »§7" + msg);
		    								t.getWorld().playSound(t.getLocation(), Sound.ORB_PICKUP, 10f, 5f);
		    							}else if(PermissionsEx.getUser(p).inGroup("Hero")) {
		    								t.sendMessage("§8[§cM§6S§7G§8] §6Hero: " + p.getName() + " §8--> §aDir" + "§8 »§7" + msg);
		    								t.getWorld().playSound(t.getLocation(), Sound.ORB_PICKUP, 10f, 5f);
		    							}else if(PermissionsEx.getUser(p).inGroup("Supremium")) {
		    								t.sendMessage("§8[§cM§6S§7G§8] §dSupremium: " + p.getName() + " §8--> §aDir" + "§8 »§7" + msg);
		    								t.getWorld().playSound(t.getLocation(), Sound.ORB_PICKUP, 10f, 5f);
		    							}else if(PermissionsEx.getUser(p).inGroup("Titan")) {
		    								t.sendMessage("§8[§cM§6S§7G§8] §9Titan: " + p.getName() + " §8--> §aDir" + "§8 »§7" + msg);
		    								t.getWorld().playSound(t.getLocation(), Sound.ORB_PICKUP, 10f, 5f);
		    							}else if(PermissionsEx.getUser(p).inGroup("Ultra")) {
		    								t.sendMessage("§8[§cM§6S§7G§8] §3Ultra: " + p.getName() + " §8--> §aDir" + "§8 »§7" + msg);
		    								t.getWorld().playSound(t.getLocation(), Sound.ORB_PICKUP, 10f, 5f);
		    							}else if(PermissionsEx.getUser(p).inGroup("Beta")) {
		    								t.sendMessage("§8[§cM§6S§7G§8] §eBeta: " + p.getName() + " §8--> §aDir" + "§8 »§7" + msg);
		    								t.getWorld().playSound(t.getLocation(), Sound.ORB_PICKUP, 10f, 5f);
		    							}else {
		    								t.sendMessage("§8[§cM§6S§7G§8] §8Spieler: " + p.getName() + " §8--> §aDir" + "§8 »§7" + msg);
		    								t.getWorld().playSound(t.getLocation(), Sound.ORB_PICKUP, 10f, 5f);
		    							}
	    							}
		    						// Reached after the confirmation has gone to the sender and
		    						// the message and sound to the target.
		    						return true;
		    					}
		    					p.sendMessage("§8[§cM§6S§7G§8] §7Benutze /r <nachricht>!");
		    					return true;
		    				}
		    				
		    			} else {
		    				// Main.NoPerms is the shared no-permission notice.
		    				p.sendMessage(Main.NoPerms);
		    				return true;
		    			}
					} else {
						// The partner is recorded but not online. The map entry is kept, so a
						// later /r works again once that player is back on the server.
						p.sendMessage("§8[§cM§6S§7G§8] §7Der Spieler ging vor kurzem Offline!");
						return true;
					}
				} else {
					// Nothing is recorded for this player yet, so after this notice execution
					// falls through to the final return false.
					p.sendMessage("§8[§cM§6S§7G§8] §7Du hast keine Nachricht erhalten");
				}
		}else {
			// Reached for non-player senders, and also for a player whose command name is not r.
			sender.sendMessage("Du musst ein Spieler sein!");
		}
		return false;
	}

}
