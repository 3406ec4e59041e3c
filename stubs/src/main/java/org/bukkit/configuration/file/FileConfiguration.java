// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

    final Map<String, Object> values = new HashMap<>();

    /**
     * A non-number value throws ClassCastException here, whereas Bukkit returns 0.
     */
    public double getDouble(String path) { return ((Number) values.getOrDefault(path, 0)).doubleValue(); }

    public void set(String path, Object value) { values.put(path, value); }

    public void save(File file) throws IOException {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new Yaml().dump(values).getBytes("UTF-8"));
    }
}
