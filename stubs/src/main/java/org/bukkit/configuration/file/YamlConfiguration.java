// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.*;

import org.yaml.snakeyaml.Yaml;

/**
 * Read errors silently give an empty configuration, where Bukkit logs them.
 */
public class YamlConfiguration extends FileConfiguration {

    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration cfg = new YamlConfiguration();
        try (Reader in = new FileReader(file)) {
            cfg.values.putAll(new Yaml().load(in));
        } catch (IOException e) {
            return cfg;
        }
        return cfg;
    }
}
