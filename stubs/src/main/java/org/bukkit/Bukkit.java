// Stand-in for Bukkit's server, with a host that loads a plugin and drives it.
package org.bukkit;

import java.io.File;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit {
    private static final Map<String, Command> commands = new HashMap<>();
    private static final List<Player> players = new ArrayList<>();
    private static final Map<Runnable, long[]> tasks = new LinkedHashMap<>();

    // A fresh server that enables the plugin plugin.yml names.
    public static void load(File dataFolder) throws Exception {
        commands.clear();
        players.clear();
        tasks.clear();
        Map<String, Object> description = new Yaml().load(Bukkit.class.getClassLoader().getResourceAsStream("plugin.yml"));
        ((Map<String, Object>) description.get("commands")).keySet().forEach(name -> commands.put(name, new Command()));
        var plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.dataFolder = dataFolder;
        plugin.onEnable();
    }

    public static Player join(String name, Location location) {
        var player = new Player(name, location);
        players.add(player);
        return player;
    }

    public static void dispatch(CommandSender sender, String line) {
        var words = line.split(" ");
        // An unknown command name throws here, where Bukkit.dispatchCommand returns false.
        commands.get(words[0]).execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public static void schedule(Runnable task, long delay, long period) {
        tasks.put(task, new long[]{delay, period});
    }

    public static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            tasks.forEach((task, countdown) -> {
                if (--countdown[0] <= 0) {
                    countdown[0] = countdown[1];
                    task.run();
                }
            });
        }
    }

    public static Command getPluginCommand(String name) {
        return commands.get(name);
    }

    public static Collection<Player> getOnlinePlayers() {
        return players;
    }

    public static Player getPlayer(String name) {
        // Matches only a whole name ignoring case; Bukkit's server also falls back to a name
        // prefix.
        return players.stream().filter(player -> player.getName().equalsIgnoreCase(name)).findFirst().orElse(null);
    }
}
