package com.bralavex.retroapi;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.jupiter.api.Test;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.Mixins;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertFalse;

/**
 * Loads the targets of every mixin in the mod's config: with {@code defaultRequire} 1 a mixin that does not
 * apply breaks its target's loading, and one that was never picked up is not recorded as applied.
 */
class MixinsApplyTest {
    @Test
    void everyMixinApplies() throws Exception {
        JsonObject config;
        try (InputStream in = ClassLoader.getSystemResourceAsStream("retroapi.mixins.json")) {
            config = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        List<String> mixins = new ArrayList<>();
        for (String list : new String[] {"mixins", "client"}) {
            if (config.has(list)) config.getAsJsonArray(list).forEach(e -> mixins.add(config.get("package").getAsString() + "." + e.getAsString()));
        }
        for (String mixin : mixins) {
            for (String target : targets(mixin)) Class.forName(target, false, ClassLoader.getSystemClassLoader());
            // Mixin records an applied mixin under the mixin's own name.
            assertFalse(Mixins.getMixinsForClass(mixin).isEmpty(), mixin + " was not applied");
        }
    }

    /** The targets named by the class's {@code @Mixin}: its classes and its {@code targets} strings. */
    private static List<String> targets(String mixin) throws Exception {
        ClassNode node = new ClassNode();
        try (InputStream in = ClassLoader.getSystemResourceAsStream(mixin.replace('.', '/') + ".class")) {
            new ClassReader(in).accept(node, ClassReader.SKIP_CODE);
        }
        List<String> targets = new ArrayList<>();
        for (AnnotationNode annotation : node.invisibleAnnotations) {
            if (!annotation.desc.equals("Lorg/spongepowered/asm/mixin/Mixin;")) continue;
            for (int i = 0; i < annotation.values.size(); i += 2) {
                Object key = annotation.values.get(i);
                if (!key.equals("value") && !key.equals("targets")) continue;
                for (Object value : (List<?>) annotation.values.get(i + 1)) {
                    targets.add(value instanceof Type type ? type.getClassName() : ((String) value).replace('/', '.'));
                }
            }
        }
        return targets;
    }
}
