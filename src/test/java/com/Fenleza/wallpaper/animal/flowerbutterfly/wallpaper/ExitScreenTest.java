/*
 * Robolectric tests of chalk, the screen that Back on sacks opens through TestApp.openExitScreen.
 * They check its four text views, the close button, two app icons that open store links, the share
 * menu item and the screen's own ad from taral41. Links are built from the "jeremy" string in the
 * shops preferences followed by a package name.
 */
package com.Fenleza.wallpaper.animal.flowerbutterfly.wallpaper;

import static com.Fenleza.wallpaper.animal.flowerbutterfly.wallpaper.TestApp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ExitScreenTest {
    @Test
    public void backOpensTheExitScreenWithTheSettingsTextsAndCloseEndsIt() {
        sacks app = start();

        chalk exit = openExitScreen(app);

        // sacks finishes as chalk opens.
        assertTrue(app.isFinishing());
        // No record is cached by this test, so these texts come from what start decoded on its
        // own.
        assertEquals("More wallpapers", ((TextView) exit.findViewById(R.id.sept)).getText().toString());
        assertEquals("Roses", ((TextView) exit.findViewById(R.id.deserves)).getText().toString());
        assertEquals("Butterflies", ((TextView) exit.findViewById(R.id.days)).getText().toString());
        assertEquals("Free", ((TextView) exit.findViewById(R.id.homer)).getText().toString());
        // majority closes the exit screen.
        exit.findViewById(R.id.majority).performClick();
        assertTrue(exit.isFinishing());

        app = start();
        // With the "sangupt" cache removed after start, chalk must still show the heading.
        shops().edit().remove("sangupt").commit();
        assertEquals("More wallpapers", ((TextView) openExitScreen(app).findViewById(R.id.sept)).getText().toString());
    }

    @Test
    public void anIconOpensTheStoreAppWhenInstalledElseTheWebLink() {
        chalk exit = openExitScreen(start());

        // No app is registered for a market link, so the scenario icon falls back to an implicit
        // intent: the jeremy prefix plus the package, with no component.
        exit.findViewById(R.id.scenario).performClick();
        Intent web = shadowOf(exit).getNextStartedActivity();
        assertEquals(Uri.parse(shops().getString("jeremy", "") + "org.example.roses"), web.getData());
        assertEquals(null, web.getComponent());

        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.name = "Store";
        store.activityInfo.packageName = "com.android.vending";
        store.activityInfo.applicationInfo = new ApplicationInfo();
        store.activityInfo.applicationInfo.packageName = "com.android.vending";
        Uri link = Uri.parse("market://details?id=org.example.butterflies");
        shadowOf(exit.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, link), store);
        exit.findViewById(R.id.mumbai).performClick();
        Intent opened = shadowOf(exit).getNextStartedActivity();
        assertEquals(link, opened.getData());
        // chalk is expected to set the resolved store package as the intent's component.
        assertEquals("com.android.vending", opened.getComponent().getPackageName());
    }

    @Test
    public void theShareItemSendsTheAppLink() {
        chalk exit = openExitScreen(start());

        // clickMenuItem returns true only when the activity handled the item.
        assertTrue(shadowOf(exit).clickMenuItem(R.id.action_share));

        Intent send = shadowOf(exit).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The shared text is the jeremy prefix followed by this app's own package name.
        assertEquals(shops().getString("jeremy", "") + exit.getPackageName(), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void theExitScreenShowsItsOwnAd() {
        // taral41 is the exit placement, so only chalk shows this ad.
        cache(record("", "", "facebook,f-exit,5,5,0,1,100,0"), 10L);

        openExitScreen(start());

        assertEquals(Arrays.asList("Facebook interstitial f-exit shown"), shownAds());
    }
}
