// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class Player {
	private final String name;
	private final List<String> permissions;
	private final Set<Player> hidden = new HashSet<>();
	private ItemStack itemInHand = new ItemStack(Material.AIR);

	public Player(String name, String... permissions) {
		this.name = name;
		this.permissions = Arrays.asList(permissions);
	}

	/**
	 * Checks only the names given at join, unlike Bukkit, where op status and permission defaults
	 * also count.
	 */
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public ItemStack getItemInHand() {
		return itemInHand;
	}

	public void setItemInHand(ItemStack item) {
		itemInHand = item;
	}

	public void hidePlayer(Player player) {
		if (player != this && hidden.add(player))
			System.out.println(name + " no longer sees " + player.name);
	}

	public void showPlayer(Player player) {
		if (hidden.remove(player))
			System.out.println(name + " sees " + player.name + " again");
	}

	public boolean canSee(Player player) {
		return !hidden.contains(player);
	}

	public void sendMessage(String message) {
		System.out.println("to " + name + ": " + message);
	}
}
