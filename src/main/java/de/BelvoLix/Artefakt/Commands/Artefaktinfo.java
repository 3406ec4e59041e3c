/*
 * Answers /artefakt for players by reading Main's shared players list, which DeathEvent fills with
 * whoever currently carries the artefakt. If the list is non-empty and no arguments are given, it
 * reports the first carrier's name and current coordinates; if the list is empty, it reports that
 * the artefakt is in its place.
 */
package de.BelvoLix.Artefakt.Commands;

import de.BelvoLix.Artefakt.Main.Main;

import java.util.Iterator;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Artefaktinfo implements CommandExecutor {

    Main main;

    public Artefaktinfo(Main main) {
        this.main = main;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        // Console and command blocks only get a notice, and returning true keeps Bukkit from
        // printing the usage text.
        if (!(sender instanceof Player)) {
            sender.sendMessage("§7Du bist kein Spieler");
            return true;
        }
        Player p = (Player) sender;

        // /artefakt
        if (main.players.size() > 0) {
            if (args.length == 0) {
                // Only the first carrier in the list is reported, even if more than one entry
                // exists.
                Iterator<Player> iterator = main.players.iterator();
                if (iterator.hasNext()) {
                    Player holder = iterator.next();
					p.sendMessage("§7Das Artefakt befindet sich momentan bei§8: §6" + holder.getName());

					p.sendMessage("§cX§7: " + holder.getLocation().getX());
					p.sendMessage("§cY§7: " + holder.getLocation().getY());
					p.sendMessage("§cZ§7: " + holder.getLocation().getZ());
					return true;
                }
            }
        } else {
            p.sendMessage("§7Das Artefakt ist momentan an seinem Platz.");
            return true;
        }
        // This is reached when arguments are given while someone holds the artefakt. Returning
        // false makes Bukkit also print the command's usage text.
        return false;

    }

}
