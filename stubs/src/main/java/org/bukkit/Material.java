// Stand-in for Bukkit's Material: the blocks that config.yml, the example and the tests use.
package org.bukkit;

public enum Material {AIR, STONE, RED_WOOL, RED_CONCRETE, BLUE_WOOL, BLUE_CONCRETE, GREEN_WOOL, GREEN_CONCRETE}
