/*
 * Enables the plug-in by building its Config first, then Executer and BlockBreakListener with this
 * instance, and hides text behind section signs.
 */
package de.pelrarix.timber.plugin;

import de.pelrarix.timber.config.Config;
import de.pelrarix.timber.listener.BlockBreakListener;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	public Config config;

	@Override
	public void onEnable() {
		config = new Config(this);
		new Executer(this);
		new BlockBreakListener(this);
	}

	/**
	 * Example: "ab" becomes "§a§b".
	 */
	public static String hideString(String s) {
		String hidden = "";
		for(char c : s.toCharArray()) {
			hidden += "§" + c;
		}
		return hidden;
	}

	public static String unhideString(String s) {
		return s.replace("§", "");
	}
}
