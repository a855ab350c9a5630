/*
 * Re-reads config.yml through the plugin's Config and refreshes ConfigValues, but only when run
 * with no arguments.
 */
package de.pelrarix.timber.commands;

import de.pelrarix.timber.plugin.Main;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TimberReload {
	
	public boolean execute(CommandSender sender, String[] args, Main plugin) {
		// The permission check applies only to players, so the console can always reload.
		if(!sender.hasPermission("Timber.Reload") && sender instanceof Player) {
			sender.sendMessage("§cYou don't have permission to execute this command!");
			return true;
		}
		
		if(args.length !=0) {
			sender.sendMessage("§cUsage: /trl");
			return true;
		}
		
		plugin.config.reload();
		sender.sendMessage("§2§lTimber §7| §7Plugin reloaded.");
		return true;
	}
}
