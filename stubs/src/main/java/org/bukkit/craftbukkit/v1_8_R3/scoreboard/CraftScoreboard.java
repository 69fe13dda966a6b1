/*
 * Stand-in of the host server (CraftBukkit 1.8.8): a plain implementation behind the Bukkit API
 * for Miniessentials to run on, with no network and no physics.
 */
package org.bukkit.craftbukkit.v1_8_R3.scoreboard;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.OfflinePlayer;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

/** Objectives with their scores by entry, display slots, and teams; an entry is in one team at a time. */
public final class CraftScoreboard implements Scoreboard {
    private final Map<String, CraftObjective> objectives = new LinkedHashMap<String, CraftObjective>();
    private final Map<DisplaySlot, CraftObjective> slots = new EnumMap<DisplaySlot, CraftObjective>(DisplaySlot.class);
    private final Map<String, CraftTeam> teams = new LinkedHashMap<String, CraftTeam>();

    public Objective registerNewObjective(String name, String criteria) throws IllegalArgumentException {
        // No length limit on the name is checked here, unlike CraftBukkit, which rejects names
        // over 16 characters.
        if (name == null || criteria == null || objectives.containsKey(name)) {
            throw new IllegalArgumentException("An objective of name '" + name + "' already exists or is null");
        }
        CraftObjective objective = new CraftObjective(name);
        objectives.put(name, objective);
        return objective;
    }

    public Objective getObjective(String name) throws IllegalArgumentException {
        // A null name gives null here, where CraftBukkit throws IllegalArgumentException.
        return objectives.get(name);
    }

    public Team getTeam(String teamName) throws IllegalArgumentException {
        // As with getObjective, a null name gives null here instead of the exception CraftBukkit
        // throws.
        return teams.get(teamName);
    }

    public Set<Team> getTeams() {
        return new LinkedHashSet<Team>(teams.values());
    }

    public Team registerNewTeam(String name) throws IllegalArgumentException {
        if (name == null || teams.containsKey(name)) {
            throw new IllegalArgumentException("Team name '" + name + "' is already in use or null");
        }
        CraftTeam team = new CraftTeam(name);
        teams.put(name, team);
        return team;
    }

    /** The sidebar as a client shows it: its title, then its entries from the highest score down. */
    public List<String> getSidebar() {
        List<String> lines = new ArrayList<String>();
        final CraftObjective sidebar = slots.get(DisplaySlot.SIDEBAR);
        if (sidebar != null) {
            List<String> entries = new ArrayList<String>(sidebar.scores.keySet());
            Collections.sort(entries, (a, b) -> sidebar.scores.get(b) - sidebar.scores.get(a));
            lines.add(sidebar.displayName);
            lines.addAll(entries);
        }
        return lines;
    }

    public final class CraftObjective implements Objective {
        private String displayName;
        private final Map<String, Integer> scores = new LinkedHashMap<String, Integer>();

        CraftObjective(String name) {
            this.displayName = name;
        }

        public void setDisplayName(String displayName) {
            if (displayName == null) {
                throw new IllegalArgumentException("Display name cannot be null");
            }
            this.displayName = displayName;
        }

        public void setDisplaySlot(DisplaySlot slot) {
            slots.values().remove(this);
            if (slot != null) {
                slots.put(slot, this);
            }
        }

        public Score getScore(final String entry) throws IllegalArgumentException {
            if (entry == null) {
                throw new IllegalArgumentException("Entry cannot be null");
            }
            return new Score() {
                public void setScore(int score) {
                    scores.put(entry, score);
                }
            };
        }
    }

    public final class CraftTeam implements Team {
        private final String name;
        private String prefix = "";
        private String suffix = "";
        private final Set<String> entries = new LinkedHashSet<String>();

        CraftTeam(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public String getPrefix() {
            return prefix;
        }

        public void setPrefix(String prefix) {
            // No length limit is checked for the prefix or the suffix here, unlike CraftBukkit.
            if (prefix == null) {
                throw new IllegalArgumentException("Prefix cannot be null");
            }
            this.prefix = prefix;
        }

        public String getSuffix() {
            return suffix;
        }

        public void setSuffix(String suffix) {
            if (suffix == null) {
                throw new IllegalArgumentException("Suffix cannot be null");
            }
            this.suffix = suffix;
        }

        public Set<String> getEntries() {
            return new LinkedHashSet<String>(entries);
        }

        public void addPlayer(OfflinePlayer player) {
            addEntry(player.getName());
        }

        /** Leaves the entry's old team on this scoreboard first. */
        public void addEntry(String entry) {
            for (CraftTeam team : teams.values()) {
                team.entries.remove(entry);
            }
            entries.add(entry);
        }
    }
}
