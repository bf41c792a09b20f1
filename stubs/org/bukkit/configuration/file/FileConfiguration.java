// Stand-in for Bukkit's FileConfiguration and its sections: dotted paths over YAML maps.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

@SuppressWarnings("unchecked")
public class FileConfiguration {

  private final Map<String, Object> map;

  private FileConfiguration(Map<String, Object> map) {
    this.map = map;
  }

  public static FileConfiguration load(File file) {
    Map<String, Object> map = null;
    if (file.exists()) {
      try (Reader reader = Files.newBufferedReader(file.toPath())) {
        map = new Yaml().load(reader);
      } catch (IOException e) {
        throw new UncheckedIOException(e);
      }
    }
    return new FileConfiguration(map == null ? new LinkedHashMap<String, Object>() : map);
  }

  public void save(File file) {
    file.getParentFile().mkdirs();
    DumperOptions options = new DumperOptions();
    options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
    try (Writer writer = Files.newBufferedWriter(file.toPath())) {
      new Yaml(options).dump(map, writer);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  // split drops a trailing empty key, so "meat." names the section itself.
  public Object get(String path) {
    Object value = map;
    for (String key : path.split("\\.")) {
      value = value instanceof Map ? ((Map<String, Object>) value).get(key) : null;
    }
    return value;
  }

  public String getString(String path) {
    Object value = get(path);
    return value == null ? null : value.toString();
  }

  public boolean contains(String path) {
    return get(path) != null;
  }

  public void set(String path, Object value) {
    String[] keys = path.split("\\.");
    Map<String, Object> section = map;
    for (int i = 0; i < keys.length - 1; i++) {
      if (!(section.get(keys[i]) instanceof Map)) {
        section.put(keys[i], new LinkedHashMap<String, Object>());
      }
      section = (Map<String, Object>) section.get(keys[i]);
    }
    // A null value is stored here as a null entry, which save then writes out, whereas Bukkit's
    // set with null removes the key.
    section.put(keys[keys.length - 1], value);
  }

  public FileConfiguration getConfigurationSection(String path) {
    Object value = get(path);
    return value instanceof Map ? new FileConfiguration((Map<String, Object>) value) : null;
  }

  // Deep keys are asked for nowhere.
  public Set<String> getKeys(boolean deep) {
    // This gives the map's own live key set and ignores deep, where Bukkit gives a new set that
    // holds nested paths too when deep is true.
    return map.keySet();
  }
}
