/* Stand-in for Bukkit's PlayerInventory: the first slot is the main hand. */
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {

	/**
	 * An empty hand gives null here, while Bukkit gives an AIR stack.
	 */
	public ItemStack getItemInMainHand() {
		return slots[0];
	}
}
