// Stands in for Fabric Loader: a Java agent that applies the mods' mixins and runs their entrypoints.
package net.fabricmc.loader.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.llamalad7.mixinextras.MixinExtrasBootstrap;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.DedicatedServerModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.entrypoint.PreLaunchEntrypoint;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

/**
 * Reads every {@code fabric.mod.json} on the class path; as an agent ({@link #premain}) applies their mixin
 * configs to classes as they load and runs their entrypoints; as a main class starts the game.
 */
public final class Host {
    /** The {@code fabric.mod.json} of each mod on the class path. */
    static final List<JsonObject> MODS = readMods();
    /**
     * Matches only the id field of each fabric.mod.json, unlike Fabric Loader, which also knows
     * built-in mods such as minecraft and java and ids a mod provides.
     */
    public static final FabricLoader LOADER = id -> MODS.stream().anyMatch(mod -> id.equals(mod.get("id").getAsString()));

    /** Packages never handed to Mixin: the JDK, Mixin, MixinExtras, ASM, gson and the host itself. */
    private static final String[] SKIPPED = {"java/", "javax/", "jdk/", "sun/", "com/sun/", "org/spongepowered/",
            "com/llamalad7/mixinextras/", "org/objectweb/asm/", "com/google/gson/", "net/fabricmc/loader/impl/"};

    private Host() {
    }

    public static void premain(String agentArgs, Instrumentation instrumentation) throws Exception {
        MixinBootstrap.init();
        for (JsonObject mod : MODS) {
            // Each mixins entry must be a plain string here; Fabric Loader also accepts objects
            // naming a config and its environment.
            List<String> configs = strings(mod.get("mixins"));
            System.err.println("Host: mod " + mod.get("id").getAsString() + ", mixin configs " + configs);
            for (String config : configs) Mixins.addConfiguration(config);
        }
        // The stand-in game holds both halves, so the client lists apply too.
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        IMixinTransformer transformer = ((HostMixinService) MixinService.getService()).createTransformer();
        MixinExtrasBootstrap.init();
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (loader == null || name == null || skipped(name)) return null;
                try {
                    String dotted = name.replace('/', '.');
                    return transformer.transformClassBytes(dotted, dotted, bytes);
                } catch (Throwable t) {
                    // The JVM would load the class untransformed: break it instead, so the failure shows.
                    System.err.println("Host: could not apply mixins to " + name);
                    t.printStackTrace();
                    return new byte[] {0};
                }
            }
        });
        run("preLaunch", PreLaunchEntrypoint.class, PreLaunchEntrypoint::onPreLaunch);
        run("main", ModInitializer.class, ModInitializer::onInitialize);
        // Client and server entrypoints both run, whereas Fabric Loader runs only the one for the
        // current side.
        run("client", ClientModInitializer.class, ClientModInitializer::onInitializeClient);
        run("server", DedicatedServerModInitializer.class, DedicatedServerModInitializer::onInitializeServer);
    }

    /** Starts the game's main class named by {@code args[0]} (the client's by default) with the other args. */
    public static void main(String[] args) throws Throwable {
        String game = args.length > 0 ? args[0] : "net.minecraft.client.Minecraft";
        System.out.println("Host: starting " + game);
        Method main = Class.forName(game).getMethod("main", String[].class);
        try {
            main.invoke(null, (Object) Arrays.copyOfRange(args, Math.min(1, args.length), args.length));
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    private static boolean skipped(String name) {
        for (String prefix : SKIPPED) {
            if (name.startsWith(prefix)) return true;
        }
        return false;
    }

    private static <T> void run(String key, Class<T> type, Consumer<T> entrypoint) throws ReflectiveOperationException {
        for (JsonObject mod : MODS) {
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            if (entrypoints == null) continue;
            for (String name : strings(entrypoints.get(key))) {
                System.err.println("Host: " + key + " entrypoint of " + mod.get("id").getAsString() + ": " + name);
                // Each entry is taken as a class name built through its no-argument constructor;
                // Fabric Loader also accepts objects with a value and adapter, and references to
                // static fields and methods.
                entrypoint.accept(type.cast(Class.forName(name).getDeclaredConstructor().newInstance()));
            }
        }
    }

    private static List<String> strings(JsonElement array) {
        List<String> strings = new ArrayList<>();
        if (array != null) array.getAsJsonArray().forEach(e -> strings.add(e.getAsString()));
        return strings;
    }

    private static List<JsonObject> readMods() {
        List<JsonObject> mods = new ArrayList<>();
        try {
            for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    mods.add(JsonParser.parseReader(reader).getAsJsonObject());
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return mods;
    }
}
