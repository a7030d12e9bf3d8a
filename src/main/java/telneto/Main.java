/*
 * Bukkit entry point that, on enable, writes the config file and logs to console. It then builds
 * one TelneTo object as both the event listener and the "TelneTo" command executor, so both paths
 * share its player list.
 */
package telneto;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{

	/**
	 * This list is separate from the one in TelneTo, which is the only list that gets toggled.
	 */
	ArrayList<Player> TelneTo = new ArrayList<Player>();
	
    public void onEnable() {
    	loadConfig();
    	Bukkit.getServer().getConsoleSender().sendMessage("§8[§7§oTelneTo§r§8] §aEnable");
    	TelneTo telneTo = new TelneTo(this);
    	Bukkit.getPluginManager().registerEvents(telneTo, this);
    	getCommand("TelneTo").setExecutor(telneTo);
    }
    public void onDisable() {
    	Bukkit.getServer().getConsoleSender().sendMessage("§8[§7§oTelneTo§r§8] §cDisable");
    }
    
    public void loadConfig() {
    	FileConfiguration cfg = getConfig();
    	// Copying defaults lets saveConfig write any message keys missing from the data folder's
    	// file.
    	cfg.options().copyDefaults(true);
    	saveConfig();
    }
}
