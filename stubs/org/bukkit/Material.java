// Stand-in for Bukkit's Material: raw meats, each followed by its cooked form.
package org.bukkit;

public enum Material {
  PORK, GRILLED_PORK, RAW_BEEF, COOKED_BEEF, RAW_CHICKEN, COOKED_CHICKEN;

  public static Material getMaterial(String name) {
    for (Material material : values()) {
      if (material.name().equals(name)) {
        return material;
      }
    }
    return null;
  }
}
