// Stands in for the Bukkit API: an online player; an operator has every permission.
package org.bukkit.entity;

import java.io.PrintStream;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final String name;
	private final Location location;
	private final boolean op;
	private final PrintStream out;

	public Player(String name, Location location, boolean op, PrintStream out) {
		this.name = name;
		this.location = location;
		this.op = op;
		this.out = out;
	}

	public String getName() {
		return name;
	}

	public Location getLocation() {
		return location;
	}

	@Override
	public void sendMessage(String message) {
		out.println("[to " + name + "] " + message);
	}

	@Override
	public boolean hasPermission(String permission) {
		// Ignores the permission name, unlike Bukkit, which checks each permission.
		return op;
	}
}
