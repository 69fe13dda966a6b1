/*
 * Stand-in of the host server (CraftBukkit 1.8.8): a plain implementation behind the Bukkit API
 * for Miniessentials to run on, with no network and no physics.
 */
package org.bukkit.craftbukkit.v1_8_R3;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftFirework;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Firework;

/** Time and weather flags, the entities spawned and the sounds played, which the stand-in records. */
public final class CraftWorld implements World {
    private final String name;
    private final List<Entity> entities = new ArrayList<Entity>();
    private final List<PlayedSound> sounds = new ArrayList<PlayedSound>();
    private long time;
    private boolean storm;
    private boolean thundering;

    public CraftWorld(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time % 24000;
    }

    public boolean hasStorm() {
        return storm;
    }

    public void setStorm(boolean hasStorm) {
        this.storm = hasStorm;
    }

    public boolean isThundering() {
        return thundering;
    }

    public void setThundering(boolean thundering) {
        this.thundering = thundering;
    }

    public Location getSpawnLocation() {
        // Always this fixed point here, where CraftBukkit gives the world's stored spawn.
        return new Location(this, 0.5, 64, 0.5);
    }

    /**
     * Holds only fireworks made through spawn and never players, unlike CraftBukkit.
     */
    public List<Entity> getEntities() {
        return new ArrayList<Entity>(entities);
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        if (location != null && sound != null) {
            sounds.add(new PlayedSound(sound, location.clone(), volume, pitch));
        }
    }

    public List<PlayedSound> getPlayedSounds() {
        return new ArrayList<PlayedSound>(sounds);
    }

    /** Fireworks only: the one kind of entity the plug-in spawns. */
    public <T extends Entity> T spawn(Location location, Class<T> clazz) throws IllegalArgumentException {
        // Any class but Firework throws here, where CraftBukkit spawns any entity class it
        // supports.
        if (clazz != Firework.class) {
            throw new IllegalArgumentException("Cannot spawn an entity for " + clazz.getName());
        }
        CraftFirework firework = new CraftFirework(location.clone());
        entities.add(firework);
        return clazz.cast(firework);
    }

    public static final class PlayedSound {
        public final Sound sound;
        public final Location location;
        public final float volume;
        public final float pitch;

        PlayedSound(Sound sound, Location location, float volume, float pitch) {
            this.sound = sound;
            this.location = location;
            this.volume = volume;
            this.pitch = pitch;
        }

        @Override
        public String toString() {
            return sound + " at " + location + " volume " + volume + " pitch " + pitch;
        }
    }
}
