/*
 * Builds and reads Timber axes, whose durability lives in the display name rather than in item
 * damage. The name gets a suffix made by Main.hideString from ":timber,current,max", and the lore
 * shows current/max. The readers run Main.unhideString on the name and split that text on ':' and
 * then ','.
 */
package de.pelrarix.timber.plugin;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Timber {

	public static ItemStack createAxe() {
		ItemStack is = new ItemStack(ConfigValues.DefaultMaterial);
		ItemMeta im = is.getItemMeta();
		im.setDisplayName(ConfigValues.DefaultName + Main.hideString(":timber,"+ConfigValues.DefaultDurability+","+ConfigValues.DefaultDurability));
		im.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
		im.setLore(Arrays.asList("§7Durability: §6" + ConfigValues.DefaultDurability + "§7/§6"+ ConfigValues.DefaultDurability));
		is.setItemMeta(im);
		return is;
	}

	public static ItemStack createAxe(String name, Material material, int durability) {
		ItemStack is = new ItemStack(material);
		ItemMeta im = is.getItemMeta();
		im.setDisplayName(name + Main.hideString(":timber,"+durability+","+durability));
		im.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
		im.setLore(Arrays.asList("§7Durability: §6" + durability + "§7/§6"+ durability));
		is.setItemMeta(im);
		return is;
	}

	/**
	 * Any parsing failure, such as no meta or too few parts, counts as not a Timber axe.
	 */
	public static boolean isTimberAxe(ItemStack is) {
		try {
			if(Main.unhideString(is.getItemMeta().getDisplayName()).split(":")[1].split(",")[0].equals("timber"))
				return true;
		}catch(Exception e){}
		return false;
	}

	public static void setDurability(ItemStack is, int durability) {
		ItemMeta im = is.getItemMeta();
		// Keeps the name before the first "§:" and appends a fresh suffix with the new current
		// value and the unchanged maximum.
		String name = im.getDisplayName().split("§:")[0];
		im.setDisplayName(name+Main.hideString(":timber,"+durability+","+getMaxDurability(is)));
		im.setLore(Arrays.asList("§7Durability: §6" + durability + "§7/§6"+getMaxDurability(is)));
		is.setItemMeta(im);
	}

	public static void checkDurability(Inventory inv, ItemStack is) {
		// An unparsable name also reads as 0 here, so such an item is removed as well.
		if(getDurability(is) <= 0) inv.remove(is);

	}

	public static int getDurability(ItemStack is) {
		try {
			// For ":timber,97,100" the part after ':' splits into timber, 97 and 100, so index 1
			// gives 97 and getMaxDurability's index 2 gives 100; any failure returns 0.
			return Integer.parseInt(Main.unhideString(is.getItemMeta().getDisplayName()).split(":")[1].split(",")[1]);	
		}catch(Exception e){}
		return 0;
	}

	public static int getMaxDurability(ItemStack is) {
		try {
			return Integer.parseInt(Main.unhideString(is.getItemMeta().getDisplayName()).split(":")[1].split(",")[2]);
		}catch(Exception e){}
		return 0;
	}
}
