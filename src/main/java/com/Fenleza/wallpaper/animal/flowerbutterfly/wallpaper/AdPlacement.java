package com.Fenleza.wallpaper.animal.flowerbutterfly.wallpaper;

/**
 * One ad placement's settings, parsed from a taral string of the settings record:
 * network,adId,dailyShows,dailyClicks,offset,frequency,limit,delayMs. Missing parts stay "" or 0.
 */
public class AdPlacement {
public String network, adId = "";
public long dailyShows, dailyClicks, offset, frequency, limit, delay;

    public AdPlacement(String taral) {
        String[] parts = taral.split(",");
        long[] numbers = new long[6];
        for (int i = 2; i < parts.length && i < 8; i++) {
            numbers[i - 2] = Long.parseLong(parts[i].trim());
        }
        this.network = parts[0].trim();
        if (parts.length > 1) {
            this.adId = parts[1].trim();
        }
        this.dailyShows = numbers[0];
        this.dailyClicks = numbers[1];
        this.offset = numbers[2];
        this.frequency = numbers[3];
        this.limit = numbers[4];
        this.delay = numbers[5];
    }
}
