/*
 * Loads config.yml from the plugin's data folder, creating the folder and file when they are
 * absent, writes any missing default keys back to disk and copies the values into the static
 * ConfigValues fields. reload() re-reads the same file and repeats that copy, so edits on disk
 * take effect without a restart.
 */
package de.pelrarix.timber.config;

import de.pelrarix.timber.plugin.ConfigValues;
import de.pelrarix.timber.plugin.Main;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.bukkit.Material;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;

public class Config {

	private Main plugin;
	private YamlConfiguration config;
	private File configFile;

	public Config(Main plugin) {
		this.plugin = plugin;
		try {
			loadConfig();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void loadConfig() throws IOException {
		configFile = new File(plugin.getDataFolder(), "//config.yml");
		if (!plugin.getDataFolder().exists()) {
			plugin.getDataFolder().mkdir();
		}

		if (!configFile.exists()) {
			configFile.createNewFile();
		}
		config = YamlConfiguration.loadConfiguration(configFile);

		config.addDefault("Config.WithAxeOnly", true);
		config.addDefault("Config.WithTimberAxeOnly", false);
		
		config.addDefault("Config.TimberAxe.DefaultDurability", 100);
		config.addDefault("Config.TimberAxe.DefaultName", "&2&lTimber axe");
		config.addDefault("Config.TimberAxe.DefaultMaterial", "IRON_AXE");

		// copyDefaults plus save writes each default key the file lacks, so a new empty file ends
		// up holding all five settings.
		config.options().copyDefaults(true);
		config.save(configFile);

		/* Load Values */
		ConfigValues.WithAxeOnly = config.getBoolean("Config.WithAxeOnly");
		ConfigValues.WithTimberAxeOnly = config.getBoolean("Config.WithTimberAxeOnly");
		
		ConfigValues.DefaultDurability = config.getInt("Config.TimberAxe.DefaultDurability");
		// The value must be an exact Material constant name such as IRON_AXE; otherwise valueOf
		// throws IllegalArgumentException, and the constructor catches only IOException.
		ConfigValues.DefaultMaterial = Material.valueOf(config.getString("Config.TimberAxe.DefaultMaterial"));
		// Turns '&' colour codes into '§', so "&2&lTimber axe" becomes "§2§lTimber axe".
		ConfigValues.DefaultName = config.getString("Config.TimberAxe.DefaultName").replace('&','§');
		
		// WithTimberAxeOnly takes priority: with both set, only a Timber axe fells trees.
		if(ConfigValues.WithTimberAxeOnly) {
			ConfigValues.WithAxeOnly = false;
		}
	}

	public YamlConfiguration getConfig() {
		return config;
	}

	public void saveConfig() {
		try {
			config.save(configFile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void reload() {
		try {
			config.load(configFile);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (InvalidConfigurationException e) {
			e.printStackTrace();
		}
		/* Load Values */
		ConfigValues.WithAxeOnly = config.getBoolean("Config.WithAxeOnly");
		ConfigValues.WithTimberAxeOnly = config.getBoolean("Config.WithTimberAxeOnly");
		
		ConfigValues.DefaultDurability = config.getInt("Config.TimberAxe.DefaultDurability");
		ConfigValues.DefaultMaterial = Material.valueOf(config.getString("Config.TimberAxe.DefaultMaterial"));
		ConfigValues.DefaultName = config.getString("Config.TimberAxe.DefaultName").replace('&','§');
		
		if(ConfigValues.WithTimberAxeOnly) {
			ConfigValues.WithAxeOnly = false;
		}
	}
}
