/*
 * Hooks the JUnit Platform launcher session so MixinHost.boot runs once when the session opens,
 * ahead of test discovery and execution.
 */
package com.github.fentenex.awokenworld;

import net.minecraftforge.fml.loading.MixinHost;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

/**
 * Boots Mixin before any test class loads a game class, as the launcher does before it loads the mod.
 */
public class MixinBootListener implements LauncherSessionListener {
	@Override
	public void launcherSessionOpened(LauncherSession session) {
		MixinHost.boot();
	}
}
