/*
 * Static flags shared by the mixins: payAttention arms a one-shot texture check, and valid holds
 * its result.
 */
package net.Talridor.EndSky;

import net.fabricmc.api.ModInitializer;

public class EndSky implements ModInitializer {
	public static boolean payAttention = false;
	public static boolean valid = false;
	
	@Override
	public void onInitialize() {
	}
}
