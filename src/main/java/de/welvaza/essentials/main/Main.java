/*
 * Plugin entry point: on enable it stores itself in static fields, prepares the config, read-me
 * and permission files, starts the ScoreAPI scheduler, sets up MySQL and its table, then binds
 * command executors and event listeners. Static lists, the message map and the text constants are
 * shared with other classes through the class itself. On disable it closes MySQL. Other code
 * reaches the plugin through Main.instance or getPlugin, both null until onEnable runs.
 */
package de.welvaza.essentials.main;

import de.welvaza.essentials.api.ScoreAPI;
import de.welvaza.essentials.commands.Broadcast;
import de.welvaza.essentials.commands.Build;
import de.welvaza.essentials.commands.ChatClear;
import de.welvaza.essentials.commands.ConfigReload;
import de.welvaza.essentials.commands.Day;
import de.welvaza.essentials.commands.Dev;
import de.welvaza.essentials.commands.FireworkCMD;
import de.welvaza.essentials.commands.Fly;
import de.welvaza.essentials.commands.Gamemode;
import de.welvaza.essentials.commands.Heal;
import de.welvaza.essentials.commands.MSG;
import de.welvaza.essentials.commands.MSGMute;
import de.welvaza.essentials.commands.MSGSpy;
import de.welvaza.essentials.commands.Rang;
import de.welvaza.essentials.commands.Reply;
import de.welvaza.essentials.commands.Teleport;
import de.welvaza.essentials.commands.TeleportHere;
import de.welvaza.essentials.commands.Vanish;
import de.welvaza.essentials.files.Config;
import de.welvaza.essentials.files.Permissions;
import de.welvaza.essentials.files.ReadMe;
import de.welvaza.essentials.listener.AsyncPlayerChatListener;
import de.welvaza.essentials.listener.JoinListener;
import de.welvaza.essentials.listener.KickListener;
import de.welvaza.essentials.listener.PlayerCMDListener;
import de.welvaza.essentials.listener.PlayerEditBookListener;
import de.welvaza.essentials.listener.QuitListener;
import de.welvaza.essentials.listener.ReloadListener;
import de.welvaza.essentials.listener.SignChangeListener;
import de.welvaza.essentials.listener.UpdateScoreboard;
import de.welvaza.essentials.mysql.MySQL;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandExecutor;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener, CommandExecutor {
	/**
	 * Created at class load and shared statically; nothing in this class adds to them.
	 */
	public static List<String> spymsg = new ArrayList<String>();
	public static List<String> mutemsg = new ArrayList<String>();
	/**
	 * Maps one player UUID to another; putting an existing key replaces its earlier value, so each
	 * key holds one entry.
	 */
	public static HashMap<UUID, UUID> lastSentMessage = new HashMap<UUID, UUID>();

	public static String Prefix = "§cBlock§6Craft§8.§7example §8» ";
	/**
	 * Same text that ReloadListener sends when it cancels a command.
	 */
	public static String NoPerms = "§cDieser Befehl existiert nicht!";

	//Files & Co.
	public static File subdir = new File("plugins/CraftHub.example/");
	/**
	 * Static File fields start as null; cfile and txtfile are not assigned in this class.
	 */
	public static File cfile;
	public static File txtfile;

	/**
	 * Set first in onEnable so the scheduler, MySQL setup and listeners started later can already
	 * reach it; QuitListener's delayed task schedules through it.
	 */
	public static Main instance;

	public static Main plugin;

	public void onEnable() {
		plugin = this;
		instance = this;

		Config config = new Config();
		ReadMe readme = new ReadMe();
		Permissions permissions = new Permissions();

		config.setConfig();
		config.readConfig();
		readme.loadReadMe();
		permissions.loadPermissions();
		ScoreAPI.startScheduler();

		MySQL.setStandardMySQL();
		MySQL.readMySQL();
		MySQL.connect();
		MySQL.createTable();


		// register stops at the first exception: a command missing from plugin.yml makes
		// getCommand return null, setExecutor then throws, and every command and listener after it
		// stays unregistered; the plugin still counts as enabled, and only the success lines are
		// skipped.
		try {
			register();
		} catch (Exception ex) {
			Bukkit.getConsoleSender().sendMessage("[Miniessentials] Miniessentials §7v." + getDescription().getVersion() + " konnte nicht geladen werden!");
			return;
		}
             Bukkit.getConsoleSender().sendMessage("[Miniessentials] Miniessentials §7v." + getDescription().getVersion() + " erfolgreich Aktiviert!");
             Bukkit.getConsoleSender().sendMessage("[Miniessentials] §5Plugin by Beispielnutzer");
	}

	public void onDisable() {
		Bukkit.getPluginManager().disablePlugin(this);
		MySQL.close();
		// Cleared after MySQL.close, while plugin keeps its reference, so getPlugin still returns
		// this after disable.
		instance = null;
		Bukkit.getConsoleSender().sendMessage("[Miniessentials] Miniessentials §7v." + getDescription().getVersion() + " erfolgreich Deaktiviert!");
	}

	public void register() {
		PluginManager pm = Bukkit.getPluginManager();
		//Commands
		getCommand("msg").setExecutor(new MSG());
		getCommand("msgspy").setExecutor(new MSGSpy());
		getCommand("r").setExecutor(new Reply());
		getCommand("mutemsg").setExecutor(new MSGMute());
		getCommand("broadcast").setExecutor(new Broadcast());
		getCommand("firework").setExecutor(new FireworkCMD());
        getCommand("rang").setExecutor(new Rang());
        getCommand("dev").setExecutor(new Dev());
        getCommand("chatclear").setExecutor(new ChatClear());
        getCommand("heal").setExecutor(new Heal());
        getCommand("fly").setExecutor(new Fly());
        getCommand("tp").setExecutor(new Teleport());
        getCommand("tphere").setExecutor(new TeleportHere());
        getCommand("gamemode").setExecutor(new Gamemode());
        getCommand("vanish").setExecutor(new Vanish());
        getCommand("build").setExecutor(new Build());
        // Six command names share the Day executor class, each with its own instance.
        getCommand("day").setExecutor(new Day());
        getCommand("night").setExecutor(new Day());
        getCommand("sun").setExecutor(new Day());
        getCommand("storm").setExecutor(new Day());
        getCommand("rain").setExecutor(new Day());
        getCommand("morning").setExecutor(new Day());
        getCommand("essentialsreload").setExecutor(new ConfigReload());
		//Listener
		pm.registerEvents(new JoinListener(), this);
		pm.registerEvents(new UpdateScoreboard(), this);
		pm.registerEvents(new QuitListener(), this);
		pm.registerEvents(new KickListener(), this);
		pm.registerEvents(new PlayerCMDListener(), this);
		pm.registerEvents(new ReloadListener(), this);
		pm.registerEvents(new PlayerEditBookListener(), this);
		pm.registerEvents(new AsyncPlayerChatListener(), this);
		pm.registerEvents(new SignChangeListener(), this);
	}

	/**
	 * Returns the reference set in onEnable, or null before that.
	 */
	public static Main getPlugin() {
		return plugin;
	}
}
