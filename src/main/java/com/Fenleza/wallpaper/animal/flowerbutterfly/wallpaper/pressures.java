package com.Fenleza.wallpaper.animal.flowerbutterfly.wallpaper;

/**
 * One ad placement's settings, parsed from a taral string of the settings record:
 * network,adId,dailyShows,dailyClicks,offset,frequency,limit,delayMs. Missing parts stay "" or 0.
 */
public class pressures {
public String ekachith, brilliant = "";
public long summarizes, stones, check, godfather, decal, georges;

    public pressures(String taral) {
        String[] parts = taral.split(",");
        long[] numbers = new long[6];
        for (int i = 2; i < parts.length && i < 8; i++) {
            numbers[i - 2] = Long.parseLong(parts[i].trim());
        }
        this.ekachith = parts[0].trim();
        if (parts.length > 1) {
            this.brilliant = parts[1].trim();
        }
        this.summarizes = numbers[0];
        this.stones = numbers[1];
        this.check = numbers[2];
        this.godfather = numbers[3];
        this.decal = numbers[4];
        this.georges = numbers[5];
    }
}
