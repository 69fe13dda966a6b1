package de.welvaza.essentials.commands;

import de.welvaza.essentials.main.Main;

import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.FireworkEffect.Type;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.inventory.meta.FireworkMeta;

/**
 * /firework launches a firework at the sender's feet, built the way /rang builds its fireworks.
 */
public class FireworkCMD implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(!(sender instanceof Player)){
			sender.sendMessage("Du musst ein Spieler sein!");
		} else {
			Player p = (Player)sender;
			
			if(!p.hasPermission("essentials.firework") && !p.hasPermission("essentials.*")){
				p.sendMessage(Main.NoPerms);
			} else {
				Firework firework = p.getWorld().spawn(p.getLocation(), Firework.class);
				FireworkEffect effect = FireworkEffect.builder().withColor(Color.YELLOW).withColor(Color.ORANGE).withColor(Color.BLUE).flicker(true).trail(true).withFade(Color.SILVER).withFade(Color.MAROON).withFade(Color.BLUE).with(Type.BALL_LARGE).build();
				FireworkMeta meta = firework.getFireworkMeta();
				meta.addEffect(effect);
				meta.setPower(1);
				// The meta is a copy, so it counts only once it is written back.
				firework.setFireworkMeta(meta);
				p.sendMessage(Main.Prefix + "§6Feuerwerk §agestartet!");
			}
		}
		return true;
	}

}
