// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.*;

import org.bukkit.block.Block;

public class World {

    private final Map<List<Integer>, Block> blocks = new HashMap<>();

    /**
     * Always "world" here, whereas a Bukkit world returns its own name.
     */
    public String getName() { return "world"; }

    public Block getBlockAt(Location loc) {
        int x = (int) Math.floor(loc.getX()), y = (int) Math.floor(loc.getY()), z = (int) Math.floor(loc.getZ());
        return blocks.computeIfAbsent(Arrays.asList(x, y, z), k -> new Block(new Location(this, x, y, z)));
    }

    public void playEffect(Location loc, Effect effect, int data, int radius) {
        System.out.println("effect " + effect + " at " + loc);
    }

    public void strikeLightningEffect(Location loc) { System.out.println("lightning at " + loc); }
}
