/*
 * Stand-in of the Bukkit 1.8.8 API: its own name and kind, with only the members that
 * Miniessentials and the stand-in server call.
 */
package org.bukkit.scoreboard;

public interface Objective {
    void setDisplayName(String displayName) throws IllegalStateException, IllegalArgumentException;

    void setDisplaySlot(DisplaySlot slot) throws IllegalStateException;

    Score getScore(String entry) throws IllegalArgumentException, IllegalStateException;
}
