// Stand-in for the Bukkit API.
package org.bukkit;

public enum Effect { ENDER_SIGNAL, SMOKE, FLAME, FIREWORKS_SPARK, MAGIC_CRIT }
