/*
 * Static settings that Config fills on load and reload, read by the axe and break code.
 */
package de.pelrarix.timber.plugin;

import org.bukkit.Material;

public class ConfigValues {

	public static boolean WithAxeOnly;
	public static boolean WithTimberAxeOnly;
	
	public static int DefaultDurability;
	public static String DefaultName;
	public static Material DefaultMaterial;
	
}
