// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;

public class PlayerInventory {

    private final String owner;
    private final List<Material> items = new ArrayList<>();

    public PlayerInventory(String owner) { this.owner = owner; }

    public void addItem(Material item) { items.add(item); }

    /**
     * Prints the contents before emptying them, which Bukkit's clear does not do.
     */
    public void clear() {
        System.out.println(owner + "'s inventory cleared: " + items);
        items.clear();
    }
}
