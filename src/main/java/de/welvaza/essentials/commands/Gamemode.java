/*
 * Handles the gamemode command: a numeric mode argument "0" to "3" selects SURVIVAL, CREATIVE,
 * ADVENTURE or SPECTATOR, and an optional player name picks a target other than the sender.
 * Non-player senders must give both the mode and a name, and they pass no permission checks.
 * Players need an own-mode permission for any use, and an additional other-player permission to
 * target someone else; each is also granted by the essentials.* or essentials.gamemode.* node. A
 * target gets a confirmation, and the sender gets a second one when a name was given.
 */
package de.welvaza.essentials.commands;

import de.welvaza.essentials.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Gamemode implements CommandExecutor {
	
	/**
	 * Suppresses deprecation warnings raised by the Bukkit calls in this method.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		// Console and other non-player senders take this branch, which checks no permission and no
		// command name and accepts only the two-argument form of mode then player.
		if(!(sender instanceof Player)) {
			
				
			if(args.length == 2) {
					
				// The lookup uses the second argument; a null result means no online player
				// matched, and that is reported instead of changing anything.
				Player target = Bukkit.getPlayer(args[1]);
				
				if(target != null) {
					
					// The mode is matched as a literal digit string, so "1" selects CREATIVE, but
					// "creative" or "01" falls through to the usage message.
					if(args[0].equalsIgnoreCase("0")) {
							
						target.setGameMode(GameMode.SURVIVAL);
						target.sendMessage(Main.Prefix + "§6Spielmodus §cÜberleben §6für §4" + target.getName() + "§6 gesetzt.");
						sender.sendMessage(Main.Prefix + "§6Du hast den Spielmodus §cÜberleben §6für §4" + target.getName() + "§6 gesetzt.");
							
							
					}else if(args[0].equalsIgnoreCase("1")) {
							
						target.setGameMode(GameMode.CREATIVE);
						target.sendMessage(Main.Prefix + "§6Spielmodus §cKreativ §6für §4" + target.getName() + "§6 gesetzt.");
						sender.sendMessage(Main.Prefix + "§6Du hast den Spielmodus §cKreativ §6für §4" + target.getName() + "§6gesetzt.");
							
						
						
					}else if(args[0].equalsIgnoreCase("2")) {
							
						target.setGameMode(GameMode.ADVENTURE);
						target.sendMessage(Main.Prefix + "§6Spielmodus §cAbenteuer §6für §4" + target.getName() + "§6 gesetzt.");
						sender.sendMessage(Main.Prefix + "§6Du hast den Spielmodus §cAbenteuer §6für §4" + target.getName() + "§6 gesetzt.");
							
							
					}else if(args[0].equalsIgnoreCase("3")) {
							
						target.setGameMode(GameMode.SPECTATOR);
						target.sendMessage(Main.Prefix + "§6Spielmodus §cZuschauer §6für §4" + target.getName() + "§6 gesetzt.");
						sender.sendMessage(Main.Prefix + "§6Du hast den Spielmodus §cZuschauer §6für §4" + target.getName() + "§6 gesetzt.");
							
							
					}else {
							
						sender.sendMessage(Main.Prefix + "§cBenutze /gamemode <0,1,2,3> <spieler>");
							
					}
						
				}else {
						
					sender.sendMessage(Main.Prefix + "§cSpieler nicht gefunden!");
						
				}
				
			}else {
					
				sender.sendMessage(Main.Prefix + "§cBenutze§4 / gamemode <spieler>");
				
			}
			
			// Returning false makes Bukkit follow the messages above with the command's usage text
			// from the plugin description, on every console call.
			return false;
			
		}
		
		Player p = (Player) sender;
		
		// A player command whose name is not gamemode, in any letter case, gets only the usage
		// hint; the console branch above never reaches this check.
		if(!cmd.getName().equalsIgnoreCase("gamemode")) {
			
			
			p.sendMessage(Main.Prefix + "§cBenutze / gamemode <spieler>");
			return true;
			
		}
		
		// The own-mode permission gates every player form, including targeting others, so a player
		// holding only essentials.gamemode.other still ends at the no-permission message below.
		if(p.hasPermission("essentials.gamemode.own") || p.hasPermission("essentials.*") || p.hasPermission("essentials.gamemode.*")) {
			
			// One argument changes the sender's own mode; these branches send a single message and
			// then fall through to the final return false.
			if(args.length == 1) {
				
				if(args[0].equalsIgnoreCase("0")) {
					
					p.setGameMode(GameMode.SURVIVAL);
					p.sendMessage(Main.Prefix + "§6Spielmodus §cÜberleben §6für §4" + p.getName() + "§6 gesetzt.");
					
					
				}else if(args[0].equalsIgnoreCase("1")) {
					
					p.setGameMode(GameMode.CREATIVE);
					p.sendMessage(Main.Prefix + "§6Spielmodus §cKreativ §6für §4" + p.getName() + "§6 gesetzt.");
					
					
				}else if(args[0].equalsIgnoreCase("2")) {
					
					p.setGameMode(GameMode.ADVENTURE);
					p.sendMessage(Main.Prefix + "§6Spielmodus §cAbenteuer §6für §4" + p.getName() + "§6 gesetzt.");
					
					
				}else if(args[0].equalsIgnoreCase("3")) {
					
					p.setGameMode(GameMode.SPECTATOR);
					p.sendMessage(Main.Prefix + "§6Spielmodus §cZuschauer §6für §4" + p.getName() + "§6 gesetzt.");
					
					
				}else {
					
					p.sendMessage(Main.Prefix + "§cBenutze /gamemode <0,1,2,3> <spieler>");
					
				}
				
			}
			else if(args.length == 0 || args.length == 3) {
				
				p.sendMessage(Main.Prefix + "§cBenutze /gamemode <0,1,2,3> <spieler>");
				
			}
			else if(args.length == 2) {
				
				// Targeting another player additionally needs the other-player permission or one
				// of the two wildcard nodes.
				if(p.hasPermission("essentials.gamemode.other") || p.hasPermission("essentials.*") || p.hasPermission("essentials.gamemode.*")) {
					
					Player target = Bukkit.getPlayer(args[1]);
					
					if(target != null) {
						
						
						// Mode 0 here has no return of its own, so it reaches the final return
						// false, while modes 1 to 3 and the error replies return true.
						if(args[0].equalsIgnoreCase("0")) {
							
							target.setGameMode(GameMode.SURVIVAL);
							target.sendMessage(Main.Prefix + "§6Spielmodus §cÜberleben §6für §4" + target.getName() + "§6 gesetzt.");
							p.sendMessage(Main.Prefix + "§6Du hast den Spielmodus §cÜberleben §6für §4" + target.getName() + "§6 gesetzt.");
							
							
						}else if(args[0].equalsIgnoreCase("1")) {
							
							target.setGameMode(GameMode.CREATIVE);
							target.sendMessage(Main.Prefix + "§6Spielmodus §cKreativ §6für §4" + target.getName() + "§6 gesetzt.");
							p.sendMessage(Main.Prefix + "§6Du hast den Spielmodus §cKreativ §6für §4" + target.getName() + "§6gesetzt.");
							return true;
							
							
						}else if(args[0].equalsIgnoreCase("2")) {
							
							target.setGameMode(GameMode.ADVENTURE);
							target.sendMessage(Main.Prefix + "§6Spielmodus §cAbenteuer §6für §4" + target.getName() + "§6 gesetzt.");
							p.sendMessage(Main.Prefix + "§6Du hast den Spielmodus §cAbenteuer §6für §4" + target.getName() + "§6 gesetzt.");
							return true;
							
							
						}else if(args[0].equalsIgnoreCase("3")) {
							
							target.setGameMode(GameMode.SPECTATOR);
							target.sendMessage(Main.Prefix + "§6Spielmodus §cZuschauer §6für §4" + target.getName() + "§6 gesetzt.");
							p.sendMessage(Main.Prefix + "§6Du hast den Spielmodus §cZuschauer §6für §4" + target.getName() + "§6 gesetzt.");
							return true;
							
							
						}else {
							
							p.sendMessage(Main.Prefix + "§cBenutze /gamemode <0,1,2,3> <spieler>");
							return true;
							
						}
						
					}else {
						
						p.sendMessage(Main.Prefix + "§cSpieler nicht gefunden!");
						return true;
						
					}
					
				}else {
					
					p.sendMessage(Main.NoPerms);
					return true;
					
				}
				
			}else {
				
				// Four or more arguments follow the same flow as the two-argument form, using
				// args[1] as the name and ignoring everything after it, so /gamemode 2 <name> a b
				// sets ADVENTURE for <name>.
				if(p.hasPermission("essentials.gamemode.other") || p.hasPermission("essentials.*") || p.hasPermission("essentials.gamemode.*")) {
					
					Player target = Bukkit.getPlayer(args[1]);
					
					if(target != null) {
						
						
						if(args[0].equalsIgnoreCase("0")) {
							
							target.setGameMode(GameMode.SURVIVAL);
							target.sendMessage(Main.Prefix + "§6Spielmodus §cÜberleben §6für §4" + target.getName() + "§6 gesetzt.");
							p.sendMessage(Main.Prefix + "§6Du hast den Spielmodus §cÜberleben §6für §4" + target.getName() + "§6 gesetzt.");
							
							
						}else if(args[0].equalsIgnoreCase("1")) {
							
							target.setGameMode(GameMode.CREATIVE);
							target.sendMessage(Main.Prefix + "§6Spielmodus §cKreativ §6für §4" + target.getName() + "§6 gesetzt.");
							p.sendMessage(Main.Prefix + "§6Du hast den Spielmodus §cKreativ §6für §4" + target.getName() + "§6gesetzt.");
							return true;
							
							
						}else if(args[0].equalsIgnoreCase("2")) {
							
							target.setGameMode(GameMode.ADVENTURE);
							target.sendMessage(Main.Prefix + "§6Spielmodus §cAbenteuer §6für §4" + target.getName() + "§6 gesetzt.");
							p.sendMessage(Main.Prefix + "§6Du hast den Spielmodus §cAbenteuer §6für §4" + target.getName() + "§6 gesetzt.");
							return true;
							
							
						}else if(args[0].equalsIgnoreCase("3")) {
							
							target.setGameMode(GameMode.SPECTATOR);
							target.sendMessage(Main.Prefix + "§6Spielmodus §cZuschauer §6für §4" + target.getName() + "§6 gesetzt.");
							p.sendMessage(Main.Prefix + "§6Du hast den Spielmodus §cZuschauer §6für §4" + target.getName() + "§6 gesetzt.");
							return true;
							
							
						}else {
							
							p.sendMessage(Main.Prefix + "§cBenutze /gamemode <0,1,2,3> <spieler>");
							return true;
							
						}
						
					}else {
						
						p.sendMessage(Main.Prefix + "§cSpieler nicht gefunden!");
						return true;
						
					}
					
				}else {
					
					p.sendMessage(Main.NoPerms);
					return true;
					
				}
				
			}
			
		}else {
			
			// Players without the own-mode permission or a wildcard node stop here, whatever
			// arguments they gave.
			p.sendMessage(Main.NoPerms);
			return true;
			
		}
		
		// Reached by the one-argument forms, by the usage reply for zero or three arguments and by
		// mode 0 on another player; returning false makes Bukkit append the command's usage text.
		return false;
	}

}
