package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.fabricmc.api.ModInitializer;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.MixinService;

/**
 * Stand-in for Fabric Loader, as a java agent: reads every fabric.mod.json on the class path,
 * hands its mixin configs to the real Mixin library, patches the game's classes as they load
 * and calls each mod's main entrypoint.
 */
public class Launcher {
	public static void premain(String args, Instrumentation instrumentation) throws Exception {
		MixinBootstrap.init();
		MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
		List<String> entrypoints = new ArrayList<>();
		for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
			try (InputStreamReader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
				JsonObject mod = new JsonParser().parse(reader).getAsJsonObject();
				// Each mixins entry is read as a string; Fabric Loader also accepts an object
				// entry naming a config and an environment.
				for (JsonElement config : mod.getAsJsonArray("mixins")) {
					Mixins.addConfiguration(config.getAsString());
				}
				// Only main entries are read, as plain class names; Fabric Loader also runs client
				// entrypoints on the client and accepts object entries.
				for (JsonElement main : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
					entrypoints.add(main.getAsString());
				}
			}
		}
		MixinServiceStub service = (MixinServiceStub) MixinService.getService();
		service.phases.accept(MixinEnvironment.Phase.INIT);
		service.phases.accept(MixinEnvironment.Phase.DEFAULT);
		IMixinTransformer transformer = service.transformerFactory().createTransformer();
		instrumentation.addTransformer(new ClassFileTransformer() {
			@Override
			public byte[] transform(ClassLoader loader, String name, Class<?> type, ProtectionDomain domain, byte[] bytes) {
				if (name == null || !name.startsWith("net/minecraft/")) {
					return null;
				}
				try {
					String className = name.replace('/', '.');
					return transformer.transformClassBytes(className, className, bytes);
				} catch (Throwable t) {
					// The JVM would swallow this and load the class unpatched.
					t.printStackTrace();
					Runtime.getRuntime().halt(1);
					return null;
				}
			}
		});
		for (String main : entrypoints) {
			((ModInitializer) Class.forName(main).getDeclaredConstructor().newInstance()).onInitialize();
		}
	}
}
