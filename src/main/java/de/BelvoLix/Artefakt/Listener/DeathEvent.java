/*
 * Tracks who carries the artefakt, which is a beacon at X/Y/Z coordinates reread from
 * plugins/Artefakt/Block/block.yml on every event. Those coordinates are applied in the world of
 * the block or player involved. Breaking a block that sits on an end portal frame, while the
 * stored spot holds a beacon, removes the beacon, buffs the breaker and adds them to Main's
 * players list. Quitting or dying while in that list removes the player and sets the beacon back
 * at the stored coordinates. Interacting while standing on a frame only shows particles.
 */
package de.BelvoLix.Artefakt.Listener;

import de.BelvoLix.Artefakt.Main.Main;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class DeathEvent implements Listener {

    Main main;

    public DeathEvent(Main main) {
        this.main = main;
    }

    @EventHandler
    public void onBreak(BlockBreakEvent e) {
        Player p = e.getPlayer();

        // A missing file or key makes getDouble return 0, so the stored spot then becomes 0/0/0 in
        // this world.
        File file = new File("plugins/Artefakt/Block", "block.yml");
        FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);

        double x = cfg.getDouble("X");
        double y = cfg.getDouble("Y");
        double z = cfg.getDouble("Z");
        String worldName = e.getBlock().getLocation().getWorld().getName();
        World world = Bukkit.getServer().getWorld(worldName);
        Location loc = new Location(world, x, y, z);

        Location currPos = e.getBlock().getLocation();
        // Subtracting 0.5 and letting getBlock floor the value selects the block underneath: a
        // broken block at y=64 gives 63.5, which resolves to the block at y=63.
        currPos.setY(currPos.getY() - .5d);

        if (loc.getBlock().getType() == Material.BEACON && currPos.getBlock().getType() == Material.ENDER_PORTAL_FRAME) {
            // The break itself is cancelled, so the broken block stays, and only the beacon at the
            // stored coordinates is turned to air.
            e.setCancelled(true);
            loc.getBlock().setType(Material.AIR);
            p.getServer().broadcastMessage(" ");
            p.getServer().broadcastMessage("§7Der Spieler §a" + p.getName() + " §7hat das Artefakt abgebaut!");
            p.getServer().broadcastMessage(" ");
            // 25200 ticks at 20 ticks per second last 21 minutes; amplifier 1 is level II and
            // amplifier 0 is level I.
            p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 25200, 1));
            p.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 25200, 0));
            p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 25200, 1));
            p.getWorld().strikeLightningEffect(e.getBlock().getLocation());
            main.players.add(p);
        } else {
            // Setting false clears any cancellation made by handlers that ran earlier for this
            // event.
            e.setCancelled(false);
        }
    }

    @EventHandler
    public void onInteract(PlayerInteractEvent e) {
        Player p = e.getPlayer();

        File file = new File("plugins/Artefakt/Block", "block.yml");
        FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);

        double x = cfg.getDouble("X");
        double y = cfg.getDouble("Y");
        double z = cfg.getDouble("Z");
        String worldName = p.getLocation().getWorld().getName();
        World world = Bukkit.getServer().getWorld(worldName);
        Location loc = new Location(world, x, y, z);

        // Here the frame check uses the player's feet, so standing at y=64.0 tests the block at
        // y=63.
        Location currPos = e.getPlayer().getLocation();
        currPos.setY(currPos.getY() - .5d);

        if (loc.getBlock().getType() == Material.BEACON && currPos.getBlock().getType() == Material.ENDER_PORTAL_FRAME) {

            p.getWorld().playEffect(loc, Effect.ENDER_SIGNAL, 50, 30);
            p.getWorld().playEffect(loc, Effect.SMOKE, 50, 30);
            p.getWorld().playEffect(loc, Effect.FLAME, 50, 30);
            p.getWorld().playEffect(loc, Effect.FIREWORKS_SPARK, 50, 30);
            p.getWorld().playEffect(loc, Effect.MAGIC_CRIT, 5, 5);
            p.getWorld().playEffect(loc, Effect.MAGIC_CRIT, 5, 5);
        }
    }

    private void playArtefaktEffect(Player p, Location loc, Effect effect) {
        p.getWorld().playEffect(loc, effect, 50, 30);
        loc.setY(loc.getY() + .02d);
        p.getWorld().playEffect(loc, effect, 50, 30);
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent e) {
        Player p = e.getPlayer();

        // Only a current carrier triggers the broadcast and the restore; other quits do nothing.
        if (main.players.contains(p)) {
            File file = new File("plugins/Artefakt/Block", "block.yml");
            FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);

            p.getServer().broadcastMessage(" ");
            p.getServer().broadcastMessage("Das Artefakt ist nun wieder an seinem Platz!");
            p.getServer().broadcastMessage(" ");
            // ArrayList.remove drops only the first matching entry.
            main.players.remove(p);


            double x = cfg.getDouble("X");
            double y = cfg.getDouble("Y");
            double z = cfg.getDouble("Z");

            // The beacon is restored in the world the player is in when they quit, which need not
            // be the world it was taken from.
            String worldName = p.getLocation().getWorld().getName();
            World world = Bukkit.getServer().getWorld(worldName);
            Location loc = new Location(world, x, y, z);
            world.getBlockAt(loc).setType(Material.BEACON);

        }
    }

    @EventHandler
    public void onDeath(PlayerDeathEvent e) {
        Player p = e.getEntity().getPlayer();
        // The inventory is cleared on every death, whether or not the player carried the artefakt.
        p.getInventory().clear();
        if (main.players.contains(p)) {
            File file = new File("plugins/Artefakt/Block", "block.yml");
            FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);

            p.getServer().broadcastMessage(" ");
            p.getServer().broadcastMessage("Das Artefakt ist nun wieder an seinem Platz!");
            p.getServer().broadcastMessage(" ");
            main.players.remove(p);


            double x = cfg.getDouble("X");
            double y = cfg.getDouble("Y");
            double z = cfg.getDouble("Z");

            String worldName = p.getLocation().getWorld().getName();
            World world = Bukkit.getServer().getWorld(worldName);
            Location loc = new Location(world, x, y, z);
            world.getBlockAt(loc).setType(Material.BEACON);
        } else {
            return;
        }

    }

}
