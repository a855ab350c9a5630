/*
 * Fells whole trees: when a player who is not sneaking breaks a LOG or LOG_2 block, the connected
 * logs found along straight lines are broken as well. The tool needed depends on ConfigValues: any
 * item when neither flag is set, one of the five vanilla axes with WithAxeOnly, and otherwise a
 * Timber axe, whose stored durability then drops by the number of blocks broken. breakFrom
 * collects positions with getY, then getX, then getZ, each scanning outward from everything found
 * so far.
 */
package de.pelrarix.timber.listener;

import de.pelrarix.timber.plugin.ConfigValues;
import de.pelrarix.timber.plugin.Main;
import de.pelrarix.timber.plugin.Timber;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;

public class BlockBreakListener implements Listener{

	Main plugin;
	
	public BlockBreakListener(Main plugin) {
		this.plugin = plugin;
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	
	@EventHandler(ignoreCancelled = true)
	public void onEvent(BlockBreakEvent event) {
		Block current = event.getBlock();
		Player p = event.getPlayer();
		ItemStack is = p.getInventory().getItemInMainHand();
		
		if(!(ConfigValues.WithAxeOnly) && !(ConfigValues.WithTimberAxeOnly)) {
			if((current.getType() == Material.LOG || current.getType() == Material.LOG_2) && !event.getPlayer().isSneaking()) {
				breakFrom(current, p);
			}
		}else if(ConfigValues.WithAxeOnly && is != null && (is.getType() == Material.WOOD_AXE || is.getType() == Material.STONE_AXE
				|| is.getType() == Material.GOLD_AXE || is.getType() == Material.DIAMOND_AXE || is.getType() == Material.IRON_AXE)) {
			if((current.getType() == Material.LOG || current.getType() == Material.LOG_2) && !event.getPlayer().isSneaking()) {
				breakFrom(current, p);
			}
		}else if(is != null && Timber.isTimberAxe(is)){
			int breaks = 0;
			if((current.getType() == Material.LOG || current.getType() == Material.LOG_2) && !event.getPlayer().isSneaking()) {
				breaks = breakFrom(current, p);
			}
			// breaks stays 0 for a non-log block or a sneaking player, so only felled logs cost
			// durability; a log with two logs above gives 3, taking 100 to 97.
			Timber.setDurability(is, Timber.getDurability(is)-breaks);
			Timber.checkDurability(p.getInventory(), is);
		}
	}
	
	/**
	 * getY runs only from the broken block, so x rows are scanned at each trunk height, and z rows
	 * from every trunk and x-row block; the returned count includes the broken block itself.
	 */
	public int breakFrom(Block current, Player p) {
		List<Location> breaks = new ArrayList<Location>();
		breaks.add(current.getLocation());
		breaks.addAll(getY(breaks));
		breaks.addAll(getX(breaks));
		breaks.addAll(getZ(breaks));
		for(Location loc : breaks) {
			// In survival the blocks drop their items; in any other game mode they become air with
			// no drops.
			if(p.getGameMode() == GameMode.SURVIVAL) loc.getBlock().breakNaturally(); else loc.getBlock().setType(Material.AIR);

		}
		return breaks.size();
	}
	
	public List<Location> getX(List<Location> locs) {
		List<Location> breaks = new ArrayList<Location>();
		for(Location loc : locs) {
			for(int i = 1;true;i++) {
				Block next = loc.clone().add(i, 0, 0).getBlock();
				if(next.getType() == Material.LOG || next.getType() == Material.LOG_2) {
					breaks.add(next.getLocation());
				}else {
					break;
				}
			}
			for(int i = -1;true;i--) {
				Block next = loc.clone().add(i, 0, 0).getBlock();
				if(next.getType() == Material.LOG || next.getType() == Material.LOG_2) {
					breaks.add(next.getLocation());
				}else {
					break;
				}
			}
		}
		return breaks;
	}
	
	public List<Location> getY(List<Location> locs) {
		List<Location> breaks = new ArrayList<Location>();
		for(Location loc : locs) {
			for(int i = 1;true;i++) {
				Block next = loc.clone().add(0, i, 0).getBlock();
				if(next.getType() == Material.LOG || next.getType() == Material.LOG_2) {
					breaks.add(next.getLocation());
				}else {
					break;
				}
			}
		}
		return breaks;
	}
	
	public List<Location> getZ(List<Location> locs) {
		List<Location> breaks = new ArrayList<Location>();
		for(Location loc : locs) {
			for(int i = 1;true;i++) {
				Block next = loc.clone().add(0, 0, i).getBlock();
				if(next.getType() == Material.LOG || next.getType() == Material.LOG_2) {
					breaks.add(next.getLocation());
				}else {
					break;
				}
			}
			for(int i = -1;true;i--) {
				Block next = loc.clone().add(0, 0, i).getBlock();
				if(next.getType() == Material.LOG || next.getType() == Material.LOG_2) {
					breaks.add(next.getLocation());
				}else {
					break;
				}
			}
		}
		return breaks;
	}

}
