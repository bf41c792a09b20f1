// Stand-in for Bukkit's Event: the base of the events here.
package org.bukkit.event;

public abstract class Event {
}
