// Stands in for the Bukkit API: a world, told apart by its name.
package org.bukkit;

public record World(String name) {
}
