// Stand-in for Bukkit's Location; add() gives a new one.
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.util.Vector;

public record Location(World getWorld, double x, double y, double z, Vector getDirection) {
    /**
     * Bukkit's add changes this Location and returns it.
     */
    public Location add(double x, double y, double z) {
        return new Location(getWorld, this.x + x, this.y + y, this.z + z, getDirection);
    }

    public Block getBlock() {
        return getWorld.getBlockAt((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }
}
