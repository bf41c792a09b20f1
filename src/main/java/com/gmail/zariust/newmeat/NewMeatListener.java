/*
 * Hooks game events to MeatFactory: mob deaths gain the configured raw meat, and smelting renames
 * the result when the source item's display name is a registered meat.
 */
package com.gmail.zariust.newmeat;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.inventory.FurnaceSmeltEvent;

public class NewMeatListener implements Listener {

  @EventHandler(priority = EventPriority.HIGH, ignoreCancelled = true)
  public void onMobDeath(EntityDeathEvent event) {
    // An unregistered mob type makes get return null; the exception is caught and the drops stay
    // unchanged.
    try {
      event.getDrops().add(
          MeatFactory.get(event.getEntity().getType()).getRawItem());
    } catch (Exception e) {/*passthrough*/}
  }

  @EventHandler(priority = EventPriority.NORMAL, ignoreCancelled = true)
  public void onFurnaceSmelt(FurnaceSmeltEvent event) {
    Meat meat = MeatFactory.get(event.getSource().getItemMeta().getDisplayName());
    if(meat != null) {
      meat.setCookedName(event.getResult());
    }
  }
}
