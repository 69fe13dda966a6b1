/*
 * Stand-in of the Bukkit 1.8.8 API: its own name and kind, with only the members that
 * Miniessentials and the stand-in server call.
 */
package org.bukkit.scoreboard;

public interface Score {
    void setScore(int score) throws IllegalStateException;
}
