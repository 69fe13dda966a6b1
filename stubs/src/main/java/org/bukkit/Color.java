/*
 * Stand-in of the Bukkit 1.8.8 API: its own name and kind, with only the members that
 * Miniessentials and the stand-in server call.
 */
package org.bukkit;

public final class Color {
    public static final Color BLUE = fromRGB(0x0000FF);
    public static final Color SILVER = fromRGB(0xC0C0C0);
    public static final Color MAROON = fromRGB(0x800000);
    public static final Color YELLOW = fromRGB(0xFFFF00);
    public static final Color ORANGE = fromRGB(0xFFA500);

    private final int rgb;

    private Color(int rgb) {
        this.rgb = rgb;
    }

    public static Color fromRGB(int rgb) {
        return new Color(rgb);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Color && ((Color) o).rgb == rgb;
    }

    @Override
    public int hashCode() {
        return rgb;
    }

    @Override
    public String toString() {
        return String.format("#%06X", rgb);
    }
}
