// Stand-in for Minecraft's ConfiguredFeature: here only a flower feature, carrying the flower it places.
package net.minecraft.world.level.levelgen.feature;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public record ConfiguredFeature<FC extends FeatureConfiguration, F>(BlockState flower) {}
