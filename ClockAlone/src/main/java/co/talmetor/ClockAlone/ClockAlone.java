/*
 * A Bukkit plugin that lets a player with clockalone.use toggle whether they see other online
 * players, by right-clicking air while holding a watch. On enable it registers itself as a
 * listener. The interact handler reads the player's toggle state from a shared static map, which
 * defaults to false. It then hides or shows each online player, flips the stored state and
 * messages the player. onPlayerUse does the same toggle without permission checks, and
 * enableVanish hides one player from those who lack a permission.
 */
package co.talmetor.ClockAlone;

import java.util.HashMap;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class ClockAlone extends JavaPlugin implements Listener {
    public static final Logger log = Logger.getLogger("Minecraft");
	
	/**
	 * Holds whether each player currently has others hidden; a player with no entry counts as not
	 * hidden.
	 */
	public static HashMap<Player,Boolean> states = new HashMap<Player,Boolean>();
	
	@Override
	public void onEnable() {
		// Registering this instance is what routes interact events to the annotated handler.
		getServer().getPluginManager().registerEvents(this, this);
		log.info("[ClockAlone] v1.1 Enabled");
	}
	
	@Override
	public void onDisable() {
		log.info("[ClockAlone] v1.1 Disabled");
	}
	
	@EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {
        Player p = event.getPlayer();
        // Only right-clicks into air count, so clicking a block with the watch does nothing.
        if (p.getItemInHand().getType() == Material.WATCH && event.getAction().equals(Action.RIGHT_CLICK_AIR)) {
        	boolean state = false;
        	if (states.containsKey(p))
        		state = states.get(p);
        	if (p.hasPermission("clockalone.use")) {
        		for(Player player : getServer().getOnlinePlayers()) {
	        		if (!state) {
	        			// Players holding clockalone.bypass stay visible when hiding, but the
	        			// showing branch reveals everyone.
	        			if (!player.hasPermission("clockalone.bypass"))
	        				p.hidePlayer(player);
	        		} else {
	        			p.showPlayer(player);
	        		}
        		}
        		// The state flips after the loop: a first click (no entry, so false) hides and
        		// stores true, and the next click shows and stores false.
        		if (!state) {
        			states.put(p, true);
        			p.sendMessage(ChatColor.GOLD + "[ClockAlone] " + ChatColor.DARK_GREEN + "You are alone now.");
        		} else {
        			states.put(p, false);
        			p.sendMessage(ChatColor.GOLD + "[ClockAlone] " + ChatColor.DARK_GREEN + "You can see players again!");
        		}
        	}
        }
	}
    /**
     * Shares the states map with the handler above but checks neither the use nor the bypass
     * permission.
     */
    public void onPlayerUse(PlayerInteractEvent event) {
        Player p = event.getPlayer();
        boolean state = false;
        if(states.containsKey(p)) {
            state = states.get(p);
        }
        if(p.getItemInHand().getType() == Material.WATCH) {
            if(event.getAction().equals(Action.RIGHT_CLICK_AIR)) {
                for (Player player : getServer().getOnlinePlayers()) {
                    if(!state) {
                        p.hidePlayer(player);
                    } else {
                        p.showPlayer(player);
                    }
                }
                if(!state) {
                    states.put(p, true);
                    p.sendMessage(ChatColor.GOLD + "[ClockAlone]" + ChatColor.DARK_GREEN + "You are alone now.");
                } else {
                    states.put(p, false);
                    p.sendMessage(ChatColor.GOLD + "[ClockAlone]" + ChatColor.DARK_GREEN + "You can see players again!");
                }
            }
        }
    }
    /**
     * Hides the given player from each online player without simplevanish.showvanished, and
     * records nothing in states.
     */
    public void enableVanish(Player player) {
        for (Player p : getServer().getOnlinePlayers()) {
            if (!p.hasPermission("simplevanish.showvanished")) {
                p.hidePlayer(player);
            }
        }

        player.sendMessage(ChatColor.RED + "Poof!");
    }

}
