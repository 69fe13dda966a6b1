/*
 * Covers the staff commands one by one: each test joins players holding chosen nodes, runs the
 * command as a player or from the console, and checks the world, game mode, health, visibility or
 * chat lines that result. Most tests end with a player lacking the node, who gets Main.NoPerms
 * while the state stays unchanged. Where a command can act on another player, the tests also check
 * the unknown-name answer and the node the other form needs.
 */
package de.welvaza.essentials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.welvaza.essentials.main.Main;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.Test;

import ru.tehkode.permissions.bukkit.PermissionsEx;

/** /broadcast, /rang, /dev, /heal, /fly, /tp, /tphere, /gamemode, /vanish, /build, time and weather. */
public class StaffCommandTest extends ServerTestBase {

	@Test
	public void broadcastReachesEveryoneFromAPlayerOrTheConsole() {
		CraftPlayer alice = join("Alice", "essentials.broadcast");
		CraftPlayer bob = join("Bob");
		// /bc works as well as /broadcast; the text arrives after the prefix with a leading space.
		alice.chat("/bc Hallo Welt");
		assertEquals("§4§lDurchsage §8» §a§l Hallo Welt", last(bob));
		// The console may broadcast too, unlike most commands here.
		console("broadcast Server");
		assertEquals("§4§lDurchsage §8» §a§l Server", last(alice));
		alice.chat("/broadcast");
		assertTrue(alice.getMessages().contains(Main.Prefix + "§cBenutze /bc <nachricht>"));
		bob.chat("/bc hi");
		assertTrue(bob.getMessages().contains(Main.NoPerms));
		// Bob's refused broadcast never reached Alice.
		assertFalse(last(alice).endsWith("hi"));
	}

	@Test
	public void rangSetsTheGroupAndCelebratesStaffRanks() {
		CraftPlayer alice = join("Alice", "essentials.rang");
		CraftPlayer bob = join("Bob");
		// The player and group names are written in lower case here, yet Bob ends up in Admin and
		// the messages show them as Bob and Admin.
		alice.chat("/rang bob admin");
		assertTrue(PermissionsEx.getUser(bob).inGroup("Admin"));
		assertTrue(alice.getMessages().contains(Main.Prefix + "§6Du hast den Rang von §4Bob §6zu §cAdmin §6geändert."));
		assertTrue(bob.getMessages().contains(Main.Prefix + "§6Dein Rang wurde von §4Alice§6 zu §cAdmin §6geändert."));
		assertTrue(bob.getMessages().contains(Main.Prefix + "§6Der Spieler §eBob§6 ist jetzt offizieller §cAdmin!"));
		// Admin counts as a staff rank: two wither sounds play and one firework is spawned as the
		// only entity.
		assertEquals(2, world().getPlayedSounds().stream().filter(s -> s.sound == Sound.WITHER_DEATH).count());
		assertEquals(1, world().getEntities().size());

		// Titan is set without any celebration, so the entity count stays at one.
		alice.chat("/rang Bob Titan");
		assertTrue(PermissionsEx.getUser(bob).inGroup("Titan"));
		assertEquals(1, world().getEntities().size());
		// An unknown group name leaves the player's groups as they were.
		alice.chat("/rang Bob Kaiser");
		assertTrue(alice.getMessages().contains(Main.Prefix + "§cEs konnte keine Pex Gruppe mit diesem Namen gefunden werden"));
		assertTrue(PermissionsEx.getUser(bob).inGroup("Titan"));
	}

	@Test
	public void rangRefusesWithoutPermissionUnknownPlayersWrongArgumentsAndTheConsole() throws Exception {
		CraftPlayer alice = join("Alice", "essentials.rang");
		CraftPlayer bob = join("Bob");
		alice.chat("/rang Bob");
		assertTrue(alice.getMessages().contains(Main.Prefix + "§cBenutze /rang <Name> <Pex-Gruppe>"));
		alice.chat("/rang Zed Admin");
		assertTrue(alice.getMessages().contains(Main.Prefix + "§cSpieler nicht gefunden!"));
		// Bob lacks essentials.rang, so even setting his own rank is refused.
		bob.chat("/rang Bob Owner");
		assertTrue(bob.getMessages().contains(Main.NoPerms));
		assertFalse(PermissionsEx.getUser(bob).inGroup("Owner"));
		console("rang Bob Owner");
		assertTrue(consoleText().contains("Du musst ein Spieler sein!"));
		assertFalse(PermissionsEx.getUser(bob).inGroup("Owner"));
	}

	@Test
	public void devShowsFiveLinesOfCredits() {
		CraftPlayer alice = join("Alice");
		alice.chat("/dev");
		// The second message holds the author credit and the fifth the closing rule.
		assertEquals("§7  Plugin erstellt von: §5Pluginautor", alice.getMessages().get(1));
		assertEquals("§8§m>----------------------------------< §r", alice.getMessages().get(4));
	}

