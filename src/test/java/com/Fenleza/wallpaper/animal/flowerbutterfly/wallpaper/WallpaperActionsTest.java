/*
 * Robolectric tests of the set, save and share buttons on sacks (jokes, define, attend) while the
 * first wallpaper is selected. Set and save report through the tushar screen, whose text message()
 * reads from the next started activity. Saving writes wallpaper_flower_pink.png into the public
 * Downloads folder and records it in MediaStore. Without storage permission, a save first asks for
 * it and saves once it is granted. Share offers the PNG through a content URI whose authority is
 * the app's package name.
 */
package com.Fenleza.wallpaper.animal.flowerbutterfly.wallpaper;

import static com.Fenleza.wallpaper.animal.flowerbutterfly.wallpaper.TestApp.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class WallpaperActionsTest {
    /**
     * Both storage permissions are granted together before a save.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    @Test
    public void setMakesTheSelectedWallpaperTheDeviceWallpaper() {
        // Granted up front so the set call is allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.SET_WALLPAPER);
        sacks app = start();

        app.findViewById(R.id.jokes).performClick();

        // The system wallpaper's first pixel must match that of the first gallery wallpaper, as
        // checked in GalleryTest.
        assertEquals(0xFFF48FB1, shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM).getPixel(0, 0));
        assertEquals("Wallpaper set", message(app));
    }

    @Test
    public void saveCopiesTheWallpaperIntoDownloadsAndMediaStore() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        sacks app = start();

        app.findViewById(R.id.define).performClick();
        app.findViewById(R.id.define).performClick(); // saving again replaces the file

        assertSaved(app);
    }

    @Test
    public void saveWithoutPermissionAsksAndSavesOnGrant() throws IOException {
        sacks app = start();

        // No permission has been granted, so the click must request one instead of writing the
        // file.
        app.findViewById(R.id.define).performClick();

        ShadowActivity.PermissionsRequest request = shadowOf(app).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        assertFalse(savedFile().exists());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        // 0 is PackageManager.PERMISSION_GRANTED, and every entry passed here reports a grant.
        app.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {0, 0, 0});
        assertSaved(app);
    }

    @Test
    public void shareOffersThePngThroughTheFileProvider() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        sacks app = start();

        app.findViewById(R.id.attend).performClick();

        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.Fenleza.wallpaper.animal.flowerbutterfly.wallpaper", uri.getAuthority());
        // Opening the URI through the content resolver shows that it resolves to real file bytes.
        try (InputStream png = app.getContentResolver().openInputStream(uri)) {
            byte[] signature = new byte[8];
            assertEquals(8, png.read(signature));
            // The stream must begin with the eight-byte PNG file signature.
            assertArrayEquals(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, signature);
        }
    }

    private static void assertSaved(sacks app) throws IOException {
        File saved = savedFile();
        // The saved file must be a byte-for-byte copy of the raw flower_pink resource.
        try (InputStream resource = app.getResources().openRawResource(R.drawable.flower_pink)) {
            assertArrayEquals(resource.readAllBytes(), Files.readAllBytes(saved.toPath()));
        }
        // get(0) is the first insert statement that the content resolver recorded.
        ContentValues values = shadowOf(app.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals(saved.getAbsolutePath(), values.getAsString(MediaStore.Images.Media.DATA));
        assertEquals("image/*", values.getAsString(MediaStore.Images.Media.MIME_TYPE));
        assertEquals("Saved to Downloads: wallpaper_flower_pink.png", message(app));
    }

    private static File savedFile() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "wallpaper_flower_pink.png");
    }

    /** The message that the tushar screen opened by sacks shows. */
    private static String message(Activity app) {
        // Takes the next started activity, which must be tushar.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(tushar.class.getName(), next.getComponent().getClassName());
        // tushar reads its text from "speakers" in shops, so building it after the action shows
        // the message that sacks wrote.
        return screenText(Robolectric.buildActivity(tushar.class, next).setup().get());
    }
}
