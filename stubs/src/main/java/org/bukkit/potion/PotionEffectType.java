/*
 * Stand-in of the Bukkit 1.8.8 API: its own name and kind, with only the members that
 * Miniessentials and the stand-in server call.
 */
package org.bukkit.potion;

public abstract class PotionEffectType {
    public static final PotionEffectType BLINDNESS = new PotionEffectType(15) {
        @Override
        public String getName() {
            return "BLINDNESS";
        }
    };

    private final int id;

    protected PotionEffectType(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public abstract String getName();
}
