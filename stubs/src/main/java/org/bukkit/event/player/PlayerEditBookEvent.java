/*
 * Stand-in of the Bukkit 1.8.8 API: its own name and kind, with only the members that
 * Miniessentials and the stand-in server call.
 */
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.inventory.meta.BookMeta;

/** The real one also names the inventory slot, the book before the edit and whether it is signed. */
public class PlayerEditBookEvent extends PlayerEvent implements Cancellable {
    private BookMeta newBookMeta;
    private boolean cancel;

    public PlayerEditBookEvent(Player who, BookMeta newBookMeta) {
        super(who);
        this.newBookMeta = newBookMeta;
    }

    /** A copy: a change counts only once it is set back with setNewBookMeta. */
    public BookMeta getNewBookMeta() {
        return newBookMeta.clone();
    }

    public void setNewBookMeta(BookMeta newBookMeta) {
        this.newBookMeta = newBookMeta.clone();
    }

    public boolean isCancelled() {
        return cancel;
    }

    public void setCancelled(boolean cancel) {
        this.cancel = cancel;
    }
}
