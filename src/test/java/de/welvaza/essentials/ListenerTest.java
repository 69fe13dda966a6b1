/*
 * Drives the plug-in's listeners: each test joins named players, changes nodes or groups with pex
 * console commands, then checks chat lines, sidebars, teams and locations. Some tests count ticks
 * because updates land after a delay, and the command tests tell a blocked command from one let
 * through by which reply arrives.
 */
package de.welvaza.essentials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.welvaza.essentials.main.Main;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.Test;

/** Join, quit, kick, sneak, the periodic refresh, the command guards, chat, signs and books. */
public class ListenerTest extends ServerTestBase {
	/**
	 * The server's own reply; seeing it means the plug-in let the command pass rather than
	 * refusing it.
	 */
	private static final String UNKNOWN = "Unknown command. Type \"/help\" for help.";

	@Test
	public void joinIsSilentGoesToTheSpawnAndRebuildsEveryScoreboard() throws Exception {
		// A spawn file placed where the join handling reads the spawn point; the finally block
		// removes it so later tests start without one.
		File spawn = new File("plugins/CraftHub.example/spawn.yml");
		Files.write(spawn.toPath(), "Spawn:\n  World: world\n  X: 10.5\n  Y: 70.0\n  Z: -5.5\n".getBytes(StandardCharsets.UTF_8));
		try {
			CraftPlayer alice = join("Alice");
			CraftPlayer bob = join("Bob");
			assertEquals("world 10.5/70.0/-5.5 yaw=0.0 pitch=0.0", bob.getLocation().toString());
			assertEquals(Main.Prefix + "§6Du wurdest zum §cSpawn §6teleportiert!", last(bob));
			assertEquals(1, alice.getMessages().stream().filter(m -> m.contains("§cSpawn")).count());
			assertTrue(alice.getMessages().stream().noneMatch(m -> m.contains("joined the game")));
			assertTrue(sidebar(alice).contains("§8» §a2§8/§c20"));
			assertTrue(alice.getScoreboard().getTeam("0015Spieler").getEntries().contains("Bob"));
		} finally {
			spawn.delete();
		}
	}

	@Test
	public void quitAndKickAreSilentAndRebuildTheScoreboardsOneTickLater() {
		CraftPlayer alice = join("Alice");
		CraftPlayer bob = join("Bob");
		CraftPlayer carol = join("Carol");
		server.quit(bob);
		// The sidebar is read one tick after each leave, since that is when the rebuild happens;
		// three players minus one gives two.
		ticks(1);
		assertTrue(sidebar(alice).contains("§8» §a2§8/§c20"));
		carol.kickPlayer("weg");
		ticks(1);
		assertTrue(sidebar(alice).contains("§8» §a1§8/§c20"));
		assertTrue(alice.getMessages().stream().noneMatch(m -> m.contains("left the game")));
	}

	@Test
	public void sneakingRebuildsEveryScoreboard() {
		CraftPlayer alice = join("Alice");
		CraftPlayer bob = join("Bob");
		console("pex user Bob group set Admin");
		// Changing the group alone leaves the sidebar as it was; only the sneak toggle below makes
		// it show Admin.
		assertFalse(sidebar(alice).contains("§8» §cAdmin"));
		server.toggleSneak(bob);
		assertTrue(sidebar(alice).contains("§8» §cAdmin"));
	}

	@Test
	public void everyTenTicksTheRankTeamsAndTabListAreRefreshed() {
		CraftPlayer alice = join("Alice");
		join("Bob");
		console("pex user Bob group set Moderator");
		// After nine ticks the team is still stale, and the tenth tick brings the refresh.
		ticks(9);
		assertFalse(alice.getScoreboard().getTeam("0004Moderator").getEntries().contains("Bob"));
		ticks(1);
		assertTrue(alice.getScoreboard().getTeam("0004Moderator").getEntries().contains("Bob"));
	}

	@Test
	public void hiddenServerCommandsAreRefusedUnlessAllowed() {
		CraftPlayer bob = join("Bob");
		CraftPlayer carol = join("Carol", "essentials.cmd");
		CraftPlayer alice = join("Alice");
		alice.setOp(true);
		// Each of these, including namespaced and argument forms, gets the plug-in's refusal and
		// never the server's unknown reply.
		for (String command : new String[] {"/pl", "/plugins", "/?", "/ver", "/help", "/op Bob", "/stop", "/me hi", "/bukkit:about"}) {
			bob.getMessages().clear();
			bob.chat(command);
			assertEquals(command, "§cDieser Befehl existiert nicht!", last(bob));
			assertFalse(command, bob.getMessages().contains(UNKNOWN));
		}
		// The essentials.cmd node or op status lets /pl through, so the server answers with its
		// unknown reply.
		carol.chat("/pl");
		alice.chat("/pl");
		assertEquals(UNKNOWN, last(carol));
		assertEquals(UNKNOWN, last(alice));
	}

	@Test
	public void reloadIsRefusedUnlessAllowed() {
		CraftPlayer bob = join("Bob");
		CraftPlayer carol = join("Carol", "essentials.reload");
		bob.chat("/rl");
		assertEquals(Arrays.asList("§cDieser Befehl existiert nicht!"), bob.getMessages());
		carol.chat("/reload");
		// With essentials.reload the command passes on to the server unchanged.
		assertEquals(Arrays.asList(UNKNOWN), carol.getMessages());
	}

	@Test
	public void chatUsesTheRankFormatAndColoursOnlyWithThePermission() {
		CraftPlayer alice = join("Alice", "essentials.color.chat", "essentials.rang");
		CraftPlayer bob = join("Bob");
		alice.chat("/rang Alice hero");
		alice.chat("&cHallo 100%");
		// With the colour node &c turns into §c, placed after the message colour of the Hero rank
		// that /rang just set; the percent sign comes through as written.
		assertEquals("§8[§6Hero§8] §6Alice§8 » §6§cHallo 100%", last(bob));
		bob.chat("&cHallo");
		// Without the colour node the ampersand stays and the line uses the plain server format.
		assertEquals("<Bob> &cHallo", last(alice));
		// The first group in the chain sets the format, not the last.
		console("pex user Alice group set Owner");
		console("pex user Alice group add Spieler");
		alice.chat("Hallo");
		assertEquals("§8[§4Owner§8] §4Alice§8 » §a§lHallo", last(bob));
	}

	@Test
	public void signColoursNeedTheSignNode() {
		CraftPlayer alice = join("Alice", "essentials.color.sign");
		CraftPlayer bob = join("Bob");
		// Three lines are given and four come back, the last empty; the trailing ampersand on the
		// third line is turned into § as well.
		assertEquals(Arrays.asList("§cHi", "", "§l§", ""), Arrays.asList(server.writeSign(alice, "&cHi", "", "&l&")));
		assertEquals("&cHi", server.writeSign(bob, "&cHi")[0]);
	}

	@Test
	public void bookColoursNeedTheBookOrTheWildcardNode() {
		CraftPlayer alice = join("Alice", "essentials.color.*");
		CraftPlayer bob = join("Bob", "essentials.color.book");
		CraftPlayer carol = join("Carol");
		assertEquals(Arrays.asList("§cEins", "§aZwei"), server.editBook(alice, Arrays.asList("&cEins", "&aZwei")));
		assertEquals(Arrays.asList("§cEins"), server.editBook(bob, Arrays.asList("&cEins")));
		assertEquals(Arrays.asList("&cEins"), server.editBook(carol, Arrays.asList("&cEins")));
	}
}
