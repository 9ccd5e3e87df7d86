// Stands in for the Bukkit API: the base of a plug-in, set up by the stand-in server.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
	private final Logger logger = Logger.getLogger(getClass().getSimpleName());
	private Server server;
	private File dataFolder;
	private FileConfiguration config;

	/** Called by the server before onEnable. */
	public final void init(Server server, File dataFolder) {
		this.server = server;
		this.dataFolder = dataFolder;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public Logger getLogger() {
		return logger;
	}

	public Server getServer() {
		return server;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public Command getCommand(String name) {
		return server.getPluginCommand(name);
	}

	public FileConfiguration getConfig() {
		if (config == null) reloadConfig();
		return config;
	}

	/** Reads config.yml again; on an error the configuration loaded before stays. */
	public void reloadConfig() {
		File file = new File(dataFolder, "config.yml");
		try (InputStream values = file.exists() ? new FileInputStream(file) : null; InputStream defaults = getResource()) {
			config = new FileConfiguration(values, defaults);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** Copies the bundled config.yml into the data folder when none is there. */
	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		if (file.exists()) return;
		dataFolder.mkdirs();
		try (InputStream in = getResource()) {
			Files.copy(in, file.toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private InputStream getResource() {
		return getClass().getClassLoader().getResourceAsStream("config.yml");
	}
}
