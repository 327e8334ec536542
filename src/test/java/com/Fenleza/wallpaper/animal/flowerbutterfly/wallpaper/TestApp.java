package com.Fenleza.wallpaper.animal.flowerbutterfly.wallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** Helpers for the tests: the "shops" preferences, a settings record, the app's start. */
final class TestApp {
    private TestApp() {
    }

    static SharedPreferences shops() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("shops", 0);
    }

    /** A record that passes the daily draw (golfers equals the bundled "eventual", 10). */
    static SettingsRecord record(String taral21, String taral22, String taral41) {
        SettingsRecord record = new SettingsRecord();
        record.golfers = 10;
        record.employee = 2;
        record.diseases = 3;
        record.pictures = "live";
        record.taral21 = taral21;
        record.taral22 = taral22;
        record.taral41 = taral41;
        return record;
    }

    /** Puts the record where sacks keeps its cache, with the given version. */
    static void cache(SettingsRecord record, long version) {
        shops().edit().putString("sangupt", new Gson().toJson(record)).putLong("mature", version).commit();
    }

    static void installPlayServices() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.google.android.gms";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    static sacks start() {
        sacks app = Robolectric.buildActivity(sacks.class).setup().get();
        idle();
        return app;
    }

    /** Presses Back on sacks and starts the screen that it opens. */
    static chalk openExitScreen(sacks app) {
        app.onBackPressed();
        chalk exit = Robolectric.buildActivity(chalk.class, shadowOf(app).getNextStartedActivity()).setup().get();
        idle();
        return exit;
    }

    /** The text of a screen whose whole content is one TextView, as killed and tushar show. */
    static String screenText(Activity screen) {
        return ((TextView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The lines that the ad SDK stand-ins log when an ad is shown. */
    static List<String> shownAds() {
        List<String> shown = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ads")) {
            shown.add(item.msg);
        }
        return shown;
    }
}
