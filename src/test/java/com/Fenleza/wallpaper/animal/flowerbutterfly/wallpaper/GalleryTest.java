/*
 * Robolectric tests of the gallery and preview that sacks builds at start. AsyncTasks run inline
 * here, so the preview bitmap is ready by the time start and idle return. One test checks the
 * bundled settings that start writes to shops, and the other checks that a new selection replaces
 * the preview.
 */
package com.Fenleza.wallpaper.animal.flowerbutterfly.wallpaper;

import static com.Fenleza.wallpaper.animal.flowerbutterfly.wallpaper.TestApp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    @Before
    public void decodeInPlace() {
        // Runnable::run executes each task on the calling thread. Without it the decode would
        // finish later, and getDrawable could still be null.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void reset() {
        // Restores the default executor so the override does not leak into other test classes.
        ShadowPausedAsyncTask.reset();
    }

    @Test
    public void startDecodesBundledSettingsAndShowsTheGallery() {
        sacks app = start();

        assertEquals("drawable", shops().getString("leaving", ""));
        assertEquals("10", shops().getString("eventual", ""));
        assertEquals(shops().getString("proposal", "?"), shops().getString("amethyst", ""));
        assertEquals(10L, shops().getLong("mature", 0));
        Gallery gallery = app.findViewById(R.id.romeo);
        // The gallery holds one thumbnail per entry of the ramana array.
        assertEquals(app.getResources().getStringArray(R.array.ramana).length, gallery.getCount());
        assertEquals(0xFFF48FB1, preview(app).getPixel(0, 0));
    }

    @Test
    public void selectingAThumbnailShowsThatWallpaper() {
        sacks app = start();
        Bitmap first = preview(app);

        ((Gallery) app.findViewById(R.id.romeo)).setSelection(2);
        idle();

        // A new bitmap object is expected, not the first one redrawn.
        assertNotEquals(first, preview(app));
        assertEquals(0xFF42A5F5, preview(app).getPixel(0, 0));
    }

    /**
     * Throws if the preview holds no drawable or one that is not a BitmapDrawable.
     */
    private static Bitmap preview(sacks app) {
        return ((BitmapDrawable) ((ImageView) app.findViewById(R.id.munich)).getDrawable()).getBitmap();
    }
}
