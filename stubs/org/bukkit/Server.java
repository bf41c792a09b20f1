// Stand-in for the Minecraft server and Bukkit's Server: enables the plug-in, runs its jobs.
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.EntityType;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.inventory.FurnaceSmeltEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

  private final PluginManager pluginManager = new PluginManager();

  public PluginManager getPluginManager() {
    return pluginManager;
  }

  public JavaPlugin enablePlugin(File pluginsFolder) throws Exception {
    Map<String, Object> description;
    try (InputStream in = Server.class.getClassLoader().getResourceAsStream("plugin.yml")) {
      description = new Yaml().load(in);
    }
    String name = (String) description.get("name");
    JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
    plugin.init(this, name, new File(pluginsFolder, name));
    plugin.onEnable();
    return plugin;
  }

  public static void main(String[] args) throws Exception {
    Server server = new Server();
    server.enablePlugin(new File("plugins"));
    for (String arg : args) {
      EntityType type = EntityType.fromName(arg) == null ? EntityType.UNKNOWN : EntityType.fromName(arg);
      List<ItemStack> drops = new ArrayList<ItemStack>();
      server.pluginManager.callEvent(new EntityDeathEvent(() -> type, drops));
      if (drops.isEmpty()) {
        System.out.println(arg + " dropped nothing");
      }
      for (ItemStack drop : drops) {
        System.out.println(arg + " dropped " + describe(drop));
        // Bukkit's furnace takes the result from its recipes. Here it is the Material constant
        // just after the raw one: ordinal | 1 turns each even position into the odd one after it.
        Material cooked = Material.values()[drop.getType().ordinal() | 1];
        FurnaceSmeltEvent smelt = new FurnaceSmeltEvent(drop, new ItemStack(cooked, 1));
        server.pluginManager.callEvent(smelt);
        System.out.println("  furnace gives " + describe(smelt.getResult()));
      }
    }
  }

  private static String describe(ItemStack stack) {
    return stack.getAmount() + " " + stack.getType() + " " + stack.getItemMeta().getDisplayName();
  }
}
