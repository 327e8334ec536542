/*
 * Runs sacks as the launcher would and prints the gallery size, the selected entry of the cities
 * array, and whether the preview shows a bitmap. Unlike GalleryTest it keeps the default AsyncTask
 * executor, so it polls until the decoded preview arrives.
 */
package com.Fenleza.wallpaper.animal.flowerbutterfly.wallpaper;

import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts the app as its launcher does and prints what the screen holds: mvn test -Dtest=Start */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws InterruptedException {
        sacks app = TestApp.start();
        Gallery gallery = app.findViewById(R.id.romeo);
        ImageView preview = app.findViewById(R.id.munich);
        // Polls at most 100 times at 20 ms, about two seconds in all, idling the main looper each
        // time so that a finished decode can post its bitmap.
        for (int i = 0; i < 100 && preview.getDrawable() == null; i++) {
            Thread.sleep(20);
            TestApp.idle();
        }
        System.out.println("Gallery: " + gallery.getCount() + " wallpapers, selected: "
                + app.getResources().getStringArray(R.array.cities)[gallery.getSelectedItemPosition()]
                + "; preview " + (preview.getDrawable() != null ? "shows it" : "is empty"));
    }
}
