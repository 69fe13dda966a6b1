/*
 * Stand-in of the host server (CraftBukkit 1.8.8): a plain implementation behind the Bukkit API
 * for Miniessentials to run on, with no network and no physics.
 */
package org.bukkit.craftbukkit.v1_8_R3.scoreboard;

import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

public final class CraftScoreboardManager implements ScoreboardManager {
    private final CraftScoreboard mainScoreboard = new CraftScoreboard();

    public Scoreboard getMainScoreboard() {
        return mainScoreboard;
    }

    public Scoreboard getNewScoreboard() {
        return new CraftScoreboard();
    }
}
