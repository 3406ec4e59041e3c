/*
 * Plugin entry point that creates the players list of current artefakt carriers and hands this
 * instance to the /artefakt executor and the DeathEvent listener, so both work on the same list.
 * onEnable registers both commands and the listener. onDisable replays the quit handling for each
 * remaining carrier, so their beacons are placed back before the server stops. A static accessor
 * and a WorldGuard lookup are also exposed.
 */
package de.BelvoLix.Artefakt.Main;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

import de.BelvoLix.Artefakt.Commands.Artefaktinfo;
import de.BelvoLix.Artefakt.Commands.SetMonumentCommand;
import de.BelvoLix.Artefakt.Listener.DeathEvent;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    private static Main instance;
    /**
     * Mutable and shared: DeathEvent adds and removes carriers, and Artefaktinfo reads them.
     */
    public ArrayList<Player> players = new ArrayList<>();
    Main plugin;

    @Override
    public void onEnable() {

        System.out.println("Plugin Gestartet!");
        plugin = this;
        instance = this;
        this.getCommand("artefakt").setExecutor(new Artefaktinfo(this));
		this.getCommand("setartefakt").setExecutor(new SetMonumentCommand());

        PluginManager pm = Bukkit.getPluginManager();

        pm.registerEvents(new DeathEvent(this), this);
    }

    @Override
    public void onDisable() {
        // The server kicks players only after this.
        new ArrayList<>(players).forEach(p -> new DeathEvent(this).onQuit(new PlayerQuitEvent(p, null)));
        System.out.println("Plugin Gestoppt!");
    }

    public static Main getInstance() {
        return instance;
    }

    public WorldGuardPlugin getWorldguard() {
        Plugin plugin = getServer().getPluginManager().getPlugin("WorldGuard");

        // WorldGuard may not be loaded
        if (plugin == null || !(plugin instanceof WorldGuardPlugin)) {
            return null;
        }

        return (WorldGuardPlugin) plugin;
    }
}
