/*
 * Handles the limiter command by checking the limiter.reload permission, requiring a first
 * argument and, for "reload", rereading the plugin config. Every reply is fetched from the config
 * and colour-translated by StringParser. Returning false on missing or unknown arguments lets
 * Bukkit show the command's usage text.
 */
package me.garrebex.commands;

import me.garrebex.LocalChatLimiter;
import me.garrebex.StringParser;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class ReloadCommand implements CommandExecutor {
	private LocalChatLimiter plugin;
	private StringParser parser;
	
	public ReloadCommand(LocalChatLimiter plugin) {
		this.plugin = plugin;
		this.parser = new StringParser();
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!sender.hasPermission("limiter.reload")) {
			// Messages are read from the config on each call, so text changed by a reload is used
			// the next time.
			String noPermission = plugin.getConfig().getString("noPermission");
			sender.sendMessage(ChatColor.RED + parser.parseColors(noPermission));
			return true;
		}
		if (args.length == 0) {
			String notEnoughArgs = plugin.getConfig().getString("notEnoughArgs");
			sender.sendMessage(ChatColor.RED + parser.parseColors(notEnoughArgs));
			return false;
		}
		// Only an exact, case-sensitive "reload" is accepted. Any other first argument falls
		// through to the final return false.
		if (args[0].equals("reload")) {
			try {
				this.plugin.reloadConfig();
				String reloadConfig = this.plugin.getConfig().getString("reloadConfig");
				sender.sendMessage(ChatColor.GREEN + parser.parseColors(reloadConfig));
				return true;
			} catch (Exception e) {
				String reloadConfigError = this.plugin.getConfig().getString("reloadConfigError");
				sender.sendMessage(ChatColor.RED + parser.parseColors(reloadConfigError));
				this.plugin.getLogger().warning(e.getMessage());
				return false;
			}
		} return false;
	}

}
