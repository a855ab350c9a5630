/* Stand-in for Bukkit's Block: air where nothing was placed; each change is printed. */
package org.bukkit.block;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;

public class Block {

	private final Location location;

	public Block(Location location) {
		this.location = location.clone();
	}

	public Location getLocation() {
		return location.clone();
	}

	public Material getType() {
		return Bukkit.server.world.getOrDefault(location.toString(), Material.AIR);
	}

	public void setType(Material type) {
		change(type, false);
	}

	public boolean breakNaturally() {
		// Drops no items, only prints ", dropped", unlike Bukkit, which spawns the block's drops.
		return change(Material.AIR, true);
	}

	private boolean change(Material type, boolean drop) {
		Material old = getType();
		if(old == type) return false;
		Bukkit.server.world.put(location.toString(), type);
		Bukkit.server.out.println(location + ": " + old + " -> " + type + (drop ? ", dropped" : ""));
		return true;
	}
}
