/*
 * Stand-in of the host server (CraftBukkit 1.8.8): a plain implementation behind the Bukkit API
 * for Miniessentials to run on, with no network and no physics.
 */
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.FireworkEffect;
import org.bukkit.inventory.meta.FireworkMeta;

public final class CraftMetaFirework implements FireworkMeta {
    private final List<FireworkEffect> effects = new ArrayList<FireworkEffect>();
    private int power;

    public void addEffect(FireworkEffect effect) throws IllegalArgumentException {
        if (effect == null) {
            throw new IllegalArgumentException("Effect cannot be null");
        }
        effects.add(effect);
    }

    public List<FireworkEffect> getEffects() {
        return Collections.unmodifiableList(new ArrayList<FireworkEffect>(effects));
    }

    public int getPower() {
        return power;
    }

    public void setPower(int power) throws IllegalArgumentException {
        // Accepts 0 to 128 here, where CraftBukkit accepts 0 to 127.
        if (power < 0 || power > 128) {
            throw new IllegalArgumentException("Power must be between 0 and 128");
        }
        this.power = power;
    }

    @Override
    public CraftMetaFirework clone() {
        CraftMetaFirework copy = new CraftMetaFirework();
        copy.effects.addAll(effects);
        copy.power = power;
        return copy;
    }
}
