/*
 * Robolectric tests of the ad flow in sacks and chalk. Each test caches a settings record whose
 * taral21, taral22 or taral41 string describes one placement, starts the app, and reads the shown
 * ads from the "ads" log lines that shownAds collects. Placement strings follow AdPlacement's
 * order network,adId,dailyShows,dailyClicks,offset,frequency,limit,delayMs. So
 * "admob,a-start,5,5,0,1,100,0" allows five shows a day, has no offset, makes every call due and
 * adds no delay.
 */
package com.Fenleza.wallpaper.animal.flowerbutterfly.wallpaper;

import static com.Fenleza.wallpaper.animal.flowerbutterfly.wallpaper.TestApp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.Gallery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.sql.Date;
import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Test
    public void theStartAdLoadsAndShowsOnEachNetwork() {
        // The two unity strings are identical, so the fourth start must show the placement again.
        // The adId "game#u-start" is expected in the log as "u-start", the part after '#'.
        for (String taral21 : new String[] {"admob,a-start,5,5,0,1,100,0", "facebook,f-start,5,5,0,1,100,0", "unity,game#u-start,5,5,0,1,100,0", "unity,game#u-start,5,5,0,1,100,0"}) {
            cache(record(taral21, "", ""), 10L);
            start();
        }

        assertEquals(Arrays.asList("AdMob interstitial a-start shown", "Facebook interstitial f-start shown",
                "Unity placement u-start shown", "Unity placement u-start shown"), shownAds());
    }

    @Test
    public void aDelayedAdWaitsInKilledAndShowsOnlyOnResultOk() {
        // A delay of 300 ms makes sacks open killed for a result instead of showing the ad at
        // once.
        cache(record("admob,a-wait,5,5,0,1,100,300", "", ""), 10L);
        sacks app = start();
        // Robolectric only records the started intent, so a real killed instance is built from it
        // by hand.
        ShadowActivity.IntentForResult wait = shadowOf(app).getNextStartedActivityForResult();
        Activity waiting = Robolectric.buildActivity(killed.class, wait.intent).setup().get();
        // "Loading ad..." is the "amethyst" extra that killed displays, and nothing may be shown
        // while it waits.
        assertEquals("Loading ad...", screenText(waiting));
        assertTrue(shownAds().isEmpty());

        // Advancing the main looper by the record's 300 ms runs killed's delayed task, which sets
        // RESULT_OK and finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(waiting.isFinishing());
        // The result is delivered back by hand, and the AdMob log line is expected only after this
        // RESULT_OK.
        shadowOf(app).receiveResult(wait.intent, shadowOf(waiting).getResultCode(), null);
        assertEquals(Arrays.asList("AdMob interstitial a-wait shown"), shownAds());

        app = start();
        wait = shadowOf(app).getNextStartedActivityForResult();
        waiting = Robolectric.buildActivity(killed.class, wait.intent).setup().get();
        // Back finishes killed without setResult, so the code stays Activity.RESULT_CANCELED and
        // the count must stay at one.
        waiting.onBackPressed();
        shadowOf(app).receiveResult(wait.intent, shadowOf(waiting).getResultCode(), null);
        assertEquals(1, shownAds().size());
    }

    @Test
    public void thePreloadedAdShowsAfterEnoughThumbnailsAndCountsForItsPlacement() {
        // Only taral22, the gallery placement, is set, so start itself must show nothing.
        cache(record("", "unity,game#u-pre,5,5,0,1,100,0", ""), 10L);
        sacks app = start();
        assertTrue(shownAds().isEmpty());

        Gallery gallery = app.findViewById(R.id.romeo);
        // Eight getView calls over positions 0,1,2,0,1,2,0,1 stand for thumbnails being drawn, and
        // exactly one show is expected after them.
        for (int i = 0; i < 8; i++) {
            gallery.getAdapter().getView(i % 3, null, gallery);
        }

        assertEquals(Arrays.asList("Unity placement u-pre shown"), shownAds());
        // Both counters are kept per placement name, so the start placement stays at zero.
        assertEquals(1L, AdManager.showsToday(app, "gallery"));
        assertEquals(1L, AdManager.clicksToday(app, "gallery"));
        assertEquals(0L, AdManager.clicksToday(app, "start"));
    }

    @Test
    public void anAdShowsOnlyWhenEveryGatePasses() {
        // Offset 1 and frequency 2: of the three starts below, only the second is due.
        SettingsRecord record = record("admob,a-gate,5,5,1,2,100,0", "", "");
        cache(record, 10L);
        start(); // isDue: the first call lies within the offset
        start(); // the second is due
        start(); // the third falls between two due calls
        assertEquals(1, shownAds().size());

        // java.sql.Date prints year-month-day in the local zone, and dropping the dashes gives the
        // eight-digit day used in the counter key "rockin" + day + placement.
        String today = new Date(System.currentTimeMillis()).toString().replace("-", "");
        // Five equals the record's dailyShows, so the next start is refused.
        shops().edit().putLong("rockin" + today + "start", 5).commit();
        start(); // the daily show limit is reached
        shops().edit().putLong("rockin" + today + "start", 0).commit();
        // With the counter cleared, golfers = 0 no longer equals the bundled "eventual" value 10,
        // which blocks the last start.
        record.golfers = 0;
        cache(record, 10L);
        start(); // the daily draw clears "gangs"
        assertEquals(1, shownAds().size());
    }

    @Test
    public void withErrorMessagesOnAFailedLoadShowsAToast() {
        // The exit placement has an empty adId and pictures is "debug". The test expects the
        // failed load to set the "judaism" flag and to show a toast that counts the failed loads.
        SettingsRecord record = record("", "", "admob,,5,5,0,1,100,0");
        record.pictures = "debug";
        cache(record, 10L);

        openExitScreen(start());

        assertTrue(shops().getBoolean("judaism", false));
        assertEquals("1 ad failed to load", ShadowToast.getTextOfLatestToast());
    }
}
