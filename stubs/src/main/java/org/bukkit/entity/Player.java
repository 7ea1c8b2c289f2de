// Stand-in for Bukkit's Player: keeps what they were shown.
package org.bukkit.entity;

import java.util.*;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;
import org.bukkit.*;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
    private final String name;
    private final Location location;
    public double health = 20;
    public String title, subtitle, actionBar;
    public final List<String> messages = new ArrayList<>();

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

    public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
    }

    // The Spigot part of the API.
    public Player spigot() {
        return this;
    }

    public void sendMessage(ChatMessageType type, BaseComponent... components) {
        var text = BaseComponent.toLegacyText(components);
        if (type == ChatMessageType.ACTION_BAR) actionBar = text;
        else messages.add(text);
    }
}
