// Stand-in for Bukkit's EventPriority: those used here, in the order handlers run.
package org.bukkit.event;

public enum EventPriority {
  NORMAL, HIGH
}
