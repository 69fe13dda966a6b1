/*
 * Stand-in of the Bukkit 1.8.8 API: its own name and kind, with only the members that
 * Miniessentials and the stand-in server call.
 */
package org.bukkit.entity;

import org.bukkit.inventory.meta.FireworkMeta;

public interface Firework extends Entity {
    FireworkMeta getFireworkMeta();

    void setFireworkMeta(FireworkMeta meta);
}
