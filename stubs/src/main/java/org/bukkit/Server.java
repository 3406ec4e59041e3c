// Stand-in for the Minecraft server.
package org.bukkit;

import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.*;
import org.bukkit.plugin.*;
import org.yaml.snakeyaml.Yaml;

/**
 * A concrete class here, whereas Bukkit's Server is an interface that the server software
 * implements.
 */
public class Server {

    private final World world = new World();
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, Command> commands = new HashMap<>();
    private final Map<String, Player> players = new HashMap<>();

    public Server() throws Exception {
        Bukkit.server = this;
        Map<String, Map<String, ?>> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        for (String name : yml.get("commands").keySet()) {
            commands.put(name, new Command(name));
        }
        pluginManager.enablePlugin("" + yml.get("name"), (Plugin) Class.forName("" + yml.get("main")).newInstance());
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            server.handle(in.nextLine());
        }
        server.getPluginManager().disablePlugins();
    }

    /**
     * Bukkit has no such method. Each line holds a name, a verb and words, e.g. "Steve place 10 64
     * 10 STONE". An unseen name becomes a player at 0 64 0, and "console" sends commands from a
     * plain sender.
     */
    public void handle(String line) throws Exception {
        String[] w = line.trim().split("\\s+");
        if (w.length < 2) {
            return;
        }
        Player p = players.computeIfAbsent(w[0], n -> new Player(n, new Location(world, 0, 64, 0)));
        Location loc = w.length < 5 ? null : new Location(world, Double.valueOf(w[2]), Double.valueOf(w[3]), Double.valueOf(w[4]));
        if (w[1].startsWith("/")) {
            CommandSender sender = w[0].equals("console") ? m -> System.out.println("[console] " + m) : p;
            commands.get(w[1].substring(1)).execute(sender, Arrays.copyOfRange(w, 2, w.length));
        } else if (w[1].equals("tp")) {
            p.teleport(loc);
        } else if (w[1].equals("place")) {
            loc.getBlock().setType(Material.valueOf(w[5]));
        } else if (w[1].equals("give")) {
            p.getInventory().addItem(Material.valueOf(w[2]));
        } else if (w[1].equals("break")) {
            BlockBreakEvent event = new BlockBreakEvent(loc.getBlock(), p);
            pluginManager.callEvent(event);
            if (!event.isCancelled()) {
                loc.getBlock().setType(Material.AIR);
            }
        } else if (w[1].equals("interact")) {
            pluginManager.callEvent(new PlayerInteractEvent(p));
        } else if (w[1].equals("die")) {
            pluginManager.callEvent(new PlayerDeathEvent(p));
        } else if (w[1].equals("quit")) {
            pluginManager.callEvent(new PlayerQuitEvent(players.remove(w[0]), null));
        }
    }

    public World getWorld(String name) { return world.getName().equals(name) ? world : null; }

    public void broadcastMessage(String message) { System.out.println("[broadcast] " + message); }

    public PluginManager getPluginManager() { return pluginManager; }

    public Command getPluginCommand(String name) { return commands.get(name); }
}
