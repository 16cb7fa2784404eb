// Stand-in for a Minecraft server: loads a plugin, then reads lines that join players, hold items, click.
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final PluginManager pluginManager = new PluginManager(this);
	private final Map<String, Player> players = new LinkedHashMap<>();

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	/**
	 * Bukkit's Server has no join method; here it adds a player with a fixed permission list, and
	 * a repeated name replaces the earlier player.
	 */
	public Player join(String name, String... permissions) {
		Player player = new Player(name, permissions);
		players.put(name, player);
		return player;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		JavaPlugin plugin = server.pluginManager.loadPlugin(new File(args[0]));
		plugin.onEnable();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String[] words = in.nextLine().trim().split("\\s+");
			if (words[0].equals("stop"))
				break;
			else if (words[0].equals("join"))
				server.join(words[1], Arrays.copyOfRange(words, 2, words.length));
			else if (words[0].equals("hold"))
				server.players.get(words[1]).setItemInHand(new ItemStack(Material.valueOf(words[2])));
			else if (words[0].equals("click"))
				server.pluginManager.callEvent(new PlayerInteractEvent(server.players.get(words[1]), Action.valueOf(words[2])));
		}
		plugin.onDisable();
	}
}
