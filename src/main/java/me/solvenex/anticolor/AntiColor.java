/*
 * Marks players with one of three colors through a command and punishes them for standing on
 * blocks of that color, where block colors come from the config's "red", "blue" and "green"
 * material lists. onEnable fills blockColors from config, registers the command executor and
 * starts two repeating tasks that read the shared maps on the server thread. One task shows each
 * player the color of the block they are looking at in the action bar, and the other damages
 * marked players standing on their own color. ColorCommand is the only writer of playerColors.
 */
package me.solvenex.anticolor;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.FluidCollisionMode;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Main AntiColor Class
 */
public final class AntiColor extends JavaPlugin {

    // Is the player Marked With a Color
    Map<UUID, Color> playerColors = new HashMap<>();

    // Does the Block have a color
    Map<Material, Color> blockColors = new HashMap<>();

    // color enum
    enum Color {Red, Blue, Green}

    @Override
    public void onEnable() {
        // Load Config
        saveDefaultConfig();
        // saveDefaultConfig runs first so the lists can be read even on a first start with no
        // config file on disk.
        var config = getConfig();

        // Names that are not exact Material constants throw and are skipped silently. Lists load
        // red, then blue, then green, so a material listed under several colors keeps the last
        // one, green winning over red.
        config.getStringList("red").forEach(s -> {
            try {
                blockColors.put(Material.valueOf(s), Color.Red);
            } catch (IllegalArgumentException ignored) {

            }
        });

        config.getStringList("blue").forEach(s -> {
            try {
                blockColors.put(Material.valueOf(s), Color.Blue);
            } catch (IllegalArgumentException ignored) {

            }
        });

        config.getStringList("green").forEach(s -> {
            try {
                blockColors.put(Material.valueOf(s), Color.Green);
            } catch (IllegalArgumentException ignored) {

            }
        });


        // Register Command
        Bukkit.getPluginCommand("color").setExecutor(new ColorCommand());

        // Show the color of the targeted block in the action bar
        new BukkitRunnable() {
            @Override
            public void run() {
                // This task runs every tick with delay 1 and period 1, and every player gets a
                // message on every run, so the bar never goes stale when the player looks away.
                for (var player : Bukkit.getOnlinePlayers()) {
                    // Traces up to 10 blocks from the eyes, and fluids stop the ray, so looking at
                    // water reports the water's own color rather than the block behind it.
                    var rtr = player.getWorld().rayTraceBlocks(player.getEyeLocation(), player.getEyeLocation().getDirection(), 10, FluidCollisionMode.ALWAYS);
                    if (rtr != null && rtr.getHitBlock() != null && blockColors.containsKey(rtr.getHitBlock().getType())) {
                        // The containsKey check above makes the lookup non-null, and all three
                        // enum constants have a case, so default is only a guard for added colors.
                        switch (blockColors.get(rtr.getHitBlock().getType())) {
                            case Red -> {
                                player.spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText("§7Color: §cRed"));
                            }
                            case Blue -> {
                                player.spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText("§7Color: §1Blue"));
                            }
                            case Green -> {
                                player.spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText("§7Color: §aGreen"));
                            }
                            default -> {
                                player.spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText("§7Color: §bNone"));
                            }
                        }
                    } else
                        player.spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText("§7Color: §bNone"));
                }
            }
        }.runTaskTimer(this, 1, 1);

        // Deal damage to players standing on their own color
        new BukkitRunnable() {
            @Override
            public void run() {
                for (var player : Bukkit.getOnlinePlayers()) {
                    // Unmarked player
                    if (!playerColors.containsKey(player.getUniqueId())) continue;

                    // Non-null here because unmarked players were skipped just above.
                    var color = playerColors.get(player.getUniqueId());

                    // Is the block at the feet or the block below of the player's color
                    if (blockColors.containsKey(player.getLocation().getBlock().getType()) && blockColors.get(player.getLocation().getBlock().getType()) == color || blockColors.containsKey(player.getLocation().add(0, -1, 0).getBlock().getType()) && blockColors.get(player.getLocation().add(0, -1, 0).getBlock().getType()) == color) {
                        // In the test above, && binds before ||, so a match on either the block at
                        // the feet or the block below is enough. Standing on a carpet over wool
                        // therefore counts either layer. The task runs every 10 ticks, so at 20
                        // ticks per second this deals 2 damage, one heart, per second.
                        player.damage(1);
                        switch (color) {
                            // The title fades in over 0 ticks, stays 15 and fades out over 2,
                            // which outlasts the 10-tick period, so it stays on screen while the
                            // player remains on the color.
                            case Red -> player.sendTitle("§cOw!", "§7I'd get off the §cRed§7!", 0, 15, 2);
                            case Blue ->
                                    player.sendTitle("§1Ow!", "§7I'd get off the §1Blue§7!", 0, 15, 2);
                            case Green ->
                                    player.sendTitle("§aOw!", "§7I'd get off the §aGreen§7!", 0, 15, 2);
                        }
                    }

                }
            }
        }.runTaskTimer(this, 10, 10);
    }

    // Command Class
    public class ColorCommand implements CommandExecutor {
        /**
         * Returning true on every path stops Bukkit from printing the plugin.yml usage, since help
         * text is sent here instead.
         */
        @Override
        public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
            // Player and color set
            if (args.length >= 2 && (args[1].equalsIgnoreCase("red") || args[1].equalsIgnoreCase("blue") || args[1].equalsIgnoreCase("green"))) {
                // Looks up an online player by name, and an unknown or offline name gives null and
                // shows help.
                var player = Bukkit.getPlayer(args[0]);
                if (player == null) {
                    sender.sendMessage("AntiColor Help:");
                    sender.sendMessage("/color <player> <color (red|blue|green)>");
                } else {
                    switch (args[1].toLowerCase(Locale.ROOT)) {
                        case "red" -> playerColors.put(player.getUniqueId(), Color.Red);
                        case "blue" -> playerColors.put(player.getUniqueId(), Color.Blue);
                        case "green" -> playerColors.put(player.getUniqueId(), Color.Green);
                    }
                    // Echoes the color exactly as typed, so "RED" is reported in capitals.
                    sender.sendMessage(player.getName() + " is now marked as " + args[1]);
                }
            } else {
                sender.sendMessage("AntiColor Help:");
                sender.sendMessage("/color <player> <color (red|blue|green)>");
            }
            return true;
        }
    }
}
