package me.garrebex.listeners;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.garrebex.LocalChatLimiter;
import me.garrebex.StringParser;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

/**
 * Cancels local-chat messages when no other online player is within limitRange blocks, and warns
 * the sender.
 */
public class ChatListener implements Listener {
	private LocalChatLimiter plugin;
	
	/**
	 * Liste sur les joueur qui parlent et les prévient
	 * si il n'y a aucun utilisateur dans le rayon d'éloignement donnée
	 * 
	 * @param plugin LocalChatLimiter, Instance of LocalChatLimiter class
	 */
	public ChatListener(LocalChatLimiter plugin) {
		this.plugin = plugin;
	}
	
	/**
	 * Utilisé pour annuler l'envoi d'un message du chat local si aucun autre joueur n'est 
	 * dans le rayon limitRange autour du sender et lui envoyer un message d'avertissement 
	 * si c'est bien le cas
	 * 
	 * @param event AsyncPLayerChatEvent
	 */
	@EventHandler(priority=EventPriority.HIGHEST)
	public void onChatMessage(AsyncPlayerChatEvent event) {
		if (event.isCancelled())return;
		// Tests the format string, not the message text, and the whole format must match.
		if (!isLocal(event.getFormat()))return;
		Player sender = event.getPlayer();
		if (!isAnybodyNear(sender)) {
			event.setCancelled(true);
			sendWarning(sender);
		}
	}
	
	/**
	 * Méthode permettant de savoir si un joueur est présent
	 * dans le rayon de portée du sender
	 * 
	 * @param sender
	 * @return isNear {Booleen}
	 */
	private final boolean isAnybodyNear(Player sender) {
		for (Player player : Bukkit.getOnlinePlayers()) {
			if (!player.equals(sender) && player.getLocation().getWorld().equals(sender.getLocation().getWorld())) {
				Integer range = calcRange(sender, player);
				// The check is inclusive: a player exactly limitRange away counts as near. If the
				// key is missing, the range is 0, so only a player at the same block position
				// counts.
				if (range <= this.plugin.getConfig().getInt("limitRange")) {
					return true;
				}
			}
		} return false;
	}
	
	/**
	 * Méthode de calcul de la distance entre deux joueurs
	 * 
	 * @param player1 {Player}
	 * @param player2 {Player}
	 * @return range {Integer}
	 */
	private final Integer calcRange(Player player1, Player player2) {
		int x1, y1, z1, x2, y2, z2, square1, square2, square3, range;
		x1 = player1.getLocation().getBlockX();
		y1 = player1.getLocation().getBlockY();
		z1 = player1.getLocation().getBlockZ();
		x2 = player2.getLocation().getBlockX();
		y2 = player2.getLocation().getBlockY();
		z2 = player2.getLocation().getBlockZ();
		square1 = (int) Math.pow((x1 - x2), 2.0);
		square2 = (int) Math.pow((y1 - y2), 2.0);
		square3 = (int) Math.pow((z1 - z2), 2.0);
		// Uses block coordinates and truncates: offsets 3,0,4 give 5; offsets 1,1,1 give 1.73, so
		// 1.
		range = (int) Math.sqrt((long) square1 + square2 + square3);
		return range;
	}
	
	/**
	 * Méthode permettant de savoir si le format d'un message
	 * correspond à l'expression régulière du chat local (localChatRexExp),
	 * si c'est le cas la méthode retourne true.
	 * 
	 * @param message {String}
	 * @return isLocal {Boolean}
	 */
	private final boolean isLocal(String message) {
		String regexp = this.plugin.getConfig().getString("localChatRexExp");
		// The pattern is compiled from the current config on every message, so a reload takes
		// effect immediately.
		Pattern p = Pattern.compile(regexp);
		Matcher m = p.matcher(message);
		return m.matches();
	}
	
	/**
	 * Méthode permettant d'envoyer un message d'avertissement à un 
	 * joueur donnée
	 * 
	 * @param player
	 */
	private final void sendWarning(Player player) {
		String warning = this.plugin.getConfig().getString("warnMessage");
		String globalChatSymbol = this.plugin.getConfig().getString("globalChatSymbol");
		Integer limitRange = this.plugin.getConfig().getInt("limitRange");
		StringParser parser = new StringParser();
		warning = parser.parseColors(warning);
		// {0} becomes the range and {1} the global chat symbol.
		warning = parser.addVariables(warning, limitRange.toString(), globalChatSymbol);
		player.sendMessage(warning);
	}
	
}
