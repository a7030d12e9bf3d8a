// Bukkit stand-in.
package org.bukkit.configuration.file;

import java.util.Map;

public class FileConfiguration {

	public Map<String, Object> values;

	public FileConfiguration options() { return this; }
	/**
	 * Ignored here; JavaPlugin.getConfig always merges defaults in instead.
	 */
	public void copyDefaults(boolean value) {}

	public String getString(String path) {
		Object section = values;
		for (String key : path.split("\\.")) {
			section = section instanceof Map ? ((Map<?, ?>) section).get(key) : null;
		}
		return (String) section;
	}

	public static void fill(Map values, Map defaults) {
		defaults.forEach((key, fallback) -> {
			Object value = values.putIfAbsent(key, fallback);
			if (value instanceof Map && fallback instanceof Map) {
				fill((Map) value, (Map) fallback);
			}
		});
	}
}
