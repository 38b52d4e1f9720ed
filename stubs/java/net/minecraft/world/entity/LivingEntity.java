// Stand-in for Minecraft's LivingEntity: health that hurting lowers, and its effects, one of each kind.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;

public class LivingEntity extends Entity {
	public float health = 20;
	public DamageSource lastDamageSource;
	public final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();

	public LivingEntity(BlockPos pos) {
		super(pos);
	}

	/**
	 * Full amount every call; the game also weighs armour and hurt cooldown.
	 */
	public boolean m_6469_(DamageSource source, float amount) {
		health = Math.max(0, health - amount);
		lastDamageSource = source;
		return true;
	}

	public boolean m_7292_(MobEffectInstance effect) {
		effects.put(effect.effect(), effect);
		return true;
	}
}
