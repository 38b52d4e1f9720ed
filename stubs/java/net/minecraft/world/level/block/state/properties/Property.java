// Stand-in for Minecraft's block state Property: a name and the values it allows.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

public record Property<T extends Comparable<T>>(String name, List<T> values) {}
