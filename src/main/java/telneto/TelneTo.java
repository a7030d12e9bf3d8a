/*
 * Lets permitted players toggle a watch mode and relays each command any player sends to everyone
 * watching. onCommand adds or removes the sender in the shared list, the command handler reads
 * that list, and the quit and kick handlers drop players who leave. Message texts come from the
 * plugin config with & colour codes translated.
 */
package telneto;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class TelneTo implements CommandExecutor, Listener {

	private Main plugin;
	
    public TelneTo(Main plugin) {
        this.plugin = plugin;
    }

	/**
	 * Players with watch mode on; there is one entry per player because add runs only when
	 * contains is false.
	 */
	ArrayList<Player> TelneTo = new ArrayList<Player>();
	
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
    	Player plr = null;
    	if (sender instanceof Player) {
    		plr = (Player) sender;
    	}
    	// Only "telneto" is handled here; any other name still returns true, so Bukkit never prints
    	// the usage text.
    	if (cmd.getName().equalsIgnoreCase("telneto")) {
    		// Non-player senders such as the console cannot toggle, since the list holds players;
    		// they only get the ConsoleSender message.
    		if (plr == null) {
            	String cs = plugin.getConfig().getString("Messages.ConsoleSender");
            	cs = ChatColor.translateAlternateColorCodes('&', cs);
    			sender.sendMessage(cs);
    			return true;
    		}
    		if (plr.hasPermission("TelneTo.Use")) {
    			if (TelneTo.contains(plr)) {
    				String cmdspydisable = plugin.getConfig().getString("Messages.TelneToDisable");
    				cmdspydisable = ChatColor.translateAlternateColorCodes('&', cmdspydisable);
    				plr.sendMessage(cmdspydisable);
    				TelneTo.remove(plr);
    			} else {
    				String cmdspyenable = plugin.getConfig().getString("Messages.TelneToEnable");
    				cmdspyenable = ChatColor.translateAlternateColorCodes('&', cmdspyenable);
    				plr.sendMessage(cmdspyenable);
    				TelneTo.add(plr);
    			}
    		} else {
            	String nopermission = plugin.getConfig().getString("Messages.noperm");
            	nopermission = ChatColor.translateAlternateColorCodes('&', nopermission);
    			plr.sendMessage(nopermission);
    		}
    		return true;
    	}
        return true;
    }

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onTelneTo(PlayerCommandPreprocessEvent ev) {
    	// The message is rebuilt for each watcher; watchers also see their own commands.
    	for (Player p : TelneTo) {
    		String cmdspymsg = plugin.getConfig().getString("Messages.TelneToMessage");
    		cmdspymsg = ChatColor.translateAlternateColorCodes('&', cmdspymsg);
    		// Example: the template "&7[Player] ran [Command]" with Steve typing /home becomes
    		// grey "Steve ran /home"; getMessage keeps the leading slash.
    		cmdspymsg = cmdspymsg.replace("[Player]", ev.getPlayer().getName());
    		cmdspymsg = cmdspymsg.replace("[Command]", ev.getMessage());
    		p.sendMessage(cmdspymsg);
    	}
    }
    
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onLeave(PlayerQuitEvent ev) {
		// Both quit and kick clear the entry, so a player who rejoins starts with watch mode off.
		if (TelneTo.contains(ev.getPlayer())) {
			TelneTo.remove(ev.getPlayer());
		}
    }
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onKick(PlayerKickEvent ev) {
		if (TelneTo.contains(ev.getPlayer())) {
			TelneTo.remove(ev.getPlayer());
		}
    }
}
