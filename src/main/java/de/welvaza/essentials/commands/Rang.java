/*
 * Handles the /rang command, which lets a permitted player put another online player into a
 * permission group by having the server console run "pex user <name> group set <Group>". The
 * single method checks four things in order: the sender must be a player, must hold a permission,
 * must pass exactly two arguments, and must name an online target. Only then is the second
 * argument matched against a fixed list of group names. For the Owner, Admin, Developer,
 * Moderator, Supporter, Builder, Youtuber+ and Youtuber groups, it also plays a sound to everyone
 * online, broadcasts the change and launches a firework at the target. The remaining groups only
 * message the sender and the target.
 */
package de.welvaza.essentials.commands;

import de.welvaza.essentials.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.FireworkEffect.Type;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.inventory.meta.FireworkMeta;

/**
 * Command executor for /rang; it keeps no state, so every call is handled only from its arguments
 * and the live server.
 */
public class Rang implements CommandExecutor {

	/**
	 * Silences deprecation warnings for the API calls in the body, such as looking up a player by
	 * name.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public boolean onCommand(CommandSender cs, Command c, String s, String[] args) {
		// The console and command blocks are turned away here, because the code below needs a
		// Player to check permissions and address feedback. Like every other branch, this one
		// falls through to return true.
		if(!(cs instanceof Player)) {
			cs.sendMessage("Du musst ein Spieler sein!");
		} else {
			Player p = (Player) cs;
			// Access is granted by either the specific node or the essentials.* wildcard, so a
			// player holding only the wildcard still passes.
			if(!p.hasPermission("essentials.rang") && !p.hasPermission("essentials.*")) {
				p.sendMessage(Main.NoPerms);
			} else {
				// Exactly two arguments are needed, the target name and the group. "/rang Steve"
				// or "/rang Steve Owner extra" only gets the usage line.
				if(args.length != 2) {
					p.sendMessage(Main.Prefix + "§cBenutze /rang <Name> <Pex-Gruppe>");
				} else {
					String name = args[0];
					// The lookup only finds players who are online, so an offline player's group
					// cannot be changed with this command. On a miss it returns null, which is
					// handled just below.
					Player t = Bukkit.getPlayer(name);
					if(t == null) {
						p.sendMessage(Main.Prefix + "§cSpieler nicht gefunden!");
					} else {
						if(args[0].equalsIgnoreCase(name)) {
							// Group names are compared case-insensitively, but the pex command
							// always gets the spelling written in the literal. For example, "/rang
							// steve owner" with Steve online dispatches "pex user Steve group set
							// Owner", because t.getName() supplies the player's own name and the
							// group comes from the literal.
							if(args[1].equalsIgnoreCase("Spieler")) {
								// The console sender runs the pex command, so the change does not
								// depend on p's own pex rights. The return value is ignored, so
								// the confirmation messages below are sent even if the dispatched
								// command fails.
								Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "pex user "+t.getName()+" group set Spieler");
								p.sendMessage(Main.Prefix + "§6Du hast den Rang von §e"+t.getName()+" §6zu §8Spieler §6geändert.");
								t.sendMessage(Main.Prefix + "§6Dein Rang wurde von §4"+p.getName()+"§6 zu §8Spieler §6geändert."); 
							} else if (args[1].equalsIgnoreCase("Owner")) {
								Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "pex user "+t.getName()+" group set Owner");
								p.sendMessage(Main.Prefix + "§6Du hast den Rang von §e"+t.getName()+" §6zu §4Owner §6geändert.");
								t.sendMessage(Main.Prefix + "§6Dein Rang wurde von §4"+p.getName()+"§6 zu §4Owner §6geändert."); 
								// Each online player hears the sound at their own location, in
								// their own world, so the effect reaches everyone whatever their
								// distance. The arguments are volume 15 and pitch 1.
								for(Player ps : Bukkit.getServer().getOnlinePlayers()) {
									ps.getWorld().playSound(ps.getLocation(), Sound.WITHER_DEATH, 15, 1);
								}
								// Unlike the two private messages above, this announcement goes to
								// every online player.
								Bukkit.broadcastMessage(Main.Prefix + "§6Der Spieler §4"+t.getName()+"§6 ist jetzt offizieller §4Owner!");
								// The firework spawns at the target's current position in the
								// target's world, so onlookers see it at the promoted player.
								Firework firework = t.getWorld().spawn(t.getLocation(), Firework.class);
								// One large-ball burst with three colours, flicker and trail,
								// fading to three other colours. Each group branch that launches a
								// firework builds this same effect.
								FireworkEffect effect = FireworkEffect.builder().withColor(Color.YELLOW).withColor(Color.ORANGE).withColor(Color.BLUE).flicker(true).trail(true).withFade(Color.SILVER).withFade(Color.MAROON).withFade(Color.BLUE).with(Type.BALL_LARGE).build();
								FireworkMeta meta = firework.getFireworkMeta();
								meta.addEffect(effect);
								// Power 1 gives the rocket a short flight before it bursts; the
								// meta must be written back with setFireworkMeta, or the spawned
								// rocket keeps no effect.
								meta.setPower(1);
								firework.setFireworkMeta(meta);
							} else if (args[1].equalsIgnoreCase("Admin")) {
								Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "pex user "+t.getName()+" group set Admin");
								p.sendMessage(Main.Prefix + "§6Du hast den Rang von §4"+t.getName()+" §6zu §cAdmin §6geändert.");
								t.sendMessage(Main.Prefix + "§6Dein Rang wurde von §4"+p.getName()+"§6 zu §cAdmin §6geändert."); 
								for(Player ps : Bukkit.getServer().getOnlinePlayers()) {
								    ps.getWorld().playSound(ps.getLocation(), Sound.WITHER_DEATH, 15, 1);
								}
								Bukkit.broadcastMessage(Main.Prefix + "§6Der Spieler §e"+t.getName()+"§6 ist jetzt offizieller §cAdmin!");
								Firework firework = t.getWorld().spawn(t.getLocation(), Firework.class);
								FireworkEffect effect = FireworkEffect.builder().withColor(Color.YELLOW).withColor(Color.ORANGE).withColor(Color.BLUE).flicker(true).trail(true).withFade(Color.SILVER).withFade(Color.MAROON).withFade(Color.BLUE).with(Type.BALL_LARGE).build();
								FireworkMeta meta = firework.getFireworkMeta();
								meta.addEffect(effect);
								meta.setPower(1);
								firework.setFireworkMeta(meta);
							} else if (args[1].equalsIgnoreCase("Developer")) {
								Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "pex user "+t.getName()+" group set Developer");
								p.sendMessage(Main.Prefix + "§6Du hast den Rang von §e"+t.getName()+" §6zu §bDeveloper §6geändert.");
								t.sendMessage(Main.Prefix + "§6Dein Rang wurde von §4"+p.getName()+"§6 zu §bDeveloper §6geändert."); 
								for(Player ps : Bukkit.getServer().getOnlinePlayers()) {
								    ps.getWorld().playSound(ps.getLocation(), Sound.WITHER_DEATH, 15, 1);
								}
								Bukkit.broadcastMessage(Main.Prefix + "§6Der Spieler §e"+t.getName()+"§6 ist jetzt offizieller §bDeveloper!");
								Firework firework = t.getWorld().spawn(t.getLocation(), Firework.class);
								FireworkEffect effect = FireworkEffect.builder().withColor(Color.YELLOW).withColor(Color.ORANGE).withColor(Color.BLUE).flicker(true).trail(true).withFade(Color.SILVER).withFade(Color.MAROON).withFade(Color.BLUE).with(Type.BALL_LARGE).build();
								FireworkMeta meta = firework.getFireworkMeta();
								meta.addEffect(effect);
								meta.setPower(1);
								firework.setFireworkMeta(meta);
							} else if (args[1].equalsIgnoreCase("Moderator")) {
								Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "pex user "+t.getName()+" group set Moderator");
								p.sendMessage(Main.Prefix + "§6Du hast den Rang von §e"+t.getName()+" §6zu §2Moderator §6geändert.");
								t.sendMessage(Main.Prefix + "§6Dein Rang wurde von §4"+p.getName()+"§6 zu §2Moderator §6geändert."); 
								for(Player ps : Bukkit.getServer().getOnlinePlayers()) {
								    ps.getWorld().playSound(ps.getLocation(), Sound.WITHER_DEATH, 15, 1);
								}
								Bukkit.broadcastMessage(Main.Prefix + "§6Der Spieler §e"+t.getName()+"§6 ist jetzt offizieller §3Moderator!");
								Firework firework = t.getWorld().spawn(t.getLocation(), Firework.class);
								FireworkEffect effect = FireworkEffect.builder().withColor(Color.YELLOW).withColor(Color.ORANGE).withColor(Color.BLUE).flicker(true).trail(true).withFade(Color.SILVER).withFade(Color.MAROON).withFade(Color.BLUE).with(Type.BALL_LARGE).build();
								FireworkMeta meta = firework.getFireworkMeta();
								meta.addEffect(effect);
								meta.setPower(1);
								firework.setFireworkMeta(meta);
							} else if (args[1].equalsIgnoreCase("Supporter")) {
								Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "pex user "+t.getName()+" group set Supporter");
								p.sendMessage(Main.Prefix + "§6Du hast den Rang von §e"+t.getName()+" §6zu §eSupporter §6geändert.");
								t.sendMessage(Main.Prefix + "§6Dein Rang wurde von §4"+p.getName()+"§6 zu §eSupporter §6geändert."); 
								for(Player ps : Bukkit.getServer().getOnlinePlayers()) {
								    ps.getWorld().playSound(ps.getLocation(), Sound.WITHER_DEATH, 15, 1);
								}
								Bukkit.broadcastMessage(Main.Prefix + "§6Der Spieler §e"+t.getName()+"§6 ist jetzt offizieller §eSupporter!"); 
								Firework firework = t.getWorld().spawn(t.getLocation(), Firework.class);
								FireworkEffect effect = FireworkEffect.builder().withColor(Color.YELLOW).withColor(Color.ORANGE).withColor(Color.BLUE).flicker(true).trail(true).withFade(Color.SILVER).withFade(Color.MAROON).withFade(Color.BLUE).with(Type.BALL_LARGE).build();
								FireworkMeta meta = firework.getFireworkMeta();
								meta.addEffect(effect);
								meta.setPower(1);
								firework.setFireworkMeta(meta);
							} else if (args[1].equalsIgnoreCase("Builder")) {
								Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "pex user "+t.getName()+" group set Builder");
								p.sendMessage(Main.Prefix + "§6Du hast den Rang von §e"+t.getName()+" §6zu §aBuilder §6geändert.");
								t.sendMessage(Main.Prefix + "§6Dein Rang wurde von §4"+p.getName()+"§6 zu §aBuilder §6geändert."); 
								for(Player ps : Bukkit.getServer().getOnlinePlayers()) {
								    ps.getWorld().playSound(ps.getLocation(), Sound.WITHER_DEATH, 15, 1);
								}
								Bukkit.broadcastMessage(Main.Prefix + "§6Der Spieler §e"+t.getName()+"§6 ist jetzt offizieller §2Builder!"); 
								Firework firework = t.getWorld().spawn(t.getLocation(), Firework.class);
								FireworkEffect effect = FireworkEffect.builder().withColor(Color.YELLOW).withColor(Color.ORANGE).withColor(Color.BLUE).flicker(true).trail(true).withFade(Color.SILVER).withFade(Color.MAROON).withFade(Color.BLUE).with(Type.BALL_LARGE).build();
								FireworkMeta meta = firework.getFireworkMeta();
								meta.addEffect(effect);
								meta.setPower(1);
								firework.setFireworkMeta(meta);
							} else if (args[1].equalsIgnoreCase("Titan")) {
								Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "pex user "+t.getName()+" group set Titan");
								p.sendMessage(Main.Prefix + "§6Du hast den Rang von §e"+t.getName()+" §6zu §9Titan §6geändert.");
								t.sendMessage(Main.Prefix + "§6Dein Rang wurde von §4"+p.getName()+"§6 zu §9Titan §6geändert.");
							} else if(args[1].equalsIgnoreCase("Premium")) {
								Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "pex user "+t.getName()+" group set Premium");
								p.sendMessage(Main.Prefix + "§6Du hast den Rang von §e"+t.getName()+" §6zu §6Premium §6geändert.");
								t.sendMessage(Main.Prefix + "§6Dein Rang wurde von §4"+p.getName()+"§6 zu §6Premium §6geändert."); 
							} else if (args[1].equalsIgnoreCase("Youtuber+")) {
								Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "pex user "+t.getName()+" group set Youtuber+");
								p.sendMessage(Main.Prefix + "§6Du hast den Rang von §e"+t.getName()+" §6zu §5Youtuber§c+ §6geändert.");
								t.sendMessage(Main.Prefix + "§6Dein Rang wurde von §4"+p.getName()+"§6 zu §5Youtuber§c+ §6geändert."); 
								for(Player ps : Bukkit.getServer().getOnlinePlayers()) {
								    ps.getWorld().playSound(ps.getLocation(), Sound.WITHER_DEATH, 15, 1);
								}
								Bukkit.broadcastMessage(Main.Prefix + "§6Der Spieler §e"+t.getName()+"§6 ist jetzt offizieller §5Youtuber§c+§6!");
								Firework firework = t.getWorld().spawn(t.getLocation(), Firework.class);
								FireworkEffect effect = FireworkEffect.builder().withColor(Color.YELLOW).withColor(Color.ORANGE).withColor(Color.BLUE).flicker(true).trail(true).withFade(Color.SILVER).withFade(Color.MAROON).withFade(Color.BLUE).with(Type.BALL_LARGE).build();
								FireworkMeta meta = firework.getFireworkMeta();
								meta.addEffect(effect);
								meta.setPower(1);
								firework.setFireworkMeta(meta);
							} else if (args[1].equalsIgnoreCase("Youtuber")) {
								Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "pex user "+t.getName()+" group set Youtuber");
								p.sendMessage(Main.Prefix + "§6Du hast den Rang von §e"+t.getName()+" §6zu §5Youtuber §6geändert.");
								t.sendMessage(Main.Prefix + "§6Dein Rang wurde von §4"+p.getName()+"§6 zu §5Youtuber §6geändert."); 
								for(Player ps : Bukkit.getServer().getOnlinePlayers()) {
								    ps.getWorld().playSound(ps.getLocation(), Sound.WITHER_DEATH, 15, 1);
								}
								// This broadcast is worded differently from the other groups'
								// "offizieller" announcement but is sent to everyone in the same
								// way.
								Bukkit.broadcastMessage(Main.Prefix + "§6Der Spieler §e"+t.getName()+"§6 erhielt gerade den §5Youtuber §6Rang!");
								Firework firework = t.getWorld().spawn(t.getLocation(), Firework.class);
								FireworkEffect effect = FireworkEffect.builder().withColor(Color.YELLOW).withColor(Color.ORANGE).withColor(Color.BLUE).flicker(true).trail(true).withFade(Color.SILVER).withFade(Color.MAROON).withFade(Color.BLUE).with(Type.BALL_LARGE).build();
								FireworkMeta meta = firework.getFireworkMeta();
								meta.addEffect(effect);
								meta.setPower(1);
								firework.setFireworkMeta(meta);
							} else if (args[1].equalsIgnoreCase("Hero")) {
								Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "pex user "+t.getName()+" group set Hero");
								p.sendMessage(Main.Prefix + "§6Du hast den Rang von §e"+t.getName()+" §6zu §6Hero §6geändert.");
								t.sendMessage(Main.Prefix + "§6Dein Rang wurde von §4"+p.getName()+"§6 zu §6Hero §6geändert."); 
							} else if (args[1].equalsIgnoreCase("Supremium")) {
								Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "pex user "+t.getName()+" group set Supremium");
								p.sendMessage(Main.Prefix + "§6Du hast den Rang von §e"+t.getName()+" §6zu §dSupremium §6geändert.");
								t.sendMessage(Main.Prefix + "§6Dein Rang wurde von §4"+p.getName()+"§6 zu §dSupremium §6geändert.");
							} else if(args[1].equalsIgnoreCase("Ultra")) {
								Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "pex user "+t.getName()+" group set Ultra");
								p.sendMessage(Main.Prefix + "§6Du hast den Rang von §e"+t.getName()+" §6zu §3Ultra §6geändert.");
								t.sendMessage(Main.Prefix + "§6Dein Rang wurde von §4"+p.getName()+"§6 zu §3Ultra §6geändert.");
							} else if(args[1].equalsIgnoreCase("Beta")) {
								Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "pex user "+t.getName()+" group set Beta");
								p.sendMessage(Main.Prefix + "§6Du hast den Rang von §e"+t.getName()+" §6zu §eBeta §6geändert.");
								t.sendMessage(Main.Prefix + "§6Dein Rang wurde von §4"+p.getName()+"§6 zu §eBeta §6geändert.");
							} else {
								// If no listed group matches, no pex command is dispatched, so an
								// unknown or misspelled group leaves the target's group unchanged.
								p.sendMessage(Main.Prefix + "§cEs konnte keine Pex Gruppe mit diesem Namen gefunden werden");
							}
						}
					}
				}
			}
		}
		// Returning true in every path stops Bukkit from printing the usage text from the plugin
		// description; all feedback comes from the messages sent above.
		return true;
	}

}
