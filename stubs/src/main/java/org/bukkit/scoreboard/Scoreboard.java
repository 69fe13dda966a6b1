/*
 * Stand-in of the Bukkit 1.8.8 API: its own name and kind, with only the members that
 * Miniessentials and the stand-in server call.
 */
package org.bukkit.scoreboard;

import java.util.Set;

public interface Scoreboard {
    Objective registerNewObjective(String name, String criteria) throws IllegalArgumentException;

    Objective getObjective(String name) throws IllegalArgumentException;

    Team getTeam(String teamName) throws IllegalArgumentException;

    Set<Team> getTeams();

    Team registerNewTeam(String name) throws IllegalArgumentException;
}
