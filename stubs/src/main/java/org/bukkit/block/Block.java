// Stand-in for the Bukkit API.
package org.bukkit.block;

import org.bukkit.*;

public class Block {

    private final Location location;
    private Material type = Material.AIR;

    public Block(Location location) { this.location = location; }

    public Material getType() { return type; }

    /**
     * Also prints the change, which Bukkit's setType does not do.
     */
    public void setType(Material type) {
        this.type = type;
        System.out.println("block at " + location + " is now " + type);
    }

    public Location getLocation() { return location.clone(); }
}
