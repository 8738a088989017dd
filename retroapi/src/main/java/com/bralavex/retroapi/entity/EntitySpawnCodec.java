package com.bralavex.retroapi.entity;

import com.bralavex.retroapi.RetroAPI;
import com.bralavex.retroapi.entity.spawn.RetroHasOwner;
import com.bralavex.retroapi.mixin.entity.EntityRegistryAccessor;
import com.bralavex.retroapi.mixin.entity.client.ClientNetworkHandlerAccessor;
import com.bralavex.retroapi.network.RetroAPINetworking;
import com.bralavex.retroapi.registry.RetroRegistry;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_18;
import net.minecraft.class_219;
import net.minecraft.class_454;
import net.minecraft.class_57;
import net.minecraft.class_69;
import net.minecraft.client.Minecraft;
import net.ornithemc.osl.networking.api.PacketBuffer;
import net.ornithemc.osl.networking.api.server.ServerPlayNetworking;

/**
 * Spawn of a registered entity on a client, in place of the vanilla spawn packet: type id,
 * network id, position, rotation, the velocity when its registration asks for it, and the
 * network id of a {@link RetroHasOwner}'s owner (-1 for none).
 */
public final class EntitySpawnCodec {
    private EntitySpawnCodec() {}

    public static void sendSpawn(class_69 player, class_57 entity) {
        String type = EntityRegistryAccessor.retroapi$getClassToId().get(entity.getClass());
        EntityRegistration reg = RetroRegistry.getEntityRegistration(entity.getClass());
        boolean velocity = reg != null && reg.getSendVelocity() == 1;
        class_57 owner = entity instanceof RetroHasOwner hasOwner ? hasOwner.getOwner() : null;
        ServerPlayNetworking.send(player, RetroAPINetworking.ENTITY_SPAWN_CHANNEL, buf -> {
            buf.writeString(type);
            buf.writeInt(entity.field_1591);
            buf.writeDouble(entity.field_1600);
            buf.writeDouble(entity.field_1601);
            buf.writeDouble(entity.field_1602);
            buf.writeFloat(entity.field_1606);
            buf.writeFloat(entity.field_1607);
            buf.writeBoolean(velocity);
            if (velocity) {
                buf.writeDouble(entity.field_1603);
                buf.writeDouble(entity.field_1604);
                buf.writeDouble(entity.field_1605);
            }
            buf.writeInt(owner == null ? -1 : owner.field_1591);
        });
    }

    /** Client half: makes the entity and places it in the client world under its network id. */
    @Environment(EnvType.CLIENT)
    public static void receive(Minecraft minecraft, PacketBuffer buf) {
        String type = buf.readString();
        int id = buf.readInt();
        double x = buf.readDouble();
        double y = buf.readDouble();
        double z = buf.readDouble();
        float yaw = buf.readFloat();
        float pitch = buf.readFloat();
        boolean velocity = buf.readBoolean();
        double vx = velocity ? buf.readDouble() : 0.0;
        double vy = velocity ? buf.readDouble() : 0.0;
        double vz = velocity ? buf.readDouble() : 0.0;
        int ownerId = buf.readInt();

        class_18 world = minecraft.field_2804;
        Class<? extends class_57> cls = EntityRegistryAccessor.retroapi$getIdToClass().get(type);
        if (world == null || cls == null) return;
        class_57 entity;
        try {
            // The game makes entities by id the same way: through their (class_18) constructor.
            entity = cls.getConstructor(class_18.class).newInstance(world);
        } catch (ReflectiveOperationException e) {
            RetroAPI.LOGGER.warn("Cannot make entity {}", type, e);
            return;
        }
        entity.method_1341(x, y, z, yaw, pitch);
        // The tracker's later moves are relative to the fixed-point position it sent.
        entity.field_1650 = (int) Math.floor(x * 32.0);
        entity.field_1651 = (int) Math.floor(y * 32.0);
        entity.field_1652 = (int) Math.floor(z * 32.0);
        if (velocity) {
            entity.field_1603 = vx;
            entity.field_1604 = vy;
            entity.field_1605 = vz;
        }
        ((class_454) world).method_1495(id, entity);

        class_219 handler = minecraft.method_2145();
        if (ownerId != -1 && handler != null && entity instanceof RetroHasOwner hasOwner) {
            hasOwner.setOwner(((ClientNetworkHandlerAccessor) handler).retroapi$getEntity(ownerId));
        }
    }
}
