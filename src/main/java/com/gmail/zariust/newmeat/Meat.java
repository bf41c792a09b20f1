/*
 * Describes one configured meat drop: a display name, a colour-translated cooked name, a material
 * and a quantity range. Once it is configured, getRawItem builds a named stack with a random count
 * in that range, and setCookedName(ItemStack) renames a smelted result.
 */
package com.gmail.zariust.newmeat;

import java.util.Random;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Meat {

  final static Random rng = new Random();

  private final String name;

  private String cookedName;

  private Material material;

  private int quantityMin;

  private int quantityMax;

  private int quantityDiff;

  public Meat(String name) {
    this.name = name;
  }

  public void setCookedName(String cookedName) {
    this.cookedName = ChatColor.translateAlternateColorCodes('&', cookedName);
  }

  public void setMaterial(String material) {
    // Names with no matching Material fall back to RAW_BEEF.
    Material parsedMaterial = Material.getMaterial(material);
    if (parsedMaterial == null) {
      parsedMaterial = Material.RAW_BEEF;
    }
    this.material = parsedMaterial;
  }

  public void setQuantity(int min, int max) {
    quantityMin = min;
    quantityMax = max;
    // Swapping first keeps the range ordered: min 3, max 1 becomes 1..3 with quantityDiff 3.
    fixQuantities();
    quantityDiff = quantityMax - quantityMin + 1;
  }
  
  private void fixQuantities() {
    if (quantityMax < quantityMin) {
      int dupQ = quantityMax;
      quantityMax = quantityMin;
      quantityMin = dupQ;
    }
  }

  private int getQuantity() {
    // quantityDiff already counts both ends of the min..max range
    int quantity = quantityMin + rng.nextInt(quantityDiff > 0 ? quantityDiff : 1);
    // E.g. 1..2 draws nextInt(2), giving 1 or 2; a result below 1, which a negative min allows, is
    // raised to 1.
    return quantity > 0 ? quantity : 1;
  }

  public void setCookedName(ItemStack item) {
    ItemMeta meta = item.getItemMeta();
    meta.setDisplayName(cookedName);
    item.setItemMeta(meta);
  }

  public ItemStack getRawItem() {
    ItemStack item = new ItemStack(material, getQuantity());
    ItemMeta meta = item.getItemMeta();
    meta.setDisplayName(name);
    item.setItemMeta(meta);
    return item;
  }
}
