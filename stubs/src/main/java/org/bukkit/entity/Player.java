// Stand-in for Bukkit's Player: keeps the title and action bar they were shown.
package org.bukkit.entity;

import java.util.UUID;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;
import org.bukkit.*;

public class Player {
    private final String name;
    private final Location location;
    public double health = 20;
    public String title, actionBar;

    public Player(String name, Location location) {
        this.name = name;
        this.location = location;
    }

    public String getName() {
        return name;
    }

    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(name.getBytes());
    }

    public World getWorld() {
        return location.getWorld();
    }

    public Location getLocation() {
        return location;
    }

    public Location getEyeLocation() {
        return location.add(0, 1.62, 0);
    }

    public void damage(double amount) {
        health = Math.max(0, health - amount);
    }

    /**
     * Subtitle and fade times are ignored here; Bukkit shows them.
     */
    public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
        this.title = title;
    }

    // The Spigot part of the API.
    public Player spigot() {
        // Spigot returns a separate Player.Spigot object instead.
        return this;
    }

    public void sendMessage(ChatMessageType type, BaseComponent... components) {
        if (type == ChatMessageType.ACTION_BAR) actionBar = BaseComponent.toLegacyText(components);
    }
}
