/*
 * Stand-in of the host server (CraftBukkit 1.8.8): a plain implementation behind the Bukkit API
 * for Miniessentials to run on, with no network and no physics.
 */
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftMetaFirework;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Firework;
import org.bukkit.inventory.meta.FireworkMeta;

public final class CraftFirework implements Firework {
    private final UUID uuid = UUID.randomUUID();
    private Location location;
    private FireworkMeta meta = new CraftMetaFirework();

    public CraftFirework(Location location) {
        this.location = location;
    }

    /** A copy: a change counts only once it is set back with setFireworkMeta. */
    public FireworkMeta getFireworkMeta() {
        return meta.clone();
    }

    public void setFireworkMeta(FireworkMeta meta) {
        this.meta = meta.clone();
    }

    public Location getLocation() {
        return location.clone();
    }

    public World getWorld() {
        return location.getWorld();
    }

    public boolean teleport(Location location) {
        this.location = location.clone();
        return true;
    }

    public boolean teleport(Entity destination) {
        return teleport(destination.getLocation());
    }

    public UUID getUniqueId() {
        return uuid;
    }

    @Override
    public String toString() {
        return "Firework at " + location + " power " + meta.getPower() + " " + meta.getEffects();
    }
}
