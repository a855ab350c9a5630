/* Stand-in for Bukkit's Inventory: 36 slots. */
package org.bukkit.inventory;

public class Inventory {

	public final ItemStack[] slots = new ItemStack[36];

	/**
	 * A full inventory loses items; Bukkit returns leftovers.
	 */
	public void addItem(ItemStack... items) {
		for(ItemStack item : items) {
			for(int i = 0; i < slots.length; i++) {
				if(slots[i] == null) {
					slots[i] = item;
					break;
				}
			}
		}
	}

	public void remove(ItemStack item) {
		for(int i = 0; i < slots.length; i++) {
			if(slots[i] == item) slots[i] = null;
		}
	}
}
