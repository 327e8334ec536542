package com.Fenleza.wallpaper.animal.flowerbutterfly.wallpaper;

/**
 * Pairs a long value with a settings record; it has no behaviour of its own.
 */
public class VersionedRecord {
public long ammonia;
public SettingsRecord serial;
}
