/* Stand-in for Bukkit's Material: the materials that Timber names. */
package org.bukkit;

public enum Material {
	AIR, LOG, LOG_2, WOOD_AXE, STONE_AXE, GOLD_AXE, IRON_AXE, DIAMOND_AXE
}
