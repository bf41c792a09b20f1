/*
 * Reads the plugin's config into MeatFactory. Defaults for sheep and horse are written only where
 * keys are absent, and the file is saved. Each key under the meat section is then mapped to a mob
 * type and turned into a Meat with a name, cooked name, material and quantity range. Paths are
 * built as meat.<creature>.<field>, e.g. meat.sheep.quantity.min.
 */
package com.gmail.zariust.newmeat;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.EntityType;
import org.bukkit.plugin.Plugin;

public class Settings {

  private final String SECTION_MEAT_PREFIX = "meat.";

  private final String SECTION_MEAT_QUANTITY = ".quantity";

  private final String SECTION_MEAT_QUANTITY_MAX = ".max";

  private final String SECTION_MEAT_QUANTITY_MIN = ".min";

  private final String SECTION_MEAT_MATERIAL = ".material";

  private final String SECTION_MEAT_COOKEDNAME = ".cookedname";

  private final String SECTION_MEAT_NAME = ".name";

  private final Plugin plugin;

  public Settings(Plugin plugin) {
    this.plugin = plugin;
  }

  public static void loadConfig(Plugin plugin) {
    new Settings(plugin).load();
  }

  private void load() {
    setConfigDefaults();
    FileConfiguration config = plugin.getConfig();
    for (String meat : config.getConfigurationSection(SECTION_MEAT_PREFIX)
        .getKeys(false)) {
      plugin.getLogger().info("Loading section: " + meat);
      // fromName returns null for names it does not know; horse is mapped to UNKNOWN so its
      // section still loads, and other unknown names are logged and skipped.
      EntityType type = EntityType.fromName(meat);
      if (type == null) {
        // Horse
        if (meat.equalsIgnoreCase("horse")) {
          type = EntityType.UNKNOWN;
        }
      }
      if (type == null) {
        plugin.getLogger().info("NewMeat: error - " + meat + " is not a valid creature.");
        continue;
      }
      addNewMeat(config, meat, type);
    }

  }

  private void setConfigDefaults() {
    Map<String, Object> newConfig = new HashMap<String, Object>();
    addSection(newConfig, "&rSheep Meat", "&rCooked Sheep Meat", "PORK", 1, 2, "sheep");
    addSection(newConfig, "&rHorse Meat", "&rCooked Horse Meat", "RAW_BEEF", 2, 3,
        "horse");
    
    // Only missing keys are set, so values a user has edited survive each load.
    for(Map.Entry<String, Object> item : newConfig.entrySet()) {
      if(!plugin.getConfig().contains(item.getKey())) {
        plugin.getConfig().set(item.getKey(), item.getValue());
      }
    }
    plugin.saveConfig();
  }

  /**
   * Builds flat dotted paths; e.g. creature sheep gives meat.sheep.name and
   * meat.sheep.quantity.max.
   */
  private void addSection(Map<String, Object> config, String name, String cookedName,
      String material, int qMin, int qMax, String creature) {
    config.put(SECTION_MEAT_PREFIX + creature + SECTION_MEAT_NAME, name);
    config.put(
        SECTION_MEAT_PREFIX + creature + SECTION_MEAT_COOKEDNAME, cookedName);
    config.put(SECTION_MEAT_PREFIX + creature + SECTION_MEAT_MATERIAL, material);
    config.put(SECTION_MEAT_PREFIX + creature + SECTION_MEAT_QUANTITY
        + SECTION_MEAT_QUANTITY_MIN, qMin);
    config.put(SECTION_MEAT_PREFIX + creature + SECTION_MEAT_QUANTITY
        + SECTION_MEAT_QUANTITY_MAX, qMax);
  }

  private void addNewMeat(FileConfiguration config, String meat, EntityType type) {
    // The name has its colour codes translated before registering, so it matches the display name
    // getRawItem puts on dropped items, which the furnace lookup relies on.
    Meat newMeat = MeatFactory.create(
        type,
        ChatColor.translateAlternateColorCodes('&',
            config.getString(SECTION_MEAT_PREFIX + meat + SECTION_MEAT_NAME)));

    newMeat.setCookedName(config.getString(SECTION_MEAT_PREFIX + meat
        + SECTION_MEAT_COOKEDNAME));
    newMeat.setMaterial(config.getString(SECTION_MEAT_PREFIX + meat
        + SECTION_MEAT_MATERIAL));
    // Min and max may arrive in either order; Meat.setQuantity swaps them.
    newMeat.setQuantity(
        getInt(config, meat, SECTION_MEAT_QUANTITY_MIN),
        getInt(config, meat, SECTION_MEAT_QUANTITY_MAX));
  }

  private int getInt(FileConfiguration config, String meat, String quantityPath) {
    Object quantity = config.get(SECTION_MEAT_PREFIX + meat + SECTION_MEAT_QUANTITY
        + quantityPath);
    // An Integer is returned as is and a String is parsed with Integer.valueOf; anything else,
    // including a missing key, is logged and yields 1.
    if (quantity instanceof Integer) {
      return (int) quantity;
    } else if (quantity instanceof String) {
      return Integer.valueOf((String) quantity);
    } else {
      plugin.getLogger().info(
          "NewMeat: cannot load quantity '" + quantityPath + "' value for "
              + meat + ", defaulting to 1.");
      return 1;
    }
  }

}
