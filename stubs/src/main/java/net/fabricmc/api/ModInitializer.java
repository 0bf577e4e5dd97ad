package net.fabricmc.api;

/**
 * Stand-in for Fabric Loader's ModInitializer: the Launcher calls each mod's main entrypoint once.
 */
public interface ModInitializer {
	void onInitialize();
}
