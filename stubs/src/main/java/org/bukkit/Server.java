/* Stand-in for a Minecraft server: loads the plug-in that plugin.yml names and runs typed lines (see README). */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	public final PrintStream out;
	public final Map<String, Player> players = new HashMap<String, Player>();
	public final Map<String, Material> world = new HashMap<String, Material>();
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private final PluginManager pluginManager = new PluginManager();
	private final CommandSender console = new CommandSender("console");

	public Server(File plugins, PrintStream out) throws ReflectiveOperationException {
		this.out = out;
		Bukkit.server = this;
		console.op = true;
		plugins.mkdir();
		Map<String, Object> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		for(Object name : ((Map<?, ?>) yml.get("commands")).keySet()) commands.put((String) name, new PluginCommand());
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).newInstance();
		plugin.init(this, new File(plugins, (String) yml.get("name")), commands);
		plugin.onEnable();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public void run(String line) throws ReflectiveOperationException {
		String[] w = line.trim().split(" +");
		if(w[0].equals("setblock")) {
			block(w, 1).setType(Material.valueOf(w[4]));
			return;
		}
		CommandSender sender = console;
		if(!w[0].equals("console")) {
			if(!players.containsKey(w[0])) players.put(w[0], new Player(w[0]));
			sender = players.get(w[0]);
		}
		if(w[1].startsWith("/")) {
			PluginCommand command = commands.get(w[1].substring(1).toLowerCase());
			if(command == null) sender.sendMessage("Unknown command.");
			else command.execute(sender, w[1].substring(1), Arrays.copyOfRange(w, 2, w.length));
			return;
		}
		Player p = (Player) sender;
		if(w[1].equals("op")) p.op = true;
		else if(w[1].equals("sneak")) p.sneaking = !p.sneaking;
		else if(w[1].equals("gamemode")) p.gameMode = GameMode.valueOf(w[2]);
		else if(w[1].equals("inv")) {
			for(ItemStack is : p.getInventory().slots) {
				if(is != null) out.println(p.name + " holds " + is.getType() + " " + is.getItemMeta().getDisplayName() + " " + is.getItemMeta().getLore());
			}
		} else if(w[1].equals("break")) {
			Block block = block(w, 2);
			pluginManager.callEvent(new BlockBreakEvent(block, p));
			// The block breaks even when a listener cancelled the event, unlike Bukkit, which
			// leaves the block in place when its break event is cancelled.
			if(p.gameMode == GameMode.SURVIVAL) block.breakNaturally(); else block.setType(Material.AIR);
		} else out.println("Unknown line: " + line);
	}

	private static Block block(String[] w, int i) {
		return new Location(Integer.parseInt(w[i]), Integer.parseInt(w[i + 1]), Integer.parseInt(w[i + 2])).getBlock();
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"), System.out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line; (line = in.readLine()) != null;) {
			try {
				server.run(line);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
