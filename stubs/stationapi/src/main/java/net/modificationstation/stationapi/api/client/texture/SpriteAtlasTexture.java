// Stands in for StationAPI's net.modificationstation.stationapi.api.client.texture.SpriteAtlasTexture.
package net.modificationstation.stationapi.api.client.texture;

/**
 * A texture atlas the renderer draws sprites from.
 */
public class SpriteAtlasTexture {
}
