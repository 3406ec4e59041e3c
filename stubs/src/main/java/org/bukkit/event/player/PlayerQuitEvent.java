// Stand-in for the Bukkit API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerQuitEvent {

    private final Player player;

    /**
     * The quit message is dropped, whereas Bukkit keeps it for getQuitMessage.
     */
    public PlayerQuitEvent(Player player, String quitMessage) { this.player = player; }

    public Player getPlayer() { return player; }
}
