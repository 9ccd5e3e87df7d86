// Stands in for a Minecraft server: loads the plug-ins in plugins/ and plays the players typed on the console.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final File folder;
	private final PrintStream out;
	private final PluginManager pluginManager = new PluginManager();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final Map<String, Command> commands = new LinkedHashMap<>();
	private final Map<String, Player> players = new LinkedHashMap<>();
	private String format = "<%1$s> %2$s";

	public Server(File folder, OutputStream out) {
		this.folder = folder;
		this.out = new PrintStream(out, true, StandardCharsets.UTF_8);
		Bukkit.setServer(this);
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."), System.out);
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			server.load(new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader()));
		}
		BufferedReader console = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = console.readLine()) != null && !line.equals("stop")) server.run(line);
		server.stop();
	}

	/** Enables the plug-in that the loader's plugin.yml names. */
	public void load(ClassLoader loader) throws Exception {
		Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		Map<String, Map<String, String>> declared = (Map) description.getOrDefault("commands", Map.of());
		declared.forEach((name, command) -> commands.put(name, new Command(command.get("usage"))));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
		plugin.init(this, new File(folder, "plugins" + File.separator + description.get("name")));
		plugins.add(plugin);
		// Enables the plug-in straight after construction and never calls onLoad, unlike Bukkit,
		// which calls onLoad on each plug-in before enabling it.
		plugin.onEnable();
	}

	/** Runs a console line. */
	public void run(String line) throws Exception {
		String[] words = line.split(" ");
		String[] chat = line.split(": ", 2);
		if (words[0].equals("join")) {
			World world = new World(words.length > 5 && !words[5].equals("op") ? words[5] : "world");
			Location location = new Location(world, Integer.parseInt(words[2]), Integer.parseInt(words[3]), Integer.parseInt(words[4]));
			players.put(words[1], new Player(words[1], location, line.endsWith(" op"), out));
		} else if (words[0].equals("format")) {
			format = line.substring(7);
		} else if (chat[1].startsWith("/")) {
			String[] command = chat[1].substring(1).split(" ");
			Player player = players.get(chat[0]);
			if (!commands.containsKey(command[0])) player.sendMessage("Unknown command.");
			else commands.get(command[0]).execute(player, command[0], Arrays.copyOfRange(command, 1, command.length));
		} else {
			// Fires the chat event on the console thread, whereas Bukkit usually fires
			// AsyncPlayerChatEvent off the main thread.
			AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(players.get(chat[0]), format);
			pluginManager.callEvent(event);
			if (event.isCancelled()) return;
			// Sends the message to every player, unlike Bukkit, which sends only to the event's
			// recipients, a set that handlers may shrink.
			for (Player player : players.values()) player.sendMessage(String.format(event.getFormat(), chat[0], chat[1]));
		}
	}

	public void stop() {
		for (JavaPlugin plugin : plugins) plugin.onDisable();
	}

	public Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Command getPluginCommand(String name) {
		return commands.get(name);
	}
}
