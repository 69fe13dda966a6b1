/*
 * Stand-in of the Bukkit 1.8.8 API: its own name and kind, with only the members that
 * Miniessentials and the stand-in server call.
 */
package org.bukkit.scoreboard;

import java.util.Set;

import org.bukkit.OfflinePlayer;

public interface Team {
    String getName() throws IllegalStateException;

    String getPrefix() throws IllegalStateException;

    void setPrefix(String prefix) throws IllegalStateException, IllegalArgumentException;

    String getSuffix() throws IllegalStateException;

    void setSuffix(String suffix) throws IllegalStateException, IllegalArgumentException;

    Set<String> getEntries() throws IllegalStateException;

    void addPlayer(OfflinePlayer player) throws IllegalStateException, IllegalArgumentException;

    void addEntry(String entry) throws IllegalStateException, IllegalArgumentException;
}
