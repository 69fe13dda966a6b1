package de.welvaza.essentials.main;

import java.lang.reflect.Field;

import net.minecraft.server.v1_8_R3.ChatComponentText;
import net.minecraft.server.v1_8_R3.PacketPlayOutPlayerListHeaderFooter;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

/**
 * Sends the tab-list header and footer. The 1.8 API has no call for them, so the packet goes
 * straight through the player's connection.
 */
public class Tablist {

	/**
	 * The fourth argument is not used; every caller passes null.
	 */
	public static void sendTablist(Player p, String header, String footer, Object unused) {
		PacketPlayOutPlayerListHeaderFooter packet = new PacketPlayOutPlayerListHeaderFooter(new ChatComponentText(header));
		try {
			// The packet has no constructor for the footer, so its field b is set directly.
			Field field = packet.getClass().getDeclaredField("b");
			field.setAccessible(true);
			field.set(packet, new ChatComponentText(footer));
		} catch (Exception e) {
			e.printStackTrace();
		}
		((CraftPlayer) p).getHandle().playerConnection.sendPacket(packet);
	}
}
