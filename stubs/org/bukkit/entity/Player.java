// Bukkit stand-in.
package org.bukkit.entity;

public class Player extends org.bukkit.command.CommandSender {

	public boolean op;

	public Player(String name) { super(name); }
	/**
	 * Grants any permission exactly when op is set, unlike Bukkit's per-permission checks.
	 */
	public boolean hasPermission(String permission) { return op; }
}
