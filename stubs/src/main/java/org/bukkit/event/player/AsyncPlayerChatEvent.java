// Stands in for the Bukkit API: a chat message, which the server delivers unless it is cancelled.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class AsyncPlayerChatEvent {
	private final Player player;
	private final String format;
	private boolean cancelled;

	public AsyncPlayerChatEvent(Player player, String format) {
		this.player = player;
		this.format = format;
	}

	public Player getPlayer() {
		return player;
	}

	public String getFormat() {
		return format;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
