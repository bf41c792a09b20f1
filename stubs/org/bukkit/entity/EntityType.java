// Stand-in for Bukkit's EntityType: creatures of a version without horses.
package org.bukkit.entity;

public enum EntityType {
  SHEEP, COW, PIG, CHICKEN, UNKNOWN;

  public static EntityType fromName(String name) {
    for (EntityType type : values()) {
      if (type != UNKNOWN && type.name().equalsIgnoreCase(name)) {
        return type;
      }
    }
    return null;
  }
}
