package com.bralavex.retroapi.client.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_17;
import net.ornithemc.osl.core.api.util.NamespacedIdentifier;

/**
 * Blockstate tables a mod ships on the class path.
 *
 * {@code assets/<namespace>/blockstates/<id>.json} maps metadata to a model:
 * {@code {"variants": {"0": "mymod:lamp", "1": "mymod:lamp_on"}}}.
 * {@code assets/<namespace>/models/<id>.json} lists boxes in pixels, each face with a terrain
 * sprite and a tint index:
 * {@code {"elements": [{"from": [0, 0, 0], "to": [16, 8, 16], "faces": {"up": {"sprite": 3, "tintindex": 0}}}]}}.
 * Faces are down, up, north (-z), south (+z), west (-x) and east (+x); a face left out is not
 * drawn, one without a sprite uses the block's own texture for that side, one without a tint
 * index is not tinted.
 */
public final class BlockstateLoader {
    private BlockstateLoader() {}

    /** Face names in the game's side order 0 to 5. */
    private static final String[] SIDES = {"down", "up", "north", "south", "west", "east"};

    private static final Map<class_17, Map<Integer, Model>> TABLES = new HashMap<>();

    public record Model(List<Box> boxes) {}

    /** Bounds minX, minY, minZ, maxX, maxY, maxZ in blocks; faces by side, null where left out. */
    public record Box(double[] bounds, Face[] faces) {}

    /** A sprite of -1 is the block's own texture; a tint index of -1 is untinted. */
    public record Face(int sprite, int tintIndex) {}

    /** Reads the block's table and its models from {@code assets/<namespace>/blockstates/<id>.json}. */
    public static void register(class_17 block, NamespacedIdentifier id) {
        Map<String, Model> models = new HashMap<>();
        Map<Integer, Model> table = new HashMap<>();
        for (Map.Entry<String, JsonElement> variant : read(id, "blockstates").getAsJsonObject("variants").entrySet()) {
            Model model = models.computeIfAbsent(variant.getValue().getAsString(), BlockstateLoader::loadModel);
            table.put(Integer.parseInt(variant.getKey()), model);
        }
        TABLES.put(block, table);
    }

    /** The block's metadata -> model table, null for a block without one. */
    public static Map<Integer, Model> tableFor(class_17 block) {
        return TABLES.get(block);
    }

    private static Model loadModel(String name) {
        List<Box> boxes = new ArrayList<>();
        for (JsonElement element : read(NamespacedIdentifier.parse(name), "models").getAsJsonArray("elements")) {
            JsonObject box = element.getAsJsonObject();
            JsonArray from = box.getAsJsonArray("from");
            JsonArray to = box.getAsJsonArray("to");
            double[] bounds = new double[6];
            for (int i = 0; i < 3; i++) {
                bounds[i] = from.get(i).getAsDouble() / 16.0;
                bounds[i + 3] = to.get(i).getAsDouble() / 16.0;
            }
            JsonObject faceTags = box.getAsJsonObject("faces");
            Face[] faces = new Face[6];
            for (int side = 0; side < 6; side++) {
                JsonObject face = faceTags.getAsJsonObject(SIDES[side]);
                if (face != null) {
                    faces[side] = new Face(face.has("sprite") ? face.get("sprite").getAsInt() : -1,
                        face.has("tintindex") ? face.get("tintindex").getAsInt() : -1);
                }
            }
            boxes.add(new Box(bounds, faces));
        }
        return new Model(boxes);
    }

    private static JsonObject read(NamespacedIdentifier id, String folder) {
        String path = "assets/" + id.namespace() + "/" + folder + "/" + id.identifier() + ".json";
        InputStream in = BlockstateLoader.class.getClassLoader().getResourceAsStream(path);
        if (in == null) {
            throw new IllegalArgumentException("No " + path + " on the class path");
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
