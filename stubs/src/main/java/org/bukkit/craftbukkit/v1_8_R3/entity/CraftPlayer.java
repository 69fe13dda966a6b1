/*
 * Stand-in of the host server (CraftBukkit 1.8.8): a plain implementation behind the Bukkit API
 * for Miniessentials to run on, with no network and no physics.
 */
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.scoreboard.Scoreboard;

import ru.tehkode.permissions.bukkit.PermissionsEx;

/**
 * An online player. Every message it is sent is kept and printed as "[to name] text". Its
 * permissions are those the PermissionsEx stand-in grants it, or all of them as op.
 */
public final class CraftPlayer extends CraftEntity implements Player {
    private final CraftServer server;
    private final String name;
    private final EntityPlayer handle = new EntityPlayer();
    private final List<String> messages = new ArrayList<String>();
    private final List<PotionEffect> effects = new ArrayList<PotionEffect>();
    private final Set<UUID> hiddenPlayers = new LinkedHashSet<UUID>();
    private GameMode gameMode = GameMode.SURVIVAL;
    private double health = 20;
    private int foodLevel = 20;
    private boolean allowFlight;
    private boolean flying;
    private boolean sneaking;
    private Scoreboard scoreboard;

    public CraftPlayer(CraftServer server, String name, Location location) {
        super(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), location);
        this.server = server;
        this.name = name;
        this.scoreboard = server.getScoreboardManager().getMainScoreboard();
    }

    public EntityPlayer getHandle() {
        return handle;
    }

    public List<String> getMessages() {
        return messages;
    }

    public void sendMessage(String message) {
        messages.add(message);
        System.out.println("[to " + name + "] " + message);
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return name;
    }

    public boolean hasPermission(String node) {
        return isOp() || PermissionsEx.getUser(this).has(node);
    }

    public boolean isOp() {
        return server.isOp(name);
    }

    public void setOp(boolean value) {
        server.setOp(name, value);
    }

    public void chat(String msg) {
        server.chat(this, msg);
    }

    public void kickPlayer(String message) {
        server.kick(this, message);
    }

    public boolean isSneaking() {
        return sneaking;
    }

    public void setSneaking(boolean sneak) {
        this.sneaking = sneak;
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    /** As in the game, creative and spectator may fly (spectator flies), survival and adventure may not. */
    public void setGameMode(GameMode mode) {
        if (mode == null) {
            throw new IllegalArgumentException("Mode cannot be null");
        }
        // No PlayerGameModeChangeEvent is fired before the change here, unlike CraftBukkit, so no
        // listener can cancel it.
        gameMode = mode;
        allowFlight = mode == GameMode.CREATIVE || mode == GameMode.SPECTATOR;
        flying = mode == GameMode.SPECTATOR;
    }

    public double getHealth() {
        return health;
    }

    public void setHealth(double health) {
        if (health < 0 || health > getMaxHealth()) {
            throw new IllegalArgumentException("Health must be between 0 and " + getMaxHealth());
        }
        this.health = health;
    }

    /** The default maximum; nothing here changes it. */
    public double getMaxHealth() {
        return 20;
    }

    public int getFoodLevel() {
        return foodLevel;
    }

    public void setFoodLevel(int value) {
        this.foodLevel = value;
    }

    public boolean getAllowFlight() {
        return allowFlight;
    }

    public void setAllowFlight(boolean flight) {
        if (!flight) {
            flying = false;
        }
        this.allowFlight = flight;
    }

    public boolean isFlying() {
        return flying;
    }

    public void setFlying(boolean value) {
        if (value && !allowFlight) {
            throw new IllegalArgumentException("Cannot make player fly if getAllowFlight() is false");
        }
        this.flying = value;
    }

    /** The newest effect of a type replaces an older one; effects do not run out here. */
    public boolean addPotionEffect(PotionEffect effect) {
        // When an effect of that type is already active, CraftBukkit keeps it and returns false,
        // where this code drops the old one and adds the new.
        for (PotionEffect old : new ArrayList<PotionEffect>(effects)) {
            if (old.getType() == effect.getType()) {
                effects.remove(old);
            }
        }
        return effects.add(effect);
    }

    public Collection<PotionEffect> getActivePotionEffects() {
        return new ArrayList<PotionEffect>(effects);
    }

    public void hidePlayer(Player player) {
        if (player != this) {
            hiddenPlayers.add(player.getUniqueId());
        }
    }

    public void showPlayer(Player player) {
        hiddenPlayers.remove(player.getUniqueId());
    }

    public boolean canSee(Player player) {
        return !hiddenPlayers.contains(player.getUniqueId());
    }

    public Scoreboard getScoreboard() {
        return scoreboard;
    }

    public void setScoreboard(Scoreboard scoreboard) {
        if (scoreboard == null) {
            throw new IllegalArgumentException("Scoreboard cannot be null");
        }
        this.scoreboard = scoreboard;
    }
}
