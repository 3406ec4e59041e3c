/*
 * Saves the calling player's exact position as the artefact spot: non-players get a message and
 * nothing is written; otherwise block.yml is loaded, its X, Y and Z keys are overwritten with the
 * position's doubles, and the file is saved, so standing at 1.5 70 -3 writes X 1.5, Y 70.0 and Z
 * -3.0.
 */
package de.BelvoLix.Artefakt.Commands;

import java.io.File;
import java.io.IOException;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class SetMonumentCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if (!(sender instanceof Player)) {
            sender.sendMessage("§7Du bist kein Spieler");
            return true;
        }
        Player p = (Player) sender;

        // DeathEvent reads the spot from this file.
        File file = new File("plugins/Artefakt/Block", "block.yml");
        FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
        Location loc = p.getLocation();
        cfg.set("X", loc.getX());
        cfg.set("Y", loc.getY());
        cfg.set("Z", loc.getZ());
        try {
            cfg.save(file);
            p.sendMessage("§7Der Platz des Artefakts wurde gesetzt.");
        } catch (IOException e) {
            // A failed save only prints the stack trace, and the player gets no confirmation.
            e.printStackTrace();
        }
        return true;
    }

}
