/*
 * Checks the scoreboard built by ScoreAPI: the sidebar's lines and their order, the rank teams
 * with their prefixes and members, and the team helpers on a blank scoreboard. Groups are set
 * through the pex console command or PermissionsEx directly before the board is built.
 */
package de.welvaza.essentials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.welvaza.essentials.api.ScoreAPI;

import java.util.Arrays;

import org.bukkit.ChatColor;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;
import org.junit.Test;

import ru.tehkode.permissions.bukkit.PermissionsEx;

/** The sidebar, the rank teams with their tab-list prefixes, and the API's team calls. */
public class ScoreAPITest extends ServerTestBase {

	@Test
	public void setScoreboardBuildsTheSidebarByScoreAndTheRankTeams() {
		CraftPlayer alice = join("Alice");
		console("pex user Alice group set Supporter");
		ScoreAPI.setScoreboard(alice);
		// Read top to bottom; the blank rows differ in their number of spaces so each is a
		// separate entry.
		assertEquals(Arrays.asList("§5Miniessentials", "    ", "§7Nickname:", "§6Alice", "   ", "§7Rang:", "§8» §eSupporter",
				" ", "§7Online:", "§8» §a1§8/§c20", "  ", "§7Teamspeak:", "§8» Deine Teamspeak IP", ""), sidebar(alice));
		Team supporter = alice.getScoreboard().getTeam("0005Supporter");
		assertEquals("§e§lSup§r§7 ", supporter.getPrefix());
		assertEquals("§7", supporter.getSuffix());
		assertTrue(supporter.getEntries().contains("Alice"));
	}

	@Test
	public void youtuberAndYoutuberPlusTeamsTakeTheirOwnPrefix() {
		CraftPlayer alice = join("Alice");
		join("Bob");
		console("pex user Alice group set Youtuber");
		console("pex user Bob group set Youtuber+");
		// updateScoreboard alone places both players in their teams.
		ScoreAPI.updateScoreboard(alice);
		Scoreboard board = alice.getScoreboard();
		assertEquals("§5§lYT§r§7 ", board.getTeam("0007Youtuber").getPrefix());
		assertTrue(board.getTeam("0007Youtuber").getEntries().contains("Alice"));
		assertEquals("§5§lYT§c+§r§7 ", board.getTeam("0008Youtuber+").getPrefix());
		assertTrue(board.getTeam("0008Youtuber+").getEntries().contains("Bob"));
	}

	@Test
	public void theSidebarTakesOwnerFirstAndTheTeamsTakeAdminFirst() {
		CraftPlayer alice = join("Alice");
		// With Owner listed before Admin, the sidebar names Owner while the team goes to Admin, so
		// the two parts check the groups in different orders.
		PermissionsEx.getUser(alice).setGroups(new String[] {"Owner", "Admin"});
		ScoreAPI.setScoreboard(alice);
		assertTrue(sidebar(alice).contains("§8» §4Owner"));
		assertTrue(alice.getScoreboard().getTeam("0001Admin").getEntries().contains("Alice"));
	}

	@Test
	public void getTeamAndUpdateTeamCreateOrReuseTheTeamAndOverwriteItsTexts() {
		Scoreboard board = server.getScoreboardManager().getNewScoreboard();
		Team team = ScoreAPI.getTeam(board, "0001Admin", "a", "b");
		// A second getTeam with the same name returns the existing team and overwrites its prefix.
		assertEquals(team, ScoreAPI.getTeam(board, "0001Admin", "c", "d"));
		assertEquals("c", team.getPrefix());
		// updateTeam returns the colour's code as a string and adds it as the team's entry.
		assertEquals("§c", ScoreAPI.updateTeam(board, "line", "pre", "suf", ChatColor.RED));
		assertEquals("pre", board.getTeam("line").getPrefix());
		assertTrue(board.getTeam("line").getEntries().contains("§c"));
	}
}
