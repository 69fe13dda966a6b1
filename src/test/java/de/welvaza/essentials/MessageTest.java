/*
 * Exercises the private-message commands: /msg and /r deliver a tagged line to the target and an
 * echo to the sender, each side labelled by rank, while /mutemsg, the msg.mute node and /msgspy
 * decide who else receives a copy or who is blocked. The base class clears the spy, mute and
 * last-partner sets before each test, so reply partners and toggles start empty.
 */
package de.welvaza.essentials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.welvaza.essentials.main.Main;

import java.util.Arrays;

import org.bukkit.Sound;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.Test;

import ru.tehkode.permissions.bukkit.PermissionsEx;

/** /msg, /r, /mutemsg and /msgspy. */
public class MessageTest extends ServerTestBase {
	/**
	 * Prefix of every message line these commands send; spy lines use their own tag.
	 */
	private static final String TAG = "§8[§cM§6S§7G§8] ";

	@Test
	public void msgReachesTheTargetWithTheSendersRankAndBothSidesCanReply() {
		CraftPlayer alice = join("Alice", "essentials.msg");
		CraftPlayer bob = join("Bob", "essentials.msg");
		console("pex user Alice group set Admin");
		alice.chat("/msg Bob hi there");
		assertEquals(TAG + "§cAdmin: Alice §8--> §aDir§8 »§7 hi there", last(bob));
		assertEquals(Arrays.asList(TAG + "§aDu §8--> §8Spieler: Bob§8 »§7 hi there"), alice.getMessages());
		// The receiver also hears a sound, recorded as the first one played in the world.
		assertEquals(Sound.ORB_PICKUP, world().getPlayedSounds().get(0).sound);

		alice.chat("/r noch was");
		// A /r text arrives with a trailing space and no leading one, unlike /msg; the reply
		// partner was set by the /msg above.
		assertEquals(TAG + "§cAdmin: Alice §8--> §aDir§8 »§7noch was ", last(bob));
		bob.chat("/r danke");
		// Bob can answer with /r because receiving the /msg made Alice his partner.
		assertEquals(TAG + "§8Spieler: Bob §8--> §aDir§8 »§7danke ", last(alice));
		assertEquals(TAG + "§aDu §8--> §cAdmin: Alice§8 »§7danke ", last(bob));
	}

	@Test
	public void msgRefusesWithoutPermissionUnknownPlayersAMissingTextAndTheConsole() throws Exception {
		CraftPlayer alice = join("Alice", "essentials.msg");
		CraftPlayer bob = join("Bob");
		alice.chat("/msg Bob");
		assertEquals(TAG + "§cBenutze /msg <spieler> <nachricht>!", last(alice));
		alice.chat("/msg Zed hallo");
		assertEquals(Main.Prefix + "§cSpieler nicht gefunden!", last(alice));
		bob.chat("/msg Alice hallo");
		assertTrue(bob.getMessages().contains(Main.NoPerms));
		assertTrue(alice.getMessages().stream().noneMatch(m -> m.endsWith("hallo")));
		// From the console the command only answers that a player is needed.
		console("msg Alice hallo");
		assertTrue(consoleText().contains("Du musst ein Spieler sein!"));
	}

	@Test
	public void theFirstMatchingGroupLabelsTheMessage() {
		CraftPlayer alice = join("Alice", "essentials.msg");
		CraftPlayer bob = join("Bob");
		// Beta yields no label, so the label comes from Hero, the next group in the list.
		PermissionsEx.getUser(bob).setGroups(new String[] {"Beta", "Hero"});
		alice.chat("/msg Bob hallo");
		assertEquals(TAG + "§aDu §8--> §6Hero: Bob§8 »§7 hallo", last(alice));
	}

	@Test
	public void muteMsgTogglesWhetherMessagesReachThePlayer() {
		CraftPlayer alice = join("Alice", "essentials.msg");
		CraftPlayer bob = join("Bob", "essentials.msg.allowmute");
		bob.chat("/mutemsg");
		assertEquals(TAG + "§6MSG-Mute §aAktiviert!", last(bob));
		alice.chat("/msg Bob hallo");
		// A muted receiver gets nothing and the sender is told messages are not allowed.
		assertTrue(alice.getMessages().contains(TAG + "§8Spieler: Bob §7erlaubt keine MSG Nachrichten!"));
		assertFalse(last(bob).endsWith("hallo"));

		bob.chat("/mutemsg");
		assertEquals(TAG + "§6MSG-Mute §cDeaktiviert!", last(bob));
		alice.chat("/msg Bob hallo");
		assertTrue(last(bob).endsWith("hallo"));

		alice.chat("/mutemsg");
		assertTrue(alice.getMessages().contains(Main.NoPerms));
	}

	@Test
	public void spiesWhoTurnedMsgSpyOnGetOneCopyAndTheSenderOneEcho() {
		// Alice holds the spy node but never turned spy on, so she gets only her echo; Dave holds
		// it too and receives nothing.
		CraftPlayer alice = join("Alice", "essentials.msg", "msg.see");
		join("Bob");
		CraftPlayer carol = join("Carol", "msg.see");
		CraftPlayer dave = join("Dave", "msg.see");
		carol.chat("/msgspy");
		assertEquals("§8[§cM§6S§7G§5Spy§8]§a Aktiviert", carol.getMessages().get(0));
		carol.getMessages().clear();
		alice.chat("/msg Bob hallo");
		assertEquals(Arrays.asList("§8[§cM§6S§7G§5Spy§8]§7 Alice §8--> Bob§8 »§7 hallo"), carol.getMessages());
		assertTrue(dave.getMessages().isEmpty());
		assertEquals(1, alice.getMessages().size());

		carol.chat("/msgspy");
		assertTrue(carol.getMessages().contains("§8[§cM§6S§7G§5Spy§8]§c Deaktiviert"));
		carol.getMessages().clear();
		alice.chat("/msg Bob noch was");
		assertTrue(carol.getMessages().isEmpty());

		CraftPlayer eve = join("Eve");
		eve.chat("/msgspy");
		assertTrue(eve.getMessages().contains(Main.NoPerms));
	}

	@Test
	public void replyNeedsAPartnerWhoIsOnlineAndAllowsMessages() {
		CraftPlayer alice = join("Alice", "essentials.msg");
		// msg.mute blocks replies only: the /msg below still arrives, while the following /r is
		// refused.
		CraftPlayer bob = join("Bob", "msg.mute");
		alice.chat("/r hallo");
		assertTrue(alice.getMessages().contains(TAG + "§7Du hast keine Nachricht erhalten"));
		alice.chat("/msg Bob hallo");
		alice.chat("/r noch was");
		assertTrue(alice.getMessages().contains(TAG + "§8Spieler: Bob §7erlaubt keine MSG Nachrichten!"));
		assertTrue(last(bob).endsWith("hallo"));
		server.quit(bob);
		alice.chat("/r hallo");
		// Once Bob has left, the stored partner still exists but /r reports him offline.
		assertEquals(TAG + "§7Der Spieler ging vor kurzem Offline!", last(alice));
	}
}
