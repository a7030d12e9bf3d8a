// Bukkit stand-in.
package org.bukkit.plugin.java;

import java.nio.file.*;
import java.util.*;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.*;

public class JavaPlugin {

	public String name;
	public Map<String, Command> commands = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
	FileConfiguration config;

	public void onEnable() {}
	public void onDisable() {}
	public Command getCommand(String name) { return commands.get(name); }
	Path file() { return Paths.get("plugins", name, "config.yml"); }

	public FileConfiguration getConfig() {
		if (config == null) {
			String text = "{}";
			try {
				text = new String(Files.readAllBytes(file()));
			} catch (Exception e) {
			}
			config = new FileConfiguration();
			config.values = new Yaml().load(text);
			// Copies missing defaults into the loaded values at once, whereas Bukkit keeps them as
			// separate defaults until copyDefaults(true) and a save write them.
			FileConfiguration.fill(config.values, new Yaml().load(getClass().getResourceAsStream("/config.yml")));
		}
		return config;
	}

	public void saveConfig() {
		try {
			Files.createDirectories(file().getParent());
			Files.write(file(), new Yaml().dumpAs(getConfig().values, null, DumperOptions.FlowStyle.BLOCK).getBytes());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
