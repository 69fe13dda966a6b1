package de.welvaza.essentials.listener;

import java.util.LinkedList;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerEditBookEvent;
import org.bukkit.inventory.meta.BookMeta;

public class PlayerEditBookListener implements Listener {

	@EventHandler
	public void onPlayerEditBook(PlayerEditBookEvent e) {
		Player p = e.getPlayer();
		// The nested checks mean both essentials.color.book and essentials.color.* are required.
		if (p.hasPermission("essentials.color.book")) {
			if (p.hasPermission("essentials.color.*")) {
				
			BookMeta bm = e.getNewBookMeta();
				// The pages are copied into a modifiable list for replaceAll. The edit only takes
				// effect once the meta is set back on the event.
				List<String> copylist = new LinkedList<String>(bm.getPages());
			    copylist.replaceAll(page -> page.replace('&', '§'));
			    bm.setPages(copylist);
			    e.setNewBookMeta(bm);
				
			}
		}
	}
}
