/*
 * Robolectric tests of how start picks its settings record: the remote copy at settings/wallpaper,
 * the cache under "sangupt" with its version under "mature", or the bundled one. The remote value
 * is a VersionedRecord whose ammonia field holds the version and whose serial field holds the
 * record. Without Play Services or a network, only a cached record of the bundled version 10 is
 * used. Online, the remote version decides whether the record is uploaded, downloaded or kept from
 * the cache. AdManager.reggae reading "start" shows that the cached start placement was used.
 */
package com.Fenleza.wallpaper.animal.flowerbutterfly.wallpaper;

import static com.Fenleza.wallpaper.animal.flowerbutterfly.wallpaper.TestApp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsRecordTest {
    private static final String START_AD = "admob,a-record,5,5,0,1,100,0";
    /**
     * All tests read and write this single path.
     */
    private final DatabaseReference remote = FirebaseDatabase.getInstance().getReference("settings/wallpaper");

    @Before
    public void emptyDatabase() {
        // The remote value and the static reggae both outlive a single test, so both are cleared
        // first.
        remote.setValue(null);
        AdManager.reggae = null;
    }

    @Test
    public void firstStartOnlineUploadsTheDefaultRecordAndUsesIt() {
        // Play Services is installed here. The offline test leaves it out and expects the database
        // untouched.
        installPlayServices();

        start();

        VersionedRecord uploaded = read(remote);
        // With nothing stored remotely, the bundled record is uploaded with version 10.
        assertEquals(10L, uploaded.ammonia);
        assertEquals("live", uploaded.serial.pictures);
        assertEquals(10L, uploaded.serial.golfers);
        assertEquals(10L, shops().getLong("mature", 0));
    }

    @Test
    public void anotherRemoteVersionIsDownloadedIntoTheCacheAndUsed() {
        installPlayServices();
        // Remote version 20 differs from the cached 10, so start must download the record and
        // store 20 under "mature".
        upload(20L, record(START_AD, "", ""));

        start();

        assertEquals(20L, shops().getLong("mature", 0));
        assertEquals(START_AD, new Gson().fromJson(shops().getString("sangupt", ""), SettingsRecord.class).taral21);
        assertEquals("start", AdManager.reggae);
    }

    @Test
    public void theSameRemoteVersionUsesTheCacheWithoutDownloading() {
        installPlayServices();
        // Remote and cache share version 10 but hold different records. The cache still holding
        // START_AD afterwards shows that nothing was downloaded.
        upload(10L, record("", "", ""));
        cache(record(START_AD, "", ""), 10L);

        start();

        assertEquals(START_AD, new Gson().fromJson(shops().getString("sangupt", ""), SettingsRecord.class).taral21);
        assertEquals("start", AdManager.reggae);
    }

    @Test
    public void offlineOrWithoutPlayServicesTheCacheIsUsedOnlyWhenCurrent() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The first pass only lacks Play Services, and the second pass is also without a network.
        for (boolean offline : new boolean[] {false, true}) {
            if (offline) {
                shadowOf(connectivity).setActiveNetworkInfo(null);
            }
            // Version 9 is older than the bundled 10, so the cache is ignored and reggae stays
            // null.
            cache(record(START_AD, "", ""), 9L);
            start();
            assertNull(AdManager.reggae);

            cache(record(START_AD, "", ""), 10L);
            start();
            assertEquals("start", AdManager.reggae);
            // Reset so the next pass starts from null.
            AdManager.reggae = null;
        }
        // Neither pass may write to the database.
        assertNull(read(remote));
    }

    @Test
    public void anUnusablePathGoesThroughOnCancelledToTheCache() {
        installPlayServices();
        cache(record(START_AD, "", ""), 10L);
        // Any write of "acxiom" without '#' is rewritten to "wall#paper", a path that the Firebase
        // Realtime Database rejects. The contains check stops the listener from looping on its own
        // write.
        SharedPreferences.OnSharedPreferenceChangeListener unusablePath = (preferences, key) -> {
            if ("acxiom".equals(key) && !preferences.getString(key, "").contains("#")) {
                preferences.edit().putString(key, "wall#paper").apply();
            }
        };
        shops().registerOnSharedPreferenceChangeListener(unusablePath);

        start();

        // start must still fall back to the cache, and nothing may be written anywhere under
        // settings.
        assertEquals("start", AdManager.reggae);
        assertNull(read(FirebaseDatabase.getInstance().getReference("settings")));
    }

    private void upload(long version, SettingsRecord record) {
        VersionedRecord value = new VersionedRecord();
        value.ammonia = version;
        value.serial = record;
        remote.setValue(value);
    }

    private static VersionedRecord read(DatabaseReference reference) {
        // A one-element array lets the anonymous listener hand back its result.
        VersionedRecord[] value = new VersionedRecord[1];
        reference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue(VersionedRecord.class);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // Idling the main looper delivers the callback. The result stays null when the path is
        // empty or the read is cancelled.
        idle();
        return value[0];
    }
}
