// Stand-in for Minecraft's DamageSource: cactus (f_19314_).
package net.minecraft.world.damagesource;

public record DamageSource(String msgId) {
	public static final DamageSource f_19314_ = new DamageSource("cactus");
}
