/*
 * Static registry that holds each Meat under its mob type and under its display name, for the
 * death and furnace lookups.
 */
package com.gmail.zariust.newmeat;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.EntityType;

public class MeatFactory {

  static Map<EntityType, Meat> meats = new HashMap<EntityType, Meat>();

  static Map<String, Meat> meatsByName = new HashMap<String, Meat>();

  public static Meat get(EntityType type) {
    return meats.get(type);
  }

  public static Meat get(String name) {
    return meatsByName.get(name);
  }

  /**
   * A repeated type or name replaces the earlier entry in that map.
   */
  public static Meat create(EntityType type, String name) {
    Meat meat = new Meat(name);
    meats.put(type, meat);
    meatsByName.put(name, meat);
    return meat;
  }
}
