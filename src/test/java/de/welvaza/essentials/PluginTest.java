/*
 * Checks start-up and shutdown, three player commands, the tab header and footer, and the MySQL
 * player table, each against a fresh server from the base class. Several tests disable the
 * plug-in, alter config.yml, mysql.yml or the database, and call startServer again to watch a
 * second enable. Files they change are removed or restored in finally blocks, so the next start
 * writes or reads the usual defaults.
 */
package de.welvaza.essentials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import de.welvaza.essentials.main.Main;
import de.welvaza.essentials.mysql.MySQL;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import org.bukkit.FireworkEffect;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Firework;
import org.bukkit.inventory.meta.FireworkMeta;
import org.junit.Test;

/** Enable and disable, the three commands and the tab list that the first commit lacked, and MySQL. */
public class PluginTest extends ServerTestBase {
	private static final File CONFIG = new File("plugins/Miniessentials/config.yml");

	/**
	 * The 23 command names the enable step must give an executor.
	 */
	private static final String[] COMMANDS = {"msg", "msgspy", "r", "mutemsg", "broadcast", "firework", "rang", "dev",
			"chatclear", "heal", "fly", "tp", "tphere", "gamemode", "vanish", "build", "day", "night", "sun", "storm",
			"rain", "morning", "essentialsreload"};

	@Test
	public void enableWritesTheFilesAndRegistersEveryCommandAndDisableClosesMySQL() throws Exception {
		// The plug-in is disabled and its files deleted before a restart, so the checks below see
		// files written by that enable.
		server.getPluginManager().disablePlugins();
		CONFIG.delete();
		new File("plugins/CraftHub.example/ReadMe.txt").delete();
		new File("plugins/CraftHub.example/permissions.yml").delete();
		startServer();

		assertTrue(new String(Files.readAllBytes(CONFIG.toPath()), StandardCharsets.UTF_8).contains("Header: '&5Miniessentials'"));
		assertTrue(new File("plugins/CraftHub.example/ReadMe.txt").exists());
		assertTrue(new File("plugins/CraftHub.example/permissions.yml").exists());
		Main plugin = (Main) server.getPluginManager().getPlugin("Miniessentials");
		for (String name : COMMANDS) {
			PluginCommand command = server.getPluginCommand(name);
			// Each executor must be an object other than the plug-in itself.
			assertNotSame(name, plugin, command.getExecutor());
		}
		assertTrue(consoleText().contains("Miniessentials §7v.1.0 erfolgreich Aktiviert!"));
		assertTrue(MySQL.isConnected());

		server.getPluginManager().disablePlugins();
		// Disabling closes the connection, which MySQL.close marks by setting con back to null.
		assertFalse(MySQL.isConnected());
		assertTrue(consoleText().contains("Miniessentials §7v.1.0 erfolgreich Deaktiviert!"));
	}

	@Test
	public void chatClearEmptiesEveryChatThenNamesWhoClearedIt() {
		CraftPlayer alice = join("Alice", "essentials.chatclear");
		CraftPlayer bob = join("Bob");
		bob.getMessages().clear();
		alice.chat("/chatclear");
		// One hundred blank lines plus the closing broadcast give 101.
		assertEquals(101, bob.getMessages().size());
		assertEquals(" ", bob.getMessages().get(99));
		assertEquals(Main.Prefix + "§6Der Chat wurde von §cAlice§6 geleert!", last(bob));

		bob.chat("/chatclear");
		assertEquals(Main.NoPerms, last(bob));
	}

