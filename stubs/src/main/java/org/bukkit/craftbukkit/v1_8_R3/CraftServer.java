/*
 * Stand-in of the host server (CraftBukkit 1.8.8): a plain implementation behind the Bukkit API
 * for Miniessentials to run on, with no network and no physics.
 */
package org.bukkit.craftbukkit.v1_8_R3;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftMetaBook;
import org.bukkit.craftbukkit.v1_8_R3.scheduler.CraftScheduler;
import org.bukkit.craftbukkit.v1_8_R3.scoreboard.CraftScoreboardManager;
import org.bukkit.entity.Player;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerEditBookEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.plugin.SimplePluginManager;

/**
 * One world, the online players, the console, plugins, a scheduler by tick and scoreboards. What
 * a player's client would send (join, quit, chat, commands, sneaking, signs, books) comes in
 * through the methods below the Server ones.
 */
public final class CraftServer implements Server {
    private final List<CraftPlayer> players = new ArrayList<CraftPlayer>();
    private final Set<String> operators = new HashSet<String>();
    private final CraftWorld world = new CraftWorld("world");
    private final CraftConsoleCommandSender console = new CraftConsoleCommandSender();
    private final SimplePluginManager pluginManager = new SimplePluginManager(this);
    private final CraftScheduler scheduler = new CraftScheduler();
    private final CraftScoreboardManager scoreboardManager = new CraftScoreboardManager();

    public Collection<? extends Player> getOnlinePlayers() {
        return Collections.unmodifiableList(new ArrayList<CraftPlayer>(players));
    }

    public int getMaxPlayers() {
        // Fixed at 20 here, where CraftBukkit takes the maximum from the server's settings.
        return 20;
    }

    /** The player with this name in any case, else the one whose name starts with it most closely. */
    public Player getPlayer(String name) {
        Player found = null;
        int delta = Integer.MAX_VALUE;
        for (Player player : players) {
            if (player.getName().equalsIgnoreCase(name)) {
                return player;
            }
            if (player.getName().toLowerCase().startsWith(name.toLowerCase()) && player.getName().length() - name.length() < delta) {
                found = player;
                delta = player.getName().length() - name.length();
            }
        }
        return found;
    }

    public Player getPlayer(UUID id) {
        for (Player player : players) {
            if (player.getUniqueId().equals(id)) {
                return player;
            }
        }
        return null;
    }

    public World getWorld(String name) {
        // The name must match in case here, while CraftBukkit looks worlds up by their lower-cased
        // name.
        return world.getName().equals(name) ? world : null;
    }

    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    public SimplePluginManager getPluginManager() {
        return pluginManager;
    }

    public CraftScoreboardManager getScoreboardManager() {
        return scoreboardManager;
    }

    public CraftScheduler getScheduler() {
        return scheduler;
    }

    public PluginCommand getPluginCommand(String name) {
        return pluginManager.getCommand(name);
    }

    /** Runs a command line without its slash; an unknown command gets the server's answer and false. */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] parts = commandLine.split(" ");
        PluginCommand command = parts.length == 0 ? null : getPluginCommand(parts[0]);
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        try {
            command.execute(sender, parts[0].toLowerCase(), Arrays.copyOfRange(parts, 1, parts.length));
        } catch (RuntimeException ex) {
            ex.printStackTrace(System.out);
            sender.sendMessage("\u00A7cAn internal error occurred while attempting to perform this command");
        }
        return true;
    }

    public int broadcastMessage(String message) {
        // The console and every online player get it here, with none of the broadcast-permission
        // check that CraftBukkit makes.
        console.sendMessage(message);
        for (Player player : players) {
            player.sendMessage(message);
        }
        return players.size();
    }

    public boolean isOp(String name) {
        return operators.contains(name.toLowerCase());
    }

    public void setOp(String name, boolean value) {
        if (value) {
            operators.add(name.toLowerCase());
        } else {
            operators.remove(name.toLowerCase());
        }
    }

    /** Runs one tick: every scheduled task that is due. */
    public void tick() {
        scheduler.mainThreadHeartbeat();
    }

    public CraftPlayer join(String name) {
        CraftPlayer player = new CraftPlayer(this, name, world.getSpawnLocation());
        players.add(player);
        PlayerJoinEvent event = new PlayerJoinEvent(player, "\u00A7e" + name + " joined the game.");
        pluginManager.callEvent(event);
        if (event.getJoinMessage() != null) {
            broadcastMessage(event.getJoinMessage());
        }
        return player;
    }

    public void quit(Player player) {
        quit(player, "\u00A7e" + player.getName() + " left the game.");
    }

    private void quit(Player player, String message) {
        PlayerQuitEvent event = new PlayerQuitEvent(player, message);
        pluginManager.callEvent(event);
        players.remove(player);
        if (event.getQuitMessage() != null) {
            broadcastMessage(event.getQuitMessage());
        }
    }

    /** A kick that goes through shows the reason to the player, then the player leaves with the kick's leave message. */
    public void kick(Player player, String reason) {
        PlayerKickEvent event = new PlayerKickEvent(player, reason, "\u00A7e" + player.getName() + " left the game.");
        pluginManager.callEvent(event);
        if (!event.isCancelled()) {
            // The reason arrives as a chat message here, where a real client shows it on its
            // disconnect screen.
            player.sendMessage(event.getReason());
            quit(player, event.getLeaveMessage());
        }
    }

    /** A line typed by a player: a command after PlayerCommandPreprocessEvent, else chat after AsyncPlayerChatEvent. */
    public void chat(Player player, String message) {
        if (message.startsWith("/")) {
            PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player, message);
            pluginManager.callEvent(event);
            if (!event.isCancelled()) {
                dispatchCommand(player, event.getMessage().substring(1));
            }
            return;
        }
        // Fired on the calling thread with the async flag false, while CraftBukkit fires a
        // player's chat asynchronously.
        AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(false, player, message, new LinkedHashSet<Player>(players));
        pluginManager.callEvent(event);
        if (!event.isCancelled()) {
            String line = String.format(event.getFormat(), player.getDisplayName(), event.getMessage());
            console.sendMessage(line);
            for (Player recipient : event.getRecipients()) {
                recipient.sendMessage(line);
            }
        }
    }

    public void toggleSneak(CraftPlayer player) {
        PlayerToggleSneakEvent event = new PlayerToggleSneakEvent(player, !player.isSneaking());
        pluginManager.callEvent(event);
        if (!event.isCancelled()) {
            player.setSneaking(event.isSneaking());
        }
    }

    /** The four lines the sign holds once written, or null when the writing was cancelled. */
    public String[] writeSign(Player player, String... lines) {
        String[] sign = new String[4];
        for (int i = 0; i < 4; i++) {
            sign[i] = i < lines.length ? lines[i] : "";
        }
        SignChangeEvent event = new SignChangeEvent(player, sign);
        pluginManager.callEvent(event);
        return event.isCancelled() ? null : event.getLines();
    }

    /** The pages the book holds once edited. */
    public List<String> editBook(Player player, List<String> pages) {
        // An empty book stands for the book before the edit, so a cancelled edit gives no pages
        // here, where CraftBukkit keeps the held book's old pages.
        CraftMetaBook before = new CraftMetaBook();
        CraftMetaBook after = new CraftMetaBook();
        after.setPages(pages);
        PlayerEditBookEvent event = new PlayerEditBookEvent(player, after);
        pluginManager.callEvent(event);
        BookMeta book = event.isCancelled() ? before : event.getNewBookMeta();
        return book.getPages();
    }
}
