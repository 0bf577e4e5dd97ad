/*
 * Serves as the Fabric mod entry point, with an empty initialization hook.
 */
package net.talridor.endsky;

import net.fabricmc.api.ModInitializer;

public class EndSky implements ModInitializer {
	@Override
	public void onInitialize() {

	}
}
