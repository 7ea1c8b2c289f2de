/*
 * Prints what a player ends with after the plugin runs: Steve stands on red concrete one block
 * below, looks along +x at blue wool 3.5 blocks from his eyes, is marked red, and 30 ticks pass.
 */
package me.solvenex.anticolor;

import java.io.File;

import org.bukkit.*;
import org.bukkit.util.Vector;

// An example, not a test: does a server's part through the stand-in.
public class Example {
    public static void main(String[] args) throws Exception {
        Bukkit.load(new File("target/example"));
        var world = new World();
        world.setType(0, -1, 0, Material.RED_CONCRETE);
        world.setType(4, 1, 0, Material.BLUE_WOOL);
        var steve = Bukkit.join("Steve", new Location(world, 0.5, 0, 0.5, new Vector(1, 0, 0)));
        Bukkit.dispatch(System.out::println, "color Steve red");
        Bukkit.tick(30);
        System.out.println("Action bar: " + steve.actionBar + "\nTitle: " + steve.title + "\nHealth: " + steve.health);
    }
}
