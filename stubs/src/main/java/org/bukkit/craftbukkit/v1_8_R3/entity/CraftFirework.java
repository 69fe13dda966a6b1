/*
 * Stand-in of the host server (CraftBukkit 1.8.8): a plain implementation behind the Bukkit API
 * for Miniessentials to run on, with no network and no physics.
 */
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftMetaFirework;
import org.bukkit.entity.Firework;
import org.bukkit.inventory.meta.FireworkMeta;

public final class CraftFirework extends CraftEntity implements Firework {
    private FireworkMeta meta = new CraftMetaFirework();

    public CraftFirework(Location location) {
        super(UUID.randomUUID(), location);
    }

    /** A copy: a change counts only once it is set back with setFireworkMeta. */
    public FireworkMeta getFireworkMeta() {
        return meta.clone();
    }

    public void setFireworkMeta(FireworkMeta meta) {
        this.meta = meta.clone();
    }

    @Override
    public String toString() {
        return "Firework at " + getLocation() + " power " + meta.getPower() + " " + meta.getEffects();
    }
}
