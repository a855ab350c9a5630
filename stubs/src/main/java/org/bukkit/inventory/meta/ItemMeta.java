/* Stand-in for Bukkit's ItemMeta: an item's display name, lore and flags. */
package org.bukkit.inventory.meta;

import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import org.bukkit.inventory.ItemFlag;

public class ItemMeta {

	private String displayName;
	private List<String> lore;
	private final Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);

	public ItemMeta copy() {
		ItemMeta im = new ItemMeta();
		im.displayName = displayName;
		// The copy shares the lore list, unlike Bukkit's meta, which copies lore.
		im.lore = lore;
		im.flags.addAll(flags);
		return im;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public List<String> getLore() {
		return lore;
	}

	public void setLore(List<String> lore) {
		this.lore = lore;
	}

	public void addItemFlags(ItemFlag... flags) {
		for(ItemFlag flag : flags) this.flags.add(flag);
	}
}
