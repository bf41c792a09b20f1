// Stand-in for Bukkit's FurnaceSmeltEvent: the smelted source and the stack given out.
package org.bukkit.event.inventory;

import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

public class FurnaceSmeltEvent extends Event {

  private final ItemStack source;

  private final ItemStack result;

  public FurnaceSmeltEvent(ItemStack source, ItemStack result) {
    this.source = source;
    this.result = result;
  }

  public ItemStack getSource() {
    return source;
  }

  public ItemStack getResult() {
    return result;
  }
}
