/*
 * One executor serves six commands and tells them apart by cmd.getName(). Day, night and morning
 * set the time of the sender's current world, while sun, rain and storm set its weather. Each
 * command has its own permission, plus the group wildcard essentials.time.* or
 * essentials.weather.* and essentials.*. Only players are accepted, since the target world is the
 * one the sender stands in.
 */
package de.welvaza.essentials.commands;

import de.welvaza.essentials.main.Main;

import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Day implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(!(sender instanceof Player)){
			sender.sendMessage("Du musst ein Spieler sein");
		} else {
			//Command: day
			if(cmd.getName().equalsIgnoreCase("day") && sender instanceof Player){
				Player p = (Player)sender;
				if(!p.hasPermission("essentials.day") && !p.hasPermission("essentials.time.*") && !p.hasPermission("essentials.*")){
					p.sendMessage(Main.NoPerms);
				} else {
					World w = p.getWorld();
					// setTime takes ticks of the 24000-tick day, so 6000 is midday, 18000 below is
					// midnight and 23000 is shortly before sunrise.
					w.setTime(6000L);
					p.sendMessage(Main.Prefix + "§6Zeit in der Welt §c" + w.getName() + "§6 zu §cTag §6geändert");
				}
			}
			
			//Command: night
			if(cmd.getName().equalsIgnoreCase("night") && sender instanceof Player){
				Player p = (Player)sender;
				if(!p.hasPermission("essentials.night") && !p.hasPermission("essentials.time.*") && !p.hasPermission("essentials.*")){
					p.sendMessage(Main.NoPerms);
				} else {
					World w = p.getWorld();
					w.setTime(18000L);
					p.sendMessage(Main.Prefix + "§6Zeit in der Welt §c" + w.getName() + "§6 zu §cNacht §6geändert");
				}
			}
			
			//Command: morning
			if(cmd.getName().equalsIgnoreCase("morning") && sender instanceof Player){
				Player p = (Player)sender;
				if(!p.hasPermission("essentials.morning") && !p.hasPermission("essentials.time.*") && !p.hasPermission("essentials.*")){
					p.sendMessage(Main.NoPerms);
				} else {
					World w = p.getWorld();
					w.setTime(23000L);
					p.sendMessage(Main.Prefix + "§6Zeit in der Welt §c" + w.getName() + "§6 zu §cMorgens §6geändert");
				}
			}
			
			//Command: sun
			if(cmd.getName().equalsIgnoreCase("sun") && sender instanceof Player){
				Player p = (Player)sender;
				if(!p.hasPermission("essentials.sun") && !p.hasPermission("essentials.weather.*") && !p.hasPermission("essentials.*")){
					p.sendMessage(Main.NoPerms);
				} else {
					World w = p.getWorld();
					// Sun clears both storm and thunder, rain sets storm only, and storm sets
					// both, so each command fixes both weather flags.
					w.setStorm(false);
					w.setThundering(false);
					p.sendMessage(Main.Prefix + "§6Wetter in der Welt §c" + w.getName() + "§6 zu §csonnig §6geändert");
				}
			}
			
			//Command: rain
			if(cmd.getName().equalsIgnoreCase("rain") && sender instanceof Player){
				Player p = (Player)sender;
				if(!p.hasPermission("essentials.rain") && !p.hasPermission("essentials.weather.*") && !p.hasPermission("essentials.*")){
					p.sendMessage(Main.NoPerms);
				} else {
					World w = p.getWorld();
					w.setStorm(true);
					w.setThundering(false);
					p.sendMessage(Main.Prefix + "§6Wetter in der Welt §c" + w.getName() + "§6 zu §cregnerisch §6geändert");
				}
			}
			
			//Command: storm
			if(cmd.getName().equalsIgnoreCase("storm") && sender instanceof Player){
				Player p = (Player)sender;
				if(!p.hasPermission("essentials.storm") && !p.hasPermission("essentials.weather.*") && !p.hasPermission("essentials.*")){
					p.sendMessage(Main.NoPerms);
				} else {
					World w = p.getWorld();
					w.setStorm(true);
					w.setThundering(true);
					p.sendMessage(Main.Prefix + "§6Wetter in der Welt §c" + w.getName() + "§6 zu §cstürmisch §6geändert");
				}
			}
		}
		// Returns false on every path, including success, and Bukkit treats false as a failed
		// command.
		return false;
	}

}
