// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;

public class Player implements CommandSender {

    private final String name;
    private final PlayerInventory inventory;
    private Location location;

    public Player(String name, Location location) {
        this.name = name;
        this.inventory = new PlayerInventory(name);
        this.location = location;
    }

    public String getName() { return name; }

    public Location getLocation() { return location.clone(); }

    /**
     * Stores this very object and returns nothing, unlike Bukkit's teleport, which returns a
     * boolean.
     */
    public void teleport(Location location) { this.location = location; }

    public Server getServer() { return Bukkit.getServer(); }

    public World getWorld() { return location.getWorld(); }

    public PlayerInventory getInventory() { return inventory; }

    /**
     * Only prints, whereas Bukkit applies the effect.
     */
    public void addPotionEffect(PotionEffect effect) { System.out.println(name + " gets " + effect); }

    public Player getPlayer() { return this; }

    @Override
    public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }
}
