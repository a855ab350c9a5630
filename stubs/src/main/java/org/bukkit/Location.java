/* Stand-in for Bukkit's Location: a place in the stand-in server's one world. */
package org.bukkit;

import org.bukkit.block.Block;

/**
 * This stub has integer coordinates and no world, while Bukkit's Location has a world and doubles.
 */
public class Location {

	private int x, y, z;

	public Location(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Location clone() {
		return new Location(x, y, z);
	}

	public Location add(int x, int y, int z) {
		this.x += x;
		this.y += y;
		this.z += z;
		return this;
	}

	public Block getBlock() {
		return new Block(this);
	}

	public String toString() {
		return x + " " + y + " " + z;
	}
}
