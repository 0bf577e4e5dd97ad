/*
 * Mod entrypoint whose initialization step is empty and does nothing.
 */
package net.Talridor.EndSky;

import net.fabricmc.api.ModInitializer;

public class EndSky implements ModInitializer {
	@Override
	public void onInitialize() {}
}
