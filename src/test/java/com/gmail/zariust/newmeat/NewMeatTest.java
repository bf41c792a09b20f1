/*
 * Tests the plug-in inside the stub server. Each test enables it through a temporary plugins
 * folder, fires death and smelting events through its plug-in manager, and compares the resulting
 * stacks as text. enable must run first, because die and smelt use the plugin field it sets. text
 * renders each stack as material, amount and display name, so the checks compare strings.
 */
package com.gmail.zariust.newmeat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.EntityType;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.inventory.FurnaceSmeltEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class NewMeatTest {

  @Rule
  public TemporaryFolder plugins = new TemporaryFolder();

  private JavaPlugin plugin;

  // Starts the plug-in as the server does; gives config.yml's text.
  private String enable(String config) throws Exception {
    File file = new File(plugins.getRoot(), "NewMeat/config.yml");
    // With a null config no file is written, so the plug-in starts without config.yml. The read at
    // the end then shows only what the plug-in saved, and it throws if nothing was saved.
    if (config != null) {
      file.getParentFile().mkdirs();
      Files.write(file.toPath(), config.getBytes("UTF-8"));
    }
    plugin = new Server().enablePlugin(plugins.getRoot());
    return new String(Files.readAllBytes(file.toPath()), "UTF-8");
  }

  private List<ItemStack> die(EntityType type) {
    List<ItemStack> drops = new ArrayList<ItemStack>();
    // The lambda is LivingEntity's only method, getType, so the dead creature is nothing but its
    // type. Handlers add to drops, which is the same list this method returns.
    plugin.getServer().getPluginManager().callEvent(new EntityDeathEvent(() -> type, drops));
    return drops;
  }

  private String text(List<ItemStack> stacks) {
    String text = "";
    for (ItemStack stack : stacks) {
      text += stack.getType() + " " + stack.getAmount() + " " + stack.getItemMeta().getDisplayName();
    }
    return text;
  }

  private String smelt(ItemStack source) {
    // The result starts with no display name, so smelt gives null unless a handler names it, as
    // the plain PORK case expects.
    ItemStack result = new ItemStack(Material.GRILLED_PORK, 1);
    plugin.getServer().getPluginManager().callEvent(new FurnaceSmeltEvent(source, result));
    return result.getItemMeta().getDisplayName();
  }

  @Test
  public void enableWritesDefaultsAndKeepsEdits() throws Exception {
    assertTrue(enable(null).contains("name: '&rHorse Meat'"));
    // The same folder is reused, so this edit overwrites the file the first call saved. The check
    // expects sheep's edited name to be kept and its missing cooked name to be filled in.
    String text = enable("meat: {sheep: {name: '&aMutton'}}");
    assertTrue(text.contains("name: '&aMutton'") && text.contains("'&rCooked Sheep Meat'"));
    assertEquals("&aMutton", plugin.getConfig().getString("meat.sheep.name"));
  }

  @Test
  public void deathDropsConfiguredMeat() throws Exception {
    enable(null);
    assertTrue(text(die(EntityType.SHEEP)).matches("PORK [12] \u00A7rSheep Meat"));
    assertTrue(text(die(EntityType.UNKNOWN)).matches("RAW_BEEF [23] \u00A7rHorse Meat"));
    assertEquals("", text(die(EntityType.PIG)));
  }

  @Test
  public void furnaceCooksOnlyRawMeatNames() throws Exception {
    enable(null);
    assertEquals("\u00A7rCooked Sheep Meat", smelt(die(EntityType.SHEEP).get(0)));
    assertNull(smelt(new ItemStack(Material.PORK, 1)));
  }

  @Test
  public void configRules() throws Exception {
    enable("meat: {dragon: {}, sheep: {quantity: {min: 0, max: 0}},"
        + " cow: {name: Steak, cookedname: Roast, quantity: {min: '4', max: 2}},"
        + " chicken: {name: '&aWing&L!', cookedname: Roast, material: WHALE}}");
    TreeSet<Integer> amounts = new TreeSet<Integer>();
    // Two hundred deaths make every amount in the range likely to appear. The range must come out
    // as 2 to 4 even though min is the string '4' and max is the smaller number.
    for (int i = 0; i < 200; i++) {
      amounts.add(die(EntityType.COW).get(0).getAmount());
    }
    assertEquals("[2, 3, 4]", amounts.toString());
    assertEquals("PORK 1 \u00A7rSheep Meat", text(die(EntityType.SHEEP)));
    assertEquals("RAW_BEEF 1 \u00A7aWing\u00A7l!", text(die(EntityType.CHICKEN)));
  }
}
