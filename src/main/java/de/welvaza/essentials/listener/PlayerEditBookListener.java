/*
 * Converts ampersand colour codes on every page of an edited book for players holding
 * essentials.color.book or essentials.color.*. The pages are rewritten on a copy, and the new book
 * meta is then placed back on the event.
 */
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
		// Either essentials.color.book or essentials.color.* is enough, as for signs.
		if (p.hasPermission("essentials.color.book") || p.hasPermission("essentials.color.*")) {
				
			// The event's new book meta is changed on a copy and put back through setNewBookMeta,
			// rather than being edited in place.
			BookMeta bm = e.getNewBookMeta();
				// The pages are copied into a new list so that replaceAll works on a list this
				// method owns.
				List<String> copylist = new LinkedList<String>(bm.getPages());
			    // Every '&' on every page is replaced, so "&4Title" becomes "§4Title", and a plain
			    // '&' in text becomes '§' as well.
			    copylist.replaceAll(page -> page.replace('&', '§'));
			    bm.setPages(copylist);
			    // Without this call, the converted pages would not become the book's contents.
			    e.setNewBookMeta(bm);
				
		}
	}
}
