// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import org.bukkit.*;
import org.bukkit.command.Command;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

    /**
     * Returns any known command, whereas Bukkit returns only commands owned by this plugin.
     */
    public Command getCommand(String name) { return getServer().getPluginCommand(name); }

    public Server getServer() { return Bukkit.getServer(); }
}
