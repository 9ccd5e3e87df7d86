package me.garrebex;

import java.io.File;
import java.util.logging.Logger;

import me.garrebex.commands.ReloadCommand;
import me.garrebex.listeners.ChatListener;

import org.bukkit.plugin.java.JavaPlugin;

public class LocalChatLimiter extends JavaPlugin {
	private Logger log;
	
	public LocalChatLimiter() {
		log = this.getLogger();
	}
	
	@Override
	public void onEnable() {
		try {
			// If "limiter" is not declared in the plugin descriptor, getCommand returns null, and
			// the exception skips the config and listener setup below.
			this.getCommand("limiter").setExecutor(new ReloadCommand(this));
			loadCfg();
			loadListeners();
		} catch (Exception e) {
			// Any failure only logs its message; the plugin stays enabled with whatever steps had
			// finished.
			log.warning("Unexcepted error while loading plugin:");
			log.warning(e.getMessage());
		}
	}
	
	@Override
	public void onDisable() {
		log.info("Plugin has been disabled.");
	}
	
	/**
	 * Méthod permettant de charger les réglages (config)
	 * contenus dans le fichier /plugins/LocalChatLimiter/config.yml,
	 * crée le fichier de config si le fichier n'existe pas.
	 */
	private final void loadCfg() {
		log.info("Loading config...");
		File config = new File(getDataFolder() + File.separator + "config.yml");
		// Only checks that the file exists; it does not validate its contents.
		if (!config.exists()) createCfg(); 
		log.info("Config loaded!");
	}
	
	/**
	 * Méthod permettant de créer la config par défaut
	 * si celle ci n'existe pas.
	 */
	private final void createCfg() {
		log.warning("Config doesn't exist or have some errors! Creating new...");
		this.getConfig().options().copyDefaults(true);
		// Copies the bundled config.yml and never overwrites an existing file.
		this.saveDefaultConfig();
	}
	
	/**
	 * Méthod permettant d'enregistrer tous les listeners utilisés
	 * dans le plugin.
	 */
	private final void loadListeners() {
		this.getServer().getPluginManager().registerEvents(
			new ChatListener(this),
			this
		);
	}
	
}
