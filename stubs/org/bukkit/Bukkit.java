// Bukkit stand-in, with a server.
package org.bukkit;

import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {

	static Bukkit server;
	CommandSender console = new CommandSender("console");
	List<Listener> listeners = new ArrayList<>();

	public static Bukkit getServer() { return server; }
	/**
	 * Returns the stub server itself, unlike Bukkit, whose plugin manager is a separate
	 * PluginManager object.
	 */
	public static Bukkit getPluginManager() { return server; }
	public CommandSender getConsoleSender() { return console; }
	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

	/**
	 * Calls every annotated handler in registration order, ignoring the priority Bukkit uses to
	 * order handlers.
	 */
	void call(PlayerEvent event) throws Exception {
		for (Listener listener : listeners) {
			for (java.lang.reflect.Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					method.invoke(listener, event);
				}
			}
		}
	}

	public static void main(String[] args) throws Exception {
		server = new Bukkit();
		Map<String, Object> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.name = (String) description.get("name");
		((Map<String, ?>) description.get("commands")).keySet().forEach(name -> plugin.commands.put(name, new Command(name)));
		plugin.onEnable();
		Map<String, Player> online = new HashMap<>();
		for (Scanner input = new Scanner(System.in); input.hasNextLine();) {
			String line = input.nextLine();
			String[] words = line.split(" ", 2);
			CommandSender sender = server.console;
			if (line.matches("\\S+ /.*")) {
				PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent();
				sender = event.player = online.computeIfAbsent(words[0], Player::new);
				event.message = words[1];
				server.call(event);
				line = words[1].substring(1);
			} else if (line.matches("op \\S+")) {
				online.computeIfAbsent(words[1], Player::new).op = true;
				continue;
			} else if (line.matches("(quit|kick) \\S+")) {
				PlayerEvent event = words[0].equals("quit") ? new PlayerQuitEvent() : new PlayerKickEvent();
				event.player = online.remove(words[1]);
				server.call(event);
				continue;
			}
			words = line.split(" ");
			Command command = plugin.getCommand(words[0]);
			if (command == null) {
				sender.sendMessage("Unknown command.");
			} else {
				command.executor.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
			}
		}
		plugin.onDisable();
	}
}
