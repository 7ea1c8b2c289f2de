// Stand-in for Bukkit's World: blocks set by position, AIR elsewhere.
package org.bukkit;

import java.util.*;

import org.bukkit.block.Block;
import org.bukkit.util.RayTraceResult;
import org.bukkit.util.Vector;

public class World {
    private final Map<List<Integer>, Material> blocks = new HashMap<>();

    public void setType(int x, int y, int z, Material type) {
        blocks.put(List.of(x, y, z), type);
    }

    public Block getBlockAt(int x, int y, int z) {
        return new Block(blocks.getOrDefault(List.of(x, y, z), Material.AIR));
    }

    // Steps of 0.01 along direction, a unit vector as Location.getDirection() gives.
    public RayTraceResult rayTraceBlocks(Location start, Vector direction, double maxDistance, FluidCollisionMode mode) {
        for (double step = 0; step <= maxDistance; step += 0.01) {
            var block = start.add(direction.x() * step, direction.y() * step, direction.z() * step).getBlock();
            if (block.getType() != Material.AIR) return new RayTraceResult(block);
        }
        return null;
    }
}
