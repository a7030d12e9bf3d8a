// Bukkit stand-in.
package org.bukkit.event.player;

/**
 * Cannot be cancelled in this stub, unlike Bukkit's, which is Cancellable.
 */
public class PlayerCommandPreprocessEvent extends PlayerEvent {

	public String message;

	public String getMessage() { return message; }
}
