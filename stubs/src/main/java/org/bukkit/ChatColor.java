// Stands in for the Bukkit API: the chat colours that the plug-in sends.
package org.bukkit;

public enum ChatColor {
	RED('c'), GREEN('a');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "§" + code;
	}
}
