/*
 * Runs the plug-in end to end. Each test may write a config.yml into a temporary plugins folder,
 * then starts a Server that loads and enables the plug-in, feeds it typed lines and checks the
 * printed replies, the world's blocks and the players' inventories. The helpers share one server
 * and one output buffer, so start must come before any run.
 */
package de.pelrarix.timber;

import static org.junit.jupiter.api.Assertions.*;

import de.pelrarix.timber.plugin.Timber;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TimberTest {

	@TempDir
	File plugins;
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	Server server;

	/**
	 * The file has to exist before the Server is built, because its constructor enables the
	 * plug-in at once; with null no file is written and the plug-in writes its own defaults.
	 */
	void start(String config) throws Exception {
		if(config != null) {
			new File(plugins, "Timber").mkdirs();
			Files.write(new File(plugins, "Timber/config.yml").toPath(), config.getBytes("UTF-8"));
		}
		server = new Server(plugins, new PrintStream(out, true, "UTF-8"));
	}

	String run(String... lines) throws Exception {
		// Cleared first so the result holds only what these lines printed.
		out.reset();
		for(String line : lines) server.run(line);
		return out.toString("UTF-8");
	}

	ItemStack item(String player, int slot) {
		// Slot 0 is the main hand, the item that breaks blocks.
		return Bukkit.getPlayer(player).getInventory().slots[slot];
	}

	/* A trunk of four logs, branches along x and z, and a log that touches it only at an edge. */
	void tree() throws Exception {
		run("setblock 0 0 0 LOG", "setblock 0 1 0 LOG", "setblock 0 2 0 LOG_2", "setblock 0 3 0 LOG",
				"setblock 1 2 0 LOG", "setblock -1 2 0 LOG", "setblock 0 3 1 LOG_2", "setblock 1 1 1 LOG");
	}

	void giveWoodAxe(String player) throws Exception {
		// The inv line creates the player if it is new, so getPlayer below finds it.
		run(player + " inv");
		Bukkit.getPlayer(player).getInventory().addItem(new ItemStack(Material.WOOD_AXE));
	}

	long logs() {
		// Broken blocks stay in the map as AIR, so they are filtered out rather than counted by
		// map size.
		return server.world.values().stream().filter(m -> m != Material.AIR).count();
	}

	@Test
	void enablingWritesTheDefaults() throws Exception {
		start(null);
		assertEquals("Config:\n  WithAxeOnly: true\n  WithTimberAxeOnly: false\n  TimberAxe:\n    DefaultDurability: 100\n"
				+ "    DefaultName: '&2&lTimber axe'\n    DefaultMaterial: IRON_AXE\n",
				new String(Files.readAllBytes(new File(plugins, "Timber/config.yml").toPath()), "UTF-8"));
	}

	@Test
	void taxeGivesTimberAxes() throws Exception {
		start(null);
		// op is needed because only ops hold permissions here; /taxe with no arguments gives the
		// sender an axe with the config defaults.
		assertEquals("alice <- §2§lTimber §7| §7Added Timber axe.\n", run("alice op", "alice /taxe"));
		ItemStack axe = item("alice", 0);
		assertEquals(Material.IRON_AXE, axe.getType());
		assertTrue(axe.getItemMeta().getDisplayName().startsWith("§2§lTimber axe§:"));
		assertEquals(Arrays.asList("§7Durability: §6100§7/§6100"), axe.getItemMeta().getLore());
		// bob gets a default axe in slot 0, then one in slot 1 with durability 7 and a name whose
		// & codes come back as § codes.
		run("bob inv", "alice /taxe bob", "alice /taxe bob 7 &4Big &lAxe");
		assertEquals(100, Timber.getDurability(item("bob", 0)));
		axe = item("bob", 1);
		assertTrue(axe.getItemMeta().getDisplayName().startsWith("§4Big §lAxe§:"));
		assertEquals(Arrays.asList("§7Durability: §67§7/§67"), axe.getItemMeta().getLore());
	}

	@Test
	void trlTakesAnEditedConfig() throws Exception {
		start(null);
		// Written after start, so only the /trl reload can pick it up.
		Files.write(new File(plugins, "Timber/config.yml").toPath(), "Config:\n  TimberAxe:\n    DefaultDurability: 5\n    DefaultMaterial: WOOD_AXE\n".getBytes());
		assertEquals("console <- §2§lTimber §7| §7Plugin reloaded.\n", run("console /trl"));
		run("alice op", "alice /taxe");
		assertEquals(Material.WOOD_AXE, item("alice", 0).getType());
		assertEquals(5, Timber.getDurability(item("alice", 0)));
	}

	@Test
	void axeFellsTheTreeUnlessSneaking() throws Exception {
		start(null);
		tree();
		run("bob break 0 0 0");
		assertEquals(7, logs());
		giveWoodAxe("bob");
		// Bare hand and then wood axe while sneaking: each break takes only the broken log, 8 to
		// 7.
		run("setblock 0 0 0 LOG", "bob sneak", "bob break 0 0 0");
		assertEquals(7, logs());
		// sneak toggles, so bob now stands upright and the axe fells the tree down to one log.
		assertTrue(run("setblock 0 0 0 LOG", "bob sneak", "bob break 0 0 0").contains("0 3 1: LOG_2 -> AIR, dropped"));
		assertEquals(1, logs());
	}

	@Test
	void anyHandFellsWhenBothModesAreOff() throws Exception {
		start("Config:\n  WithAxeOnly: false\n");
		tree();
		run("bob inv");
		// A cancelled event sent straight to the listeners must leave all 8 logs standing.
		BlockBreakEvent event = new BlockBreakEvent(new Location(0, 0, 0).getBlock(), Bukkit.getPlayer("bob"));
		event.cancelled = true;
		server.getPluginManager().callEvent(event);
		assertEquals(8, logs());
		run("bob break 0 0 0");
		assertEquals(1, logs());
	}

	@Test
	void timberAxeWearsDownByTheLogsItFells() throws Exception {
		start("Config:\n  WithTimberAxeOnly: true\n");
		tree();
		giveWoodAxe("bob");
		// With WithTimberAxeOnly, a plain wood axe breaks just one log.
		run("bob break 0 0 0");
		assertEquals(7, logs());
		run("setblock 0 0 0 LOG", "alice op", "alice /taxe alice 10 Axe", "alice break 0 0 0");
		ItemStack axe = item("alice", 0);
		assertEquals(1, logs());
		// Seven logs fall, so durability goes from 10 to 3.
		assertEquals(3, Timber.getDurability(axe));
		assertTrue(axe.getItemMeta().getDisplayName().startsWith("Axe§:"));
		assertEquals(Arrays.asList("§7Durability: §63§7/§610"), axe.getItemMeta().getLore());
		tree();
		// In creative mode nothing is reported as dropped, yet the tree still falls to one log and
		// slot 0 ends up empty.
		assertFalse(run("alice gamemode CREATIVE", "alice break 0 0 0").contains("dropped"));
		assertEquals(1, logs());
		assertNull(item("alice", 0));
	}

	@Test
	void commandsAnswerMistakes() throws Exception {
		start(null);
		assertEquals("console <- This command is only for players!\n", run("console /taxe"));
		String denied = "bob <- §cYou don't have permission to execute this command!\n";
		assertEquals(denied + denied, run("bob /taxe", "bob /trl"));
		String notFound = "alice <- §ccarol not found on this server.\n";
		assertEquals(notFound + notFound, run("alice op", "alice /taxe carol", "alice /taxe carol 5 Axe"));
		// Two arguments after /taxe match neither the short nor the full form.
		assertEquals("alice <- §cUsage: /taxe [player] [durablity] [axename]\n", run("alice /taxe alice 5"));
		assertEquals("alice <- §cThe 2nd argument has to be a number\n", run("alice /taxe alice five Axe"));
		assertEquals("console <- §cUsage: /trl\n", run("console /trl now"));
		assertNull(item("alice", 0));
	}
}
