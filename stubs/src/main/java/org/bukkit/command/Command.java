// Stand-in for the Bukkit API.
package org.bukkit.command;

public class Command {

    private final String name;
    private CommandExecutor executor;

    public Command(String name) { this.name = name; }

    public void setExecutor(CommandExecutor executor) { this.executor = executor; }

    public void execute(CommandSender sender, String[] args) {
        if (!executor.onCommand(sender, this, name, args)) {
            // Always "/name", ignoring any usage text from plugin.yml that Bukkit would send.
            sender.sendMessage("/" + name);
        }
    }
}
