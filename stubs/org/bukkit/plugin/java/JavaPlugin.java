// Stand-in for Bukkit's JavaPlugin: server, logger and <data folder>/config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

  private Server server;

  private Logger logger;

  private File configFile;

  private FileConfiguration config;

  public final void init(Server server, String name, File dataFolder) {
    this.server = server;
    this.logger = Logger.getLogger(name);
    this.configFile = new File(dataFolder, "config.yml");
  }

  public Server getServer() {
    return server;
  }

  public Logger getLogger() {
    return logger;
  }

  public void onEnable() {
  }

  public FileConfiguration getConfig() {
    if (config == null) {
      // Only the data-folder file is loaded, whereas Bukkit also sets the jar's config.yml as
      // defaults.
      config = FileConfiguration.load(configFile);
    }
    return config;
  }

  public void saveConfig() {
    getConfig().save(configFile);
  }
}
