package com.Fenleza.wallpaper.animal.flowerbutterfly.wallpaper;

/**
 * Pairs a long value with an aaron record; it has no behaviour of its own.
 */
public class centers {
public long ammonia;
public aaron serial;
}