	@Test
	public void healRestoresHealthAndFoodOfTheSenderOrAnotherPlayer() {
		// heal.* covers healing others; heal.own alone covers only the sender.
		CraftPlayer alice = join("Alice", "essentials.heal.*");
		CraftPlayer bob = join("Bob", "essentials.heal.own");
		alice.setHealth(4);
		alice.setFoodLevel(2);
		alice.chat("/heal");
		// Both health and food are raised to 20.
		assertEquals(20, alice.getHealth(), 0);
		assertEquals(20, alice.getFoodLevel());
		assertEquals(Main.Prefix + "§6Du wurdest Geheilt!", last(alice));
		bob.setHealth(1);
		alice.chat("/heal Bob");
		assertEquals(20, bob.getHealth(), 0);
		assertTrue(bob.getMessages().contains(Main.Prefix + "§6Du wurdest von §cAlice§6 geheilt!"));

		alice.setHealth(1);
		// With heal.own only, healing another player is refused and health stays at 1.
		bob.chat("/heal Alice");
		assertEquals(1, alice.getHealth(), 0);
		assertTrue(bob.getMessages().contains(Main.NoPerms));
		// For an unknown name the answer is the not-found line rather than NoPerms.
		bob.chat("/heal Zed");
		assertTrue(bob.getMessages().contains(Main.Prefix + "§cSpieler nicht gefunden!"));
	}

	@Test
	public void flyTogglesFlightBothWaysForTheSenderOrAnotherPlayer() {
		CraftPlayer alice = join("Alice", "essentials.fly.own");
		CraftPlayer bob = join("Bob", "essentials.fly.own", "essentials.fly.other");
		alice.chat("/fly");
		assertTrue(alice.getAllowFlight() && alice.isFlying());
		// A second /fly turns off both flight permission and flying.
		alice.chat("/fly");
		assertFalse(alice.getAllowFlight() || alice.isFlying());
		// With fly.own and fly.other, Bob switches Alice's flight on and she is told.
		bob.chat("/fly Alice");
		assertTrue(alice.isFlying());
		assertTrue(alice.getMessages().contains(Main.Prefix + "§6Dein Flugmodus wurde §aAktiviert!"));
	}

	@Test
	public void flyForAnotherPlayerNeedsTheOwnAndTheOtherNode() {
		// Neither fly.other alone nor fly.own alone allows the other form; both are refused and
		// nobody flies.
		CraftPlayer alice = join("Alice", "essentials.fly.other");
		CraftPlayer bob = join("Bob", "essentials.fly.own");
		alice.chat("/fly Bob");
		bob.chat("/fly Alice");
		assertFalse(alice.isFlying() || bob.isFlying());
		assertTrue(alice.getMessages().contains(Main.NoPerms));
		assertTrue(bob.getMessages().contains(Main.NoPerms));
	}

	@Test
	public void tpMovesTheSenderToTheTargetWithBlindnessAndAClick() {
		CraftPlayer alice = join("Alice", "essentials.tp");
		CraftPlayer bob = join("Bob");
		bob.teleport(new Location(world(), 10, 70, -3));
		alice.chat("/tp Bob");
		assertEquals(bob.getLocation().toString(), alice.getLocation().toString());
		// The teleport adds blindness lasting 25 ticks and plays a click at the target's location.
		PotionEffect effect = alice.getActivePotionEffects().iterator().next();
		assertEquals(PotionEffectType.BLINDNESS, effect.getType());
		assertEquals(25, effect.getDuration());
		CraftWorld.PlayedSound click = world().getPlayedSounds().get(0);
		assertEquals(Sound.CLICK, click.sound);
		assertEquals(bob.getLocation().toString(), click.location.toString());

		// Teleporting to oneself is refused with its own message.
		alice.chat("/tp Alice");
		assertTrue(alice.getMessages().contains(Main.Prefix + "§cDu kannst dich nicht zu dir selbst teleportieren!"));
		bob.chat("/tp Alice");
		assertEquals(Main.NoPerms, last(bob));
	}

	@Test
	public void tphereBringsTheTargetToTheSender() {
		// The teleport.* wildcard covers /tphere.
		CraftPlayer alice = join("Alice", "essentials.teleport.*");
		CraftPlayer bob = join("Bob");
		alice.teleport(new Location(world(), -8, 80, 2));
		alice.chat("/tphere Bob");
		assertEquals(alice.getLocation().toString(), bob.getLocation().toString());
		assertTrue(bob.getMessages().contains(Main.Prefix + "§6Du wurdest zu §cAlice§6 teleportiert!"));
	}

