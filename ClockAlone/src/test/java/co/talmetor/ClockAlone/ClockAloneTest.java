/*
 * Checks, through the stub server, which players can see which after the ClockAlone plugin reacts
 * to clicks or to a vanish call. JUnit builds a new instance for each test, so every test starts
 * with a fresh server holding alice (with clockalone.use) and bob (with no permission), and the
 * plugin is loaded and enabled again before it.
 */
package co.talmetor.ClockAlone;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.Before;
import org.junit.Test;

public class ClockAloneTest {
	private final Server server = new Server();
	private final Player alice = server.join("alice", "clockalone.use");
	private final Player bob = server.join("bob");
	private ClockAlone plugin;

	@Before
	public void enable() throws Exception {
		// Reads plugin.yml from the compiled classes to find the main class, so the plugin must be
		// built before the tests run.
		plugin = (ClockAlone) server.getPluginManager().loadPlugin(new File("target/classes"));
		plugin.onEnable();
	}

	private void click(Player player, Action action) throws Exception {
		server.getPluginManager().callEvent(new PlayerInteractEvent(player, action));
	}

	@Test
	public void watchInTheAirHidesAllButBypassThenShowsThemAgain() throws Exception {
		Player carol = server.join("carol", "clockalone.bypass");
		alice.setItemInHand(new ItemStack(Material.WATCH));
		click(alice, Action.RIGHT_CLICK_AIR);
		assertFalse(alice.canSee(bob));
		assertTrue(alice.canSee(carol));
		// A second air click shows bob again and a third hides him, so each click flips the state.
		click(alice, Action.RIGHT_CLICK_AIR);
		assertTrue(alice.canSee(bob));
		click(alice, Action.RIGHT_CLICK_AIR);
		assertFalse(alice.canSee(bob));
	}

	@Test
	public void emptyHandBlockClickOrNoPermissionChangeNothing() throws Exception {
		// Players start holding AIR, so this click has no watch.
		click(alice, Action.RIGHT_CLICK_AIR);
		assertTrue(alice.canSee(bob));
		alice.setItemInHand(new ItemStack(Material.WATCH));
		click(alice, Action.RIGHT_CLICK_BLOCK);
		assertTrue(alice.canSee(bob));
		bob.setItemInHand(new ItemStack(Material.WATCH));
		click(bob, Action.RIGHT_CLICK_AIR);
		assertTrue(bob.canSee(alice));
	}

	@Test
	public void enableVanishHidesFromAllButShowVanished() {
		Player carol = server.join("carol", "simplevanish.showvanished");
		plugin.enableVanish(bob);
		assertFalse(alice.canSee(bob));
		assertTrue(carol.canSee(bob));
	}
}
