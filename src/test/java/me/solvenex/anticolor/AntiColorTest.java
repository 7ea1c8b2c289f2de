/*
 * Tests the plugin through the stub server, reloaded on a fresh temporary folder before each test
 * so the default config is rewritten. Each test places blocks and players, dispatches color
 * commands, advances ticks and checks health, titles or action bars.
 */
package me.solvenex.anticolor;

import static org.bukkit.Material.*;
import static org.junit.Assert.*;

import java.nio.file.Files;
import java.util.*;

import org.bukkit.*;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class AntiColorTest {
    @Rule
    public TemporaryFolder data = new TemporaryFolder();
    final World world = new World();
    final List<String> console = new ArrayList<>();

    @Before
    public void load() throws Exception {
        Bukkit.load(data.getRoot());
    }

    // Places a block at (x, y, z) and a player named P<x> in column x, eyes at y 1.62, looking along +z.
    Player join(int x, int y, int z, Material block) {
        world.setType(x, y, z, block);
        return Bukkit.join("P" + x, new Location(world, x + 0.5, 0, 0.5, new Vector(0, 0, 1)));
    }

    List<String> actionBars(Player... players) {
        // One tick suffices since the stub runs a task of delay 0 or 1 on its first tick.
        Bukkit.tick(1);
        return Arrays.stream(players).map(player -> player.actionBar).toList();
    }

    @Test
    public void enableWritesDefaultConfigOrKeepsAndReadsExistingOne() throws Exception {
        var config = data.getRoot().toPath().resolve("config.yml");
        assertTrue(Files.readString(config).startsWith("red: [RED_WOOL"));
        // STONE sits under both keys and NOT_A_BLOCK precedes RED_WOOL, so RED_WOOL must still
        // load after the unknown name.
        Files.writeString(config, "red: [NOT_A_BLOCK, RED_WOOL, STONE]\ngreen: [STONE]\n");
        load(); // keeps it: STONE turns green only if it was read
        assertEquals(List.of("§7Color: §aGreen", "§7Color: §cRed"), actionBars(join(0, 1, 3, STONE), join(2, 1, 3, RED_WOOL)));
    }

    @Test
    public void colorMarksOnlinePlayerOrSendsHelp() {
        var player = join(0, -1, 0, RED_WOOL);
        for (var line : List.of("color P0 purple", "color P0", "color Alex red")) {
            console.clear();
            Bukkit.dispatch(console::add, line);
            assertEquals(line, List.of("AntiColor Help:", "/color <player> <color (red|blue|green)>"), console);
        }
        console.clear();
        // Name and color match ignoring case; the reply uses P0's own name and the color as typed.
        Bukkit.dispatch(console::add, "color p0 ReD");
        assertEquals(List.of("P0 is now marked as ReD"), console);
        // One hit of 1 in ten ticks from the red wool under P0: health goes from 20 to 19.
        Bukkit.tick(10);
        assertEquals(19, player.health, 0);
    }

    @Test
    public void actionBarShowsColorOfBlockLookedAtWithinTenBlocks() {
        // From eyes at z 0.5, the blue wool at z 10 is 9.5 away, while the red wool at z 11 is
        // 10.5 away and too far.
        assertEquals(List.of("§7Color: §1Blue", "§7Color: §bNone", "§7Color: §bNone"),
                actionBars(join(0, 1, 10, BLUE_CONCRETE), join(2, 1, 3, STONE), join(4, 1, 11, RED_WOOL)));
    }

    @Test
    public void damageEveryTenTicksOnOwnColorAtFeetOrBelow() {
        var players = List.of(join(0, 0, 0, RED_WOOL), join(2, -1, 0, BLUE_WOOL), join(4, -1, 0, GREEN_WOOL), join(6, 0, 0, RED_WOOL));
        List.of("color P0 red", "color P2 blue", "color P4 red").forEach(line -> Bukkit.dispatch(console::add, line));
        // Two hits each for P0 (red at feet) and P2 (blue below); P4 is on the wrong color and P6
        // is unmarked.
        Bukkit.tick(20);
        assertEquals(List.of(18.0, 18.0, 20.0, 20.0), players.stream().map(player -> player.health).toList());
        assertEquals(Arrays.asList("§cOw!", "§1Ow!", null, null), players.stream().map(player -> player.title).toList());
    }
}