	@Test
	public void gamemodeSetsTheModeOfTheSenderAnotherPlayerOrFromTheConsole() {
		CraftPlayer alice = join("Alice", "essentials.gamemode.own", "essentials.gamemode.other");
		CraftPlayer bob = join("Bob");
		// Modes are chosen by number: 0 survival, 1 creative, 2 adventure, 3 spectator, as the
		// assertions below show.
		alice.chat("/gamemode 1");
		assertEquals(GameMode.CREATIVE, alice.getGameMode());
		alice.chat("/gamemode 3 Bob");
		assertEquals(GameMode.SPECTATOR, bob.getGameMode());
		assertEquals(Main.Prefix + "§6Spielmodus §cZuschauer §6für §4Bob§6 gesetzt.", last(bob));
		// Arguments after the player name are ignored.
		alice.chat("/gamemode 1 Bob more args");
		assertEquals(GameMode.CREATIVE, bob.getGameMode());
		// The console names the player and needs no node.
		console("gamemode 2 Bob");
		assertEquals(GameMode.ADVENTURE, bob.getGameMode());
		alice.chat("/gamemode 0");
		assertEquals(GameMode.SURVIVAL, alice.getGameMode());
	}

	@Test
	public void gamemodeRefusesBadModesUnknownPlayersAndMissingNodes() throws Exception {
		CraftPlayer alice = join("Alice", "essentials.gamemode.own");
		CraftPlayer bob = join("Bob");
		// Only 0 to 3 are accepted; 5 gets the usage line.
		alice.chat("/gamemode 5");
		assertTrue(alice.getMessages().contains(Main.Prefix + "§cBenutze /gamemode <0,1,2,3> <spieler>"));
		// gamemode.own alone does not allow naming another player.
		alice.chat("/gamemode 1 Bob");
		assertEquals(Main.NoPerms, last(alice));
		bob.chat("/gamemode 1");
		assertEquals(Main.NoPerms, last(bob));
		assertEquals(GameMode.SURVIVAL, bob.getGameMode());
		console("gamemode 1");
		// From the console the mode alone is not enough; a player name is required.
		assertTrue(consoleText().contains(Main.Prefix + "§cBenutze§4 / gamemode <spieler>"));
		console("gamemode 1 Zed");
		assertTrue(consoleText().contains(Main.Prefix + "§cSpieler nicht gefunden!"));
	}

	@Test
	public void vanishHidesFromEveryoneAndShowsAgainWithTheListedNodes() {
		CraftPlayer alice = join("Alice", "essentials.vanish.own", "essentials.vanish.other");
		CraftPlayer bob = join("Bob");
		// Vanish hides the sender from other players, and a second call shows the sender again.
		alice.chat("/vanish");
		assertFalse(bob.canSee(alice));
		alice.chat("/vanish");
		assertTrue(bob.canSee(alice));
		// With vanish.other Alice hides Bob, so she can no longer see him.
		alice.chat("/vanish Bob");
		assertFalse(alice.canSee(bob));
		// Bob's refused /vanish leaves him hidden.
		bob.chat("/vanish");
		assertTrue(bob.getMessages().contains(Main.NoPerms));
		assertFalse(alice.canSee(bob));
	}

	@Test
	public void buildTogglesCreativeInAndAdventureOut() {
		CraftPlayer alice = join("Alice", "essentials.build.*");
		CraftPlayer bob = join("Bob", "essentials.build.own");
		// /build switches between creative and adventure on each call.
		alice.chat("/build");
		assertEquals(GameMode.CREATIVE, alice.getGameMode());
		alice.chat("/build");
		assertEquals(GameMode.ADVENTURE, alice.getGameMode());
		alice.chat("/build Bob");
		assertEquals(GameMode.CREATIVE, bob.getGameMode());
		// build.own does not cover another player; Alice was already in adventure, so only the
		// NoPerms line shows the refusal.
		bob.chat("/build Alice");
		assertEquals(GameMode.ADVENTURE, alice.getGameMode());
		assertTrue(bob.getMessages().contains(Main.NoPerms));
	}

	@Test
	public void timeCommandsSetTheWorldTime() {
		CraftPlayer alice = join("Alice", "essentials.time.*");
		CraftPlayer bob = join("Bob", "essentials.day");
		alice.chat("/night");
		// night sets 18000, morning 23000 and day 6000.
		assertEquals(18000, world().getTime());
		alice.chat("/morning");
		assertEquals(23000, world().getTime());
		bob.chat("/day");
		assertEquals(6000, world().getTime());
		// essentials.day allows only /day; the refused /night leaves the time at 6000.
		bob.chat("/night");
		assertEquals(6000, world().getTime());
		assertTrue(bob.getMessages().contains(Main.NoPerms));
	}

	@Test
	public void weatherCommandsSetStormAndThunder() {
		CraftPlayer alice = join("Alice", "essentials.weather.*");
		CraftPlayer bob = join("Bob", "essentials.sun");
		alice.chat("/storm");
		// storm turns on both storm and thunder, rain keeps the storm without thunder, and sun
		// clears both.
		assertTrue(world().hasStorm() && world().isThundering());
		alice.chat("/rain");
		assertTrue(world().hasStorm() && !world().isThundering());
		bob.chat("/storm");
		// essentials.sun covers only /sun.
		assertTrue(bob.getMessages().contains(Main.NoPerms));
		bob.chat("/sun");
		assertFalse(world().hasStorm() || world().isThundering());
	}
}
