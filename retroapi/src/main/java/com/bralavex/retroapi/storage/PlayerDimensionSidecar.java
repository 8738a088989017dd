package com.bralavex.retroapi.storage;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_202;
import net.minecraft.class_8;

/**
 * Where each player saved in a registered dimension really is. Kept in
 * {@code retroapi_players.dat} in the world folder, in the game's gzipped NBT form: a root tag
 * with a "Players" list of {Name, Dimension, X, Y, Z, Yaw, Pitch}.
 */
public final class PlayerDimensionSidecar {
    private PlayerDimensionSidecar() {}

    public static final class Entry {
        public final int dimensionId;
        public final double x;
        public final double y;
        public final double z;
        public final boolean hasRotation;
        public final float yaw;
        public final float pitch;

        Entry(int dimensionId, double x, double y, double z, boolean hasRotation, float yaw, float pitch) {
            this.dimensionId = dimensionId;
            this.x = x;
            this.y = y;
            this.z = z;
            this.hasRotation = hasRotation;
            this.yaw = yaw;
            this.pitch = pitch;
        }
    }

    /** The file the entries below were read from; re-read when the world folder changes. */
    private static File file;
    private static final Map<String, Entry> PLAYERS = new HashMap<>();

    public static synchronized void recordPlayer(String name, int dim, double x, double y, double z, float yaw, float pitch) {
        if (!open()) return;
        PLAYERS.put(name, new Entry(dim, x, y, z, true, yaw, pitch));
        write();
    }

    public static synchronized void removePlayer(String name) {
        if (open() && PLAYERS.remove(name) != null) write();
    }

    /** Null when the player has no entry or no world folder is known. */
    public static synchronized Entry getPlayer(String name) {
        return open() ? PLAYERS.get(name) : null;
    }

    private static boolean open() {
        File dir = SidecarManager.getWorldDir();
        if (dir == null) return false;
        File current = new File(dir, "retroapi_players.dat");
        if (current.equals(file)) return true;
        file = current;
        PLAYERS.clear();
        class_8 root = SidecarFile.readRoot(file);
        class_202 list = root == null ? null : root.method_1034("Players");
        for (int i = 0; list != null && i < list.method_1398(); i++) {
            class_8 p = (class_8) list.method_1396(i);
            PLAYERS.put(p.method_1031("Name"), new Entry(p.method_1027("Dimension"), p.method_1030("X"),
                    p.method_1030("Y"), p.method_1030("Z"), true, p.method_1029("Yaw"), p.method_1029("Pitch")));
        }
        return true;
    }

    private static void write() {
        if (PLAYERS.isEmpty()) {
            SidecarFile.writeRoot(file, null);
            return;
        }
        class_202 list = new class_202();
        for (Map.Entry<String, Entry> e : PLAYERS.entrySet()) {
            Entry entry = e.getValue();
            class_8 p = new class_8();
            p.method_1019("Name", e.getKey());
            p.method_1015("Dimension", entry.dimensionId);
            p.method_1013("X", entry.x);
            p.method_1013("Y", entry.y);
            p.method_1013("Z", entry.z);
            p.method_1014("Yaw", entry.yaw);
            p.method_1014("Pitch", entry.pitch);
            list.method_1397(p);
        }
        class_8 root = new class_8();
        root.method_1017("Players", list);
        SidecarFile.writeRoot(file, root);
    }
}
