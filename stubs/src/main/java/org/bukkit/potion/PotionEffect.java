// Stand-in for the Bukkit API.
package org.bukkit.potion;

public class PotionEffect {

    private final String text;

    public PotionEffect(PotionEffectType type, int duration, int amplifier) {
        // Shows amplifier 1 as "level 2", not in Bukkit's own toString format.
        text = type + " level " + (amplifier + 1) + " for " + duration + " ticks";
    }

    @Override
    public String toString() { return text; }
}
