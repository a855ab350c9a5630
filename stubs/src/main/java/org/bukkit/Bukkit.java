/* Stand-in for Bukkit's Bukkit: reaches the running stand-in server. */
package org.bukkit;

import org.bukkit.entity.Player;

public class Bukkit {

	public static Server server;

	/**
	 * This stub matches the exact name only, while Bukkit also matches a case-insensitive prefix.
	 */
	public static Player getPlayer(String name) {
		return server.players.get(name);
	}
}
