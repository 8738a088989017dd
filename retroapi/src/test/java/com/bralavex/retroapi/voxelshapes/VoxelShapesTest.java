/*
 * Checks blocks whose shape is a VoxelShape: POST_BLOCK returns the two POSTS boxes moved to its
 * position, and STAIRS is a class_416 whose high half follows its meta. Tests ask method_1562 for
 * collision boxes, method_1564 for ray hits, and the server handler's method_1425 whether to send
 * a player back, counted through method_832. Every block stands at y 64, z 5 of chunk (0, 0), with
 * x set per test.
 */
package com.bralavex.retroapi.voxelshapes;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_11;
import net.minecraft.class_17;
import net.minecraft.class_18;
import net.minecraft.class_25;
import net.minecraft.class_26;
import net.minecraft.class_27;
import net.minecraft.class_416;
import net.minecraft.class_69;
import net.minecraft.class_73;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class VoxelShapesTest {
    /** Two posts, the far one (seen from -x) listed first. */
    static final VoxelData POSTS = new VoxelData(new VoxelBox(0.75, 0, 0, 1, 1, 1)).withBox(new VoxelBox(0, 0, 0, 0.25, 1, 1));

    static class Posts extends class_17 implements HasVoxelShape {
        Posts(int id) { super(id); }
        public VoxelShape getVoxelShape(class_18 world, int x, int y, int z) { return POSTS.withOffset(x, y, z); }
    }

    static final class_17 POST_BLOCK = new Posts(170), STAIRS = new class_416(171, null);

    final class_73 world = new class_73(null, null);

    void set(class_17 block, int x, int meta) {
        world.method_214(0, 0).method_861(x, 64, 5, block.field_1915, meta);
    }

    /**
     * A vertical segment from y 66 down to 63 through (x + dx, 5 + dz), crossing the block's whole
     * height.
     */
    class_27 rayDown(class_17 block, int x, double dx, double dz) {
        return block.method_1564(world, x, 64, 5, new class_26(x + dx, 66, 5 + dz), new class_26(x + dx, 63, 5 + dz));
    }

    @Test
    void voxelBlockCollidesWithItsBoxesAndRaysHitTheNearestFace() {
        set(POST_BLOCK, 1, 0);
        ArrayList<class_25> boxes = new ArrayList<>();
        POST_BLOCK.method_1562(world, 1, 64, 5, class_25.method_87(0, 63, 4, 3, 66, 7), boxes);
        // field_129 of each box is its lower x moved by 1: 0.75 + 1 = 1.75 for the far post,
        // listed first, then 0 + 1 for the near one.
        assertEquals(List.of(1.75, 1.0), List.of(boxes.get(0).field_129, boxes.get(1).field_129));
        POST_BLOCK.method_1562(world, 1, 64, 5, class_25.method_87(1.3, 64, 5, 1.7, 65, 6), boxes);
        // boxes is not cleared, so a size of 2 means the query between the posts, x 1.3 to 1.7,
        // added none.
        assertEquals(2, boxes.size());
        // The centre column (1.5, 5.5) falls between the posts and hits nothing.
        assertNull(rayDown(POST_BLOCK, 1, 0.5, 0.5));
        class_27 hit = POST_BLOCK.method_1564(world, 1, 64, 5, new class_26(0, 64.5, 5.5), new class_26(3, 64.5, 5.5));
        // A ray along +x from 0 to 3 meets the near post's face at x 1.0 before the far post,
        // which POSTS lists first.
        assertEquals(List.of(1, 64, 5, 4), List.of(hit.field_1988, hit.field_1989, hit.field_1990, hit.field_1991));
        assertEquals(1.0, hit.field_1992.field_1585, 1e-9);
    }

    @Test
    void stairsHaveTheirHighHalfByMetadata() {
        // For each meta, a (dx, dz) inside the high half; its mirror (1 - dx, 1 - dz) lies on the
        // low step, so meta 0 probes x 0.75 and 0.25.
        double[][] high = {{0.75, 0.5}, {0.25, 0.5}, {0.5, 0.75}, {0.5, 0.25}};
        for (int meta = 0; meta < 4; meta++) {
            int x = 4 + meta;
            set(STAIRS, x, meta);
            class_27 top = rayDown(STAIRS, x, high[meta][0], high[meta][1]);
            class_27 step = rayDown(STAIRS, x, 1 - high[meta][0], 1 - high[meta][1]);
            // The high half is hit at y 65.0 and the step at 64.5, both with field_1991 1.
            assertEquals(List.of(1, 65.0, 1, 64.5), List.of(top.field_1991, top.field_1992.field_1586, step.field_1991, step.field_1992.field_1586));
        }
    }

    @Test
    void serverSendsAPlayerBackOnlyWhereItsBoxMeetsABlockBox() {
        MinecraftServer server = new MinecraftServer();
        server.field_2841[0] = world;
        set(POST_BLOCK, 9, 0);
        class_69 player = new class_69(server, world, "v_player");
        int[] sentBack = {0};
        class_11 handler = new class_11(server, player) {
            public void method_832(double x, double y, double z, float yaw, float pitch) { sentBack[0]++; }
        };
        // The post at x 9 has boxes from 9 to 9.25 and 9.75 to 10; this box, 9.3 to 9.7, sits
        // between them, so nothing is sent.
        player.field_1610 = class_25.method_87(9.3, 64, 5.3, 9.7, 65.8, 5.7);
        handler.method_1425(null);
        assertEquals(0, sentBack[0]);
        // 9.1 to 9.5 overlaps the near post's 9 to 9.25, so exactly one send.
        player.field_1610 = class_25.method_87(9.1, 64, 5.3, 9.5, 65.8, 5.7);
        handler.method_1425(null);
        assertEquals(1, sentBack[0]);
    }
}
