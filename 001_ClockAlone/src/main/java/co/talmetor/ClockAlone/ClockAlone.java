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
    public static HashMap<Player, Boolean> states = new HashMap<>();


    public void onEnable() {
        getServer().getPluginManager().registerEvents(this, this);
        log.info("[ImmortalNpc] v1.1 Enabled, they are safe c:");
    }
    @EventHandler
    public void onPlayerUse(PlayerInteractEvent event) {
        Player p = event.getPlayer();
        boolean state = false;
        // Entries keyed by Player are never removed here, so they persist after the player leaves.
        if(states.containsKey(p)) {
            // A player with no entry counts as not hidden, so the first watch use hides everyone.
            state = states.get(p);
        }
        if(p.getItemInHand().getType() == Material.WATCH) {
            // Only clicks into air toggle; clicking a block with the watch does nothing.
            if(event.getAction().equals(Action.RIGHT_CLICK_AIR)) {
                // Only players online at this moment are affected; anyone joining later stays
                // visible to p until the next toggle.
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
    public void enableVanish(Player player) {
        for (Player p : getServer().getOnlinePlayers()) {
            // Viewers holding simplevanish.showvanished keep seeing the vanished player.
            if (!p.hasPermission("simplevanish.showvanished")) {
                p.hidePlayer(player);
            }
        }

        player.sendMessage(ChatColor.RED + "Poof!");
    }

}
