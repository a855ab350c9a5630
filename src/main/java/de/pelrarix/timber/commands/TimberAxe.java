/*
 * Handles the taxe command, giving a Timber axe to the player sender or to a named online player;
 * only players holding Timber.Axe may use it. With no arguments the sender gets the default axe;
 * with a name that player gets it; with three or more words the durability and name come from the
 * arguments and the material from ConfigValues.DefaultMaterial.
 */
package de.pelrarix.timber.commands;

import de.pelrarix.timber.plugin.ConfigValues;
import de.pelrarix.timber.plugin.Timber;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class TimberAxe {
	
	public boolean execute(CommandSender sender, String[] args) {
		
		if(!(sender instanceof Player)) {
			sender.sendMessage("This command is only for players!");
			return true;
		}
		
		Player p = (Player) sender;
		
		if(!p.hasPermission("Timber.Axe")) {
			p.sendMessage("§cYou don't have permission to execute this command!");
			return true;
		}
		
		// Two arguments give a player and a durability but no axe name, so only usage is shown.
		if(args.length == 2) {
			sender.sendMessage("§cUsage: /taxe [player] [durablity] [axename]");
			return true;
		}

		if(args.length == 0) {
			ItemStack ta = Timber.createAxe();
			p.getInventory().addItem(ta);
			p.sendMessage("§2§lTimber §7| §7Added Timber axe.");
			return true;
		} else if(args.length == 1) {
			Player ps = Bukkit.getPlayer(args[0]);
			ItemStack ta = Timber.createAxe();
			if(ps == null) {
				p.sendMessage("§c" + args[0] + " not found on this server.");
				return true;
			}
			ps.getInventory().addItem(ta);
			ps.sendMessage("§2§lTimber §7| Recived Timber axe.");
			p.sendMessage("§2§lTimber §7| Added Timber axe to " + args[0] + "'s inventory.");
			return true;
		} else if(args.length >= 3) {
			Player ps = Bukkit.getPlayer(args[0]);
			int durability = 0;
			String name = "";
			try {
				durability = Integer.parseInt(args[1]);
				// Words from index 2 on are rejoined with single spaces, so "/taxe Steve 50 &6Big
				// Axe" gives durability 50 and name "&6Big Axe", which turns into "§6Big Axe"
				// below.
				for(int i = 2;i<args.length;i++) {
					name += (i==2)?args[i]:" "+args[i];
				}
			} catch(Exception e) {
				p.sendMessage("§cThe 2nd argument has to be a number");
				return true;
			}
			ItemStack ta = Timber.createAxe(ChatColor.translateAlternateColorCodes('&', name), ConfigValues.DefaultMaterial, durability);
			// The target is looked up before parsing but checked only here, so a bad number is
			// reported even for an unknown player.
			if(ps == null) {
				p.sendMessage("§c" + args[0] + " not found on this server.");
				return true;
			}
			ps.getInventory().addItem(ta);
			ps.sendMessage("§2§lTimber §7| Recived Timber axe.");
			p.sendMessage("§2§lTimber §7| Added Timber axe to " + args[0] + "'s inventory.");
			return true;
		}else {
			sender.sendMessage("§cUsage: /taxe [player] [axename] [durablity]");
			return true;
		}
	}
	
}
