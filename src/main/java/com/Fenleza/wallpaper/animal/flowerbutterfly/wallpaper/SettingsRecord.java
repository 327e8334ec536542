/*
 * Plain holder that Gson fills from stored JSON, with one field per JSON key.
 */
package com.Fenleza.wallpaper.animal.flowerbutterfly.wallpaper;

public class SettingsRecord {
public String taral11,taral12,taral21,taral22,taral31,taral32,taral41,taral42;
public long funds,ecuador,golfers,diseases,employee;
public String atkins,auditory,unbiased,pictures;
}
