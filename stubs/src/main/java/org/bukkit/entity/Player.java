/*
 * Stand-in of the Bukkit 1.8.8 API: its own name and kind, with only the members that
 * Miniessentials and the stand-in server call.
 */
package org.bukkit.entity;

import java.util.Collection;

import org.bukkit.GameMode;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;
import org.bukkit.scoreboard.Scoreboard;

/**
 * Joins entity, command sender and offline player, adding chat, kicks, game mode, health, food,
 * flight, potion effects, player visibility and scoreboard.
 */
public interface Player extends Entity, CommandSender, OfflinePlayer {
    String getDisplayName();

    void chat(String msg);

    void kickPlayer(String message);

    boolean isSneaking();

    GameMode getGameMode();

    void setGameMode(GameMode mode);

    double getHealth();

    void setHealth(double health);

    double getMaxHealth();

    int getFoodLevel();

    void setFoodLevel(int value);

    boolean getAllowFlight();

    void setAllowFlight(boolean flight);

    boolean isFlying();

    void setFlying(boolean value);

    boolean addPotionEffect(PotionEffect effect);

    Collection<PotionEffect> getActivePotionEffects();

    void hidePlayer(Player player);

    void showPlayer(Player player);

    boolean canSee(Player player);

    Scoreboard getScoreboard();

    void setScoreboard(Scoreboard scoreboard);
}
