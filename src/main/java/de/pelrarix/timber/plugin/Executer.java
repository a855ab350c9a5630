/*
 * Routes the trl and taxe commands to TimberReload and TimberAxe, choosing by the label the sender
 * typed.
 */
package de.pelrarix.timber.plugin;

import de.pelrarix.timber.commands.TimberAxe;
import de.pelrarix.timber.commands.TimberReload;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Executer implements CommandExecutor {

	Main plugin;

	public Executer(Main plugin) {
		this.plugin = plugin;
		// getCommand returns null for a command not declared in plugin.yml, so both names must be
		// listed there.
		plugin.getCommand("trl").setExecutor(this);
		plugin.getCommand("taxe").setExecutor(this);
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(label.equalsIgnoreCase("trl")) {
			return new TimberReload().execute(sender, args, plugin);
		}else if(label.equalsIgnoreCase("taxe")) {
			return new TimberAxe().execute(sender, args);
		}
		return true;
	}

}
