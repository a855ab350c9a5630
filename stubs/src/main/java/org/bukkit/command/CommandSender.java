/* Stand-in for Bukkit's CommandSender: messages are printed; an op has every permission, others none. */
package org.bukkit.command;

import org.bukkit.Bukkit;

public class CommandSender {

	public final String name;
	public boolean op;

	public CommandSender(String name) {
		this.name = name;
	}

	public void sendMessage(String message) {
		Bukkit.server.out.println(name + " <- " + message);
	}

	public boolean hasPermission(String permission) {
		// This stub ignores the permission name, while in Bukkit the name decides and non-ops can
		// hold permissions.
		return op;
	}
}
