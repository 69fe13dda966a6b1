/*
 * Stand-in of the Bukkit 1.8.8 API: its own name and kind, with only the members that
 * Miniessentials and the stand-in server call.
 */
package org.bukkit.inventory.meta;

import java.util.List;

public interface BookMeta extends Cloneable {
    List<String> getPages();

    void setPages(List<String> pages);

    BookMeta clone();
}
