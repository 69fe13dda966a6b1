package de.welvaza.essentials;

import de.welvaza.essentials.main.Main;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_8_R3.scoreboard.CraftScoreboard;
import org.junit.After;
import org.junit.Before;

/**
 * Starts the stand-in server in the test's folder (target/server) and loads the plug-in from its
 * plugin.yml on the class path, with the PermissionsEx stand-in, as a server start does.
 */
public abstract class ServerTestBase {
	protected CraftServer server;
	protected ByteArrayOutputStream console;
	private PrintStream stdout;

	@Before
	public void startServer() throws Exception {
		if (stdout == null) {
			stdout = System.out;
		}
		console = new ByteArrayOutputStream();
		System.setOut(new PrintStream(console, true, "UTF-8"));
		// The plug-in keeps these in memory; a new server process starts with them empty.
		Main.spymsg.clear();
		Main.mutemsg.clear();
		Main.lastSentMessage.clear();
		server = new CraftServer();
		Bukkit.setServer(server);
		server.getPluginManager().loadPlugins(getClass().getClassLoader());
		server.getPluginManager().enablePlugins();
	}

	@After
	public void stopServer() {
		server.getPluginManager().disablePlugins();
		System.setOut(stdout);
	}

	protected String consoleText() throws Exception {
		return console.toString("UTF-8");
	}

	protected void console(String line) {
		server.dispatchCommand(server.getConsoleSender(), line);
	}

	/** A player who joins holding the given nodes. */
	protected CraftPlayer join(String name, String... nodes) {
		for (String node : nodes) {
			console("pex user " + name + " add " + node);
		}
		return server.join(name);
	}

	protected void ticks(int n) {
		for (int i = 0; i < n; i++) {
			server.tick();
		}
	}

	protected CraftWorld world() {
		return (CraftWorld) server.getWorld("world");
	}

	protected static String last(CraftPlayer p) {
		List<String> messages = p.getMessages();
		return messages.isEmpty() ? null : messages.get(messages.size() - 1);
	}

	protected static List<String> sidebar(CraftPlayer p) {
		return ((CraftScoreboard) p.getScoreboard()).getSidebar();
	}
}
