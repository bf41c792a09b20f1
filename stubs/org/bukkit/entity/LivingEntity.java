// Stand-in for Bukkit's LivingEntity: only getType.
package org.bukkit.entity;

public interface LivingEntity {
  EntityType getType();
}
