/*
 * Plugin entry point: registers the event listener, then loads configured meats into MeatFactory.
 */
package com.gmail.zariust.newmeat;

import org.bukkit.plugin.java.JavaPlugin;

public class NewMeat extends JavaPlugin {

  @Override
  public void onEnable() {
    getServer().getPluginManager().registerEvents(new NewMeatListener(), this);
    Settings.loadConfig(this);
  }
}
