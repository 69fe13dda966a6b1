/*
 * Stand-in of the host server (CraftBukkit 1.8.8): a plain implementation behind the Bukkit API
 * for Miniessentials to run on, with no network and no physics.
 */
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.inventory.meta.BookMeta;

public final class CraftMetaBook implements BookMeta {
    private List<String> pages = new ArrayList<String>();

    public List<String> getPages() {
        return Collections.unmodifiableList(new ArrayList<String>(pages));
    }

    public void setPages(List<String> pages) {
        this.pages = new ArrayList<String>(pages);
    }

    @Override
    public CraftMetaBook clone() {
        CraftMetaBook copy = new CraftMetaBook();
        copy.setPages(pages);
        return copy;
    }
}
