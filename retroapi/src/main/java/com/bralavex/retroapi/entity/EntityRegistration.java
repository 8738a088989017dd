package com.bralavex.retroapi.entity;

/**
 * How the server tracks a registered entity class: the distance within which players see it, the
 * ticks between its position updates, and whether its velocity is sent (-1 leaves that to the
 * tracker's default, 0 off, 1 on; the spawn also carries the velocity only for 1).
 */
public final class EntityRegistration {
    private final int trackingDistance;
    private final int updatePeriod;
    private final int sendVelocity;

    public EntityRegistration(int trackingDistance, int updatePeriod, int sendVelocity) {
        this.trackingDistance = trackingDistance;
        this.updatePeriod = updatePeriod;
        this.sendVelocity = sendVelocity;
    }

    public int getTrackingDistance() { return trackingDistance; }
    public int getUpdatePeriod() { return updatePeriod; }
    public int getSendVelocity() { return sendVelocity; }
}