	@Test
	public void configReloadReadsTheConfigAgainAndRefreshesEveryScoreboard() throws Exception {
		CraftPlayer alice = join("Alice", "essentials.reloadconfig");
		CraftPlayer bob = join("Bob");
		String config = new String(Files.readAllBytes(CONFIG.toPath()), StandardCharsets.UTF_8);
		try {
			// Only the header text is changed, so the reload must pick it up from the edited file.
			Files.write(CONFIG.toPath(), config.replace("&5Miniessentials'", "&5Neu'").getBytes(StandardCharsets.UTF_8));
			alice.chat("/essentialsreload");
			// Bob did not run the command, yet his sidebar title shows the new header.
			assertEquals("§5Neu", sidebar(bob).get(0));
			assertEquals(Main.Prefix + "§6Die Config wurde §aneu geladen!", last(alice));
		} finally {
			// Deleting the file lets the next setConfig write the defaults again.
			CONFIG.delete();
		}
		bob.chat("/essentialsreload");
		assertEquals(Main.NoPerms, last(bob));
	}

	@Test
	public void fireworkLaunchesAtTheSender() throws Exception {
		CraftPlayer alice = join("Alice", "essentials.firework");
		alice.teleport(new org.bukkit.Location(world(), 3, 70, 4));
		alice.chat("/firework");
		// The firework is the only entity, spawned at the sender's position.
		Firework firework = (Firework) world().getEntities().get(0);
		assertEquals(alice.getLocation().toString(), firework.getLocation().toString());
		FireworkMeta meta = firework.getFireworkMeta();
		assertEquals(1, meta.getPower());
		assertEquals(FireworkEffect.Type.BALL_LARGE, meta.getEffects().get(0).getType());

		console("firework");
		assertTrue(consoleText().contains("Du musst ein Spieler sein!"));
	}

	@Test
	public void joinSendsTheConfiguredTabHeaderAndFooter() {
		CraftPlayer alice = join("Alice");
		String header = alice.getHandle().playerConnection.getTabHeader();
		assertTrue(header, header.startsWith("\n     §8§m>-----------<§r §5§lMiniessentials"));
		assertTrue(alice.getHandle().playerConnection.getTabFooter().contains("§7Teamspeak §8- Deine Teamspeak IP"));
	}

	@Test
	public void enableCreatesThePlayerTableAndJoinStoresThePlayerOnce() throws Exception {
		// Dropping the table and restarting shows that enable runs createTable again.
		try (Statement st = MySQL.con.createStatement()) {
			st.executeUpdate("DROP TABLE Players");
		}
		server.getPluginManager().disablePlugins();
		startServer();
		String uuid = server.join("Dora").getUniqueId().toString();
		assertEquals(1, rows(uuid));
		server.quit(server.getPlayer("Dora"));
		// Rejoining finds the UUID already stored, so createPlayer adds no second row.
		server.join("Dora");
		assertEquals(1, rows(uuid));
	}

	@Test
	public void withoutTheDatabaseTheOtherJobsGoOn() throws Exception {
		server.getPluginManager().disablePlugins();
		File settings = new File("plugins/Miniessentials/mysql.yml");
		String saved = new String(Files.readAllBytes(settings.toPath()), StandardCharsets.UTF_8);
		try {
			// Port 1 makes connect fail, so the start-up goes on without a connection.
			Files.write(settings.toPath(), saved.replace("3306", "1").getBytes(StandardCharsets.UTF_8));
			startServer();
			assertTrue(consoleText().contains("MySQL Verbindung fehlgeschlagen"));
			CraftPlayer alice = join("Alice", "essentials.heal.own");
			// The tab list and /heal still work although every MySQL call is skipped.
			assertNotNull(alice.getHandle().playerConnection.getTabHeader());
			alice.setHealth(3);
			alice.chat("/heal");
			assertEquals(20, alice.getHealth(), 0);
		} finally {
			// The saved settings are written back so later starts connect again.
			Files.write(settings.toPath(), saved.getBytes(StandardCharsets.UTF_8));
		}
	}

	/**
	 * Counts the rows for one UUID straight through the connection the plug-in holds.
	 */
	private static int rows(String uuid) throws Exception {
		try (PreparedStatement st = MySQL.con.prepareStatement("SELECT COUNT(*) FROM Players WHERE UUID = ?")) {
			st.setString(1, uuid);
			try (ResultSet rs = st.executeQuery()) {
				rs.next();
				return rs.getInt(1);
			}
		}
	}
}
