/*
 * Shows a gallery of bundled wallpaper images and lets the user set, save or share the selected
 * one, while a settings record decides when ad placements are loaded and shown. onCreate first
 * decodes a bundled config resource into the "shops" preferences, reads its keys into fields,
 * builds the gallery, and then compares the cached record version with the one stored in the
 * Firebase database, downloading the record when they differ, before calling startAds(). The
 * cached record ("sangupt" as JSON, "mature" as its version) is the state shared by startAds(),
 * showPreloadedAd(), the gallery adapter and onResume(). loadBundledSettings() must run before any
 * preference read, because every later key comes from it.
 */
package com.Fenleza.wallpaper.animal.flowerbutterfly.wallpaper;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;

public class sacks  extends Activity
        implements AdapterView.OnItemSelectedListener, View.OnClickListener {
    String principles;
    boolean tehran;
    String renault;
    String airborne;
    String describe;
    String amature;
    String comedy;
    String specially;
    String embl;
    String harshhaarsha;
    String colonel;
    String myocardial;
    String advised;

    private Gallery logitech;
    private ImageView ageing;
    private Bitmap orthopedic;
    /**
     * The decode task for the large preview. onItemSelected() replaces it, DecodeTask clears it
     * when it finishes, and onDestroy() cancels it.
     */
    private DecodeTask colts;
    /**
     * Resource ids of the thumbnails shown by ImageAdapter. A gallery position indexes both this
     * list and andrea.
     */
    private ArrayList<Integer> gateway;
    /**
     * Resource ids of the full-size images used for preview, set-as-wallpaper, share and save,
     * indexed by gallery position.
     */
    private ArrayList<Integer> andrea;
    /**
     * The "shops" preferences file that holds the decoded bundled settings, the cached record and
     * the counters. Methods reassign it after each apply().
     */
    SharedPreferences asaoasav;
    SharedPreferences.Editor federated;
    String enterprise;
    String prasun;
    String devansh;
    String atmaja;
    String story;
    String inverter;
    VersionedRecord cajun;
    /**
     * Counts item views created by ImageAdapter.getView since the last ad attempt. It is reset to
     * 0 when the gallery is built and after each showPreloadedAd() call from the adapter.
     */
    int seneca = 0;
    FirebaseDatabase dreamed;
    DatabaseReference declare;
    String shah;
    /**
     * Remote record version read from the database. It stays null until the listener fires.
     */
    Long clarence;
    SettingsRecord mLocalConfig;
    /**
     * The cached SettingsRecord, re-parsed from "sangupt" by startAds(), showPreloadedAd() and
     * every getView() call. onResume() reads it without parsing.
     */
    SettingsRecord mithilesh;
    SettingsRecord mounting;
    /**
     * Number of ad attempts made from the adapter. While it is 0 the first-attempt threshold
     * (employee) applies, and after that the repeat threshold (diseases) applies.
     */
    long coming;
    String toes;
    String abhayaprada;
    long mcguire;
    String vacuum;
    String sinking;
    /**
     * Request code passed to requestPermissions. onRequestPermissionsResult() ignores it and
     * relies on portraits.
     */
    int present;
    boolean marianne;
    /**
     * Version of the cached record, 0 when no cache exists. It is compared against bhanudas and
     * the remote version.
     */
    Long shania;
    String heart;
    String crypto;
    String added;
    String surdeep;
    String sparse;
    /**
     * Bundled baseline version parsed from "eventual". Default records get this version, and a
     * cache below it is not used offline.
     */
    long bhanudas;
    boolean above;
    /**
     * Random draw in 1..handbags, made once per creation. startAds() compares it against the
     * record's golfers value.
     */
    long croatia;
    /**
     * Number of onResume() calls since onCreate(). onResume() uses it to skip the ad block on the
     * first resume.
     */
    long highest;

    /**
     * Parsed from the same "eventual" value as bhanudas. It serves as the upper bound for every
     * random draw and as the PNG quality in share().
     */
    int handbags;
    /**
     * Holds the cached record read in onCreate(). Its serial field is null when no cache exists.
     */
    VersionedRecord montgomery;
    String permission;
    String madhukanta;
    String more;
    String sakai;
    String scoring;
    String belarus;
    String analyzing;
    String parade;
    String almond;
    /**
     * Records which action asked for storage permission: 1 for save, 2 for share.
     */
    int portraits;

    /**
     * Runs the whole startup. It loads bundled settings, reads them into fields, resets per-launch
     * counters, builds the gallery, and then reaches startAds() through one of the offline,
     * remote-match, download or error paths.
     */
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        this.highest = 0L;
        this.coming=0L;
        this.asaoasav = getSharedPreferences("shops", 0);
        this.federated = this.asaoasav.edit();
        // This must come first. Every getString below reads keys that this call writes into the
        // "shops" file.
        this.loadBundledSettings();
        this.shah = "";

        // Missing keys fall back to "", since shah is the empty string at this point.
        this.renault = this.asaoasav.getString("purity", this.shah);
        this.principles = this.asaoasav.getString("slang", this.shah);
        this.embl = this.asaoasav.getString("arose", this.shah);
        this.inverter = this.asaoasav.getString("obese", this.shah);
        this.describe = this.asaoasav.getString("psychiatry", this.shah);
        this.story = this.asaoasav.getString("vitro", this.shah);
        this.airborne = this.asaoasav.getString("theatrical", this.shah);
        this.amature = this.asaoasav.getString("mixtures", this.shah);
        this.comedy = this.asaoasav.getString("sold", this.shah);
        this.myocardial = this.asaoasav.getString("feather", this.shah);
        this.harshhaarsha = this.asaoasav.getString("benny", this.shah);
        this.colonel = this.asaoasav.getString("managed", this.shah);
        this.specially = this.asaoasav.getString("arctic", this.shah);
        this.abhayaprada = this.asaoasav.getString("smoky", this.shah);
        this.prasun = this.asaoasav.getString("expedited", this.shah);
        this.enterprise = this.asaoasav.getString("tales", this.shah);
        this.crypto = this.asaoasav.getString("finland", this.shah);
        this.sinking = this.asaoasav.getString("expressed", this.shah);
        this.heart = this.asaoasav.getString("splitting", this.shah);
        this.surdeep = this.asaoasav.getString("subtitle", this.shah);
        this.sparse = this.asaoasav.getString("danielle", this.shah);
        this.permission = this.asaoasav.getString("repository", this.shah);
        this.more = this.asaoasav.getString("plot", this.shah);
        this.scoring = this.asaoasav.getString("seize", this.shah);
        this.belarus = this.asaoasav.getString("bands", this.shah);
        this.madhukanta = this.asaoasav.getString("michelle", this.shah);
        this.sakai = this.asaoasav.getString("portfolio", this.shah);
        this.analyzing = this.asaoasav.getString("nichols", this.shah);
        this.parade = this.asaoasav.getString("whale", this.shah);
        this.vacuum = this.asaoasav.getString("lucas", this.shah);
        this.added = this.asaoasav.getString("there", this.shah);
        this.principles = this.asaoasav.getString("slang", this.shah);
        this.advised = this.asaoasav.getString("takshak", this.shah);

        this.atmaja = this.asaoasav.getString("leaving", this.shah);
        this.toes = this.asaoasav.getString("visit", this.shah);

        // "eventual" (or "purity" as fallback) must hold a decimal number. Otherwise parseLong
        // throws NumberFormatException and onCreate fails.
        this.bhanudas = Long.parseLong(this.asaoasav.getString("eventual", this.renault));
        this.mcguire = Long.parseLong(this.asaoasav.getString("shin", this.renault));

        this.handbags = Integer.parseInt(this.asaoasav.getString("eventual", this.renault));
        this.handbags = Integer.parseInt(this.asaoasav.getString("eventual", this.renault));

        try {
            int i = 0 + getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

         this.seneca = 0;

        AdManager.loadSettings(this);

        // handbags must be at least 1, because Random.nextInt throws IllegalArgumentException for
        // zero or a negative bound. With handbags = 10, croatia falls in 1..10, and startAds()
        // later compares it against the record's golfers value.
        this.croatia = new Random().nextInt(this.handbags) + 1;

        this.federated = this.asaoasav.edit();
        // "referral" gets the value of "vitro". onResume() later compares it against "arose" and
        // "finland".
        this.federated.putString("referral", this.story);

        // "offensive" counts activity creations across launches and is never reset here.
        this.federated.putLong("offensive", this.asaoasav.getLong("offensive", 0L)+1L);

        // These three counters start from zero on every creation. onWallpaperSet() and onSaved()
        // increment some of them.
        this.federated.putLong("expasy", 0L);
        this.federated.putLong("florists", 0L);
        this.federated.putLong("closet", 0L);

        // Each "metropolis" key is suffixed with a bundled value and gets its own independent draw
        // in 1..handbags. For example, with handbags = 4 each stored value is 1, 2, 3 or 4.
        int i2 = new Random().nextInt(this.handbags) + 1;
        this.federated.putLong("metropolis" + this.inverter, (long) i2);

        int i3 = new Random().nextInt(this.handbags) + 1;
        this.federated.putLong("metropolis" + this.describe, (long) i3);

        int i4 = new Random().nextInt(this.handbags) + 1;
        this.federated.putLong("metropolis" + this.airborne, (long) i4);

        int i5 = new Random().nextInt(this.handbags) + 1;
        this.federated.putLong("metropolis" + this.amature, (long) i5);

        int i6 = new Random().nextInt(this.handbags) + 1;
        this.federated.putLong("metropolis" + this.myocardial, (long) i6);

        int i7 = new Random().nextInt(this.handbags) + 1;
        this.federated.putLong("metropolis" + this.harshhaarsha, (long) i7);

        int i8 = new Random().nextInt(this.handbags) + 1;
        this.federated.putLong("metropolis" + this.specially, (long) i8);

        int i9 = new Random().nextInt(this.handbags) + 1;
        this.federated.putLong("metropolis" + this.abhayaprada, (long) i9);

        // "gangs" is re-enabled on every creation, so a draw in an earlier launch that turned ads
        // off does not carry over. "judaism" controls whether error messages are shown as toasts,
        // and startAds() may turn it on.
        this.federated.putBoolean("gangs", true);
        this.federated.putBoolean("judaism", false);

        this.federated.putString("amethyst", this.asaoasav.getString("proposal", this.shah));
        this.federated.apply();

        this.asaoasav = getSharedPreferences("shops", 0);

        // The gallery is built before the record check, so the user sees images while the database
        // read is pending.
        this.showGallery();

        Gson gson = new Gson();
        String string = this.asaoasav.getString("sangupt", this.shah);

        this.montgomery = new VersionedRecord();
        this.shania = 0L;
        // A cached record exists only when "sangupt" is non-empty. Its version then comes from
        // "mature".
        if (!string.equals(this.shah)) {
            this.montgomery.serial =  gson.fromJson(string, SettingsRecord.class);

            this.shania = this.asaoasav.getLong("mature", 0L);
            this.montgomery.ammonia = this.shania;
        }
        // With no usable cache, or a stored version of 0, a default record is written locally and
        // treated as version bhanudas. Every path below therefore finds "sangupt" filled.
        if (this.shania == 0L) {
            this.cacheDefaultRecord();
            this.shania = this.bhanudas;
        }
        // Offline, the cache is used only if its version has reached the bundled baseline.
        if (!this.isOnline()) {
            if (this.shania >= this.bhanudas) {
                this.startAds();
            }
        } else {
            try {
                if (this.isPlayServicesAvailable(this)) {
                    this.clarence = null;
                    this.dreamed = FirebaseDatabase.getInstance();
                    // The database path is the concatenation of two bundled strings. Its "ammonia"
                    // child holds the remote record version.
                    this.declare = this.dreamed.getReference(this.prasun + this.asaoasav.getString("acxiom", this.shah)).child("ammonia");
                    this.marianne = false;
                    // A single read of the version only. The full record is fetched later by
                    // downloadRecord() when needed.
                    this.dreamed.getReference(this.prasun + this.asaoasav.getString("acxiom", this.shah)).child("ammonia").addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            sacks.this.marianne = true;
                            sacks.this.clarence = dataSnapshot.getValue(Long.class);
                            // A missing remote version means the node is empty. A default record
                            // is uploaded, and the remote version is taken as bhanudas for the
                            // comparison below.
                            if (sacks.this.clarence == null) {
                                sacks.this.uploadDefaultRecord();
                                sacks.this.clarence = sacks.this.bhanudas;
                            }
                            // equals compares the two boxed Long values rather than references.
                            // For example, a remote 5 and a cached 5 start ads from the cache
                            // without a download.
                            if (sacks.this.clarence.equals(sacks.this.shania)) {
                                sacks.this.startAds();
                            } else if (sacks.this.clarence == 999L && sacks.this.shania >= sacks.this.bhanudas) {
                                sacks.this.startAds();
                            } else {
                                // The versions differ, so the whole remote record is fetched and
                                // replaces the cache before startAds() runs.
                                sacks.this.downloadRecord();
                            }
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            // A failed read falls back to the cache under the same baseline rule
                            // as the offline path, showing the error only when "judaism" is set.
                            sacks.this.marianne = true;
                            SharedPreferences sharedPreferences41 = sacks.this.getSharedPreferences("shops", 0);
                            if (sharedPreferences41.getBoolean("judaism", false)) {
                                Toast.makeText(sacks.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                            }
                            if (sacks.this.shania >= sacks.this.bhanudas) {
                                sacks.this.startAds();
                            }
                        }
                    });
                }
                else {
                    // Without Google Play services the database is not contacted, and the cache
                    // baseline rule applies.
                    SharedPreferences sharedPreferences43 = this.getSharedPreferences("shops", 0);
                    if (sharedPreferences43.getBoolean("judaism", false)) {
                        Toast.makeText(this, "mankind", Toast.LENGTH_LONG).show();
                    }
                    if (this.shania >= this.bhanudas) {
                        this.startAds();
                    }
                }
            } catch (Exception ex) {
                // Any exception thrown while setting up the database read ends up here and uses
                // the same cache fallback.
                SharedPreferences sharedPreferences42 = this.getSharedPreferences("shops", 0);
                if (sharedPreferences42.getBoolean("judaism", false)) {
                    Toast.makeText(this, ex.getMessage(), Toast.LENGTH_LONG).show();
                }
                if (this.shania >= this.bhanudas) {
                    this.startAds();
                }
            }
        }
    }


    /**
     * The requested permissions are handled in onRequestPermissionsResult(), which looks at
     * portraits rather than the request code.
     */
    private void requestStoragePermissions()
    {
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, this.present);
    }

    /**
     * Builds the default SettingsRecord from bundled numeric and string keys and writes it, with
     * version bhanudas, to the database node whose "ammonia" child was found empty. "ship",
     * "bred", "parsons" and "otherwise" must parse as longs.
     */
    private void uploadDefaultRecord() {
        this.mounting = new SettingsRecord();
        this.mounting.golfers =  Long.parseLong(this.asaoasav.getString( "ship", this.shah) );
        this.mounting.ecuador = 0L;
        this.mounting.employee =  Long.parseLong(this.asaoasav.getString( "bred", this.shah) );
        this.mounting.diseases =  Long.parseLong(this.asaoasav.getString( "parsons", this.shah) );

        this.mounting.funds =  Long.parseLong( this.asaoasav.getString( "otherwise", this.shah) );
        this.mounting.atkins = this.asaoasav.getString("umed", this.shah);
        this.mounting.unbiased =  this.asaoasav.getString("reproduce", this.shah);
        this.mounting.auditory = this.asaoasav.getString("todays", this.shah);

        // All eight taral placement strings start empty, so the default record carries no ad
        // placement data.
        this.mounting.pictures = this.heart;
        this.mounting.taral11 = this.shah;
        this.mounting.taral12 = this.shah;
        this.mounting.taral21 = this.shah;
        this.mounting.taral22 = this.shah;
        this.mounting.taral31 = this.shah;
        this.mounting.taral32 = this.shah;
        this.mounting.taral41 = this.shah;
        this.mounting.taral42 = this.shah;


        VersionedRecord _map = new VersionedRecord();
        _map.ammonia = this.bhanudas;
        _map.serial = this.mounting;
        // setValue on the parent node writes both the version child and the record in a single
        // call.
        this.dreamed.getReference(this.prasun + this.asaoasav.getString("acxiom", this.shah)).setValue(_map);
    }

    /**
     * Builds the same default record as uploadDefaultRecord() from the same keys.
     */
    private void cacheDefaultRecord() {
        this.mounting = new SettingsRecord();
        this.mounting.golfers =  Long.parseLong(  this.asaoasav.getString("ship", this.shah) );
        this.mounting.ecuador = 0L;
        this.mounting.employee =  Long.parseLong(  this.asaoasav.getString("bred", this.shah) );
        this.mounting.diseases =  Long.parseLong( this.asaoasav.getString("parsons", this.shah) );
        this.mounting.funds =  Long.parseLong( this.asaoasav.getString("otherwise", this.shah) );
        this.mounting.atkins = this.asaoasav.getString("umed", this.shah);
        this.mounting.unbiased =this.asaoasav.getString("reproduce", this.shah);
        this.mounting.auditory = this.asaoasav.getString("todays", this.shah);



        this.mounting.pictures = this.heart;
        this.mounting.taral11 = this.shah;
        this.mounting.taral12 = this.shah;
        this.mounting.taral21 = this.shah;
        this.mounting.taral22 = this.shah;
        this.mounting.taral31 = this.shah;
        this.mounting.taral32 = this.shah;
        this.mounting.taral41 = this.shah;
        this.mounting.taral42 = this.shah;
        // Unlike uploadDefaultRecord(), this method only writes the local cache and never touches the
        // database.
        String simp = new Gson().toJson(this.mounting);
        // The version and the JSON are written in one apply(), so a later reader sees them
        // together.
        this.federated.putLong("mature", this.bhanudas);
        this.federated.putString("sangupt", simp);
        this.federated.apply();
        this.asaoasav = getSharedPreferences("shops", 0);
    }

    /**
     * Reads the whole node, version and record, as a VersionedRecord. The snapshot's serial
     * becomes the new "sangupt" and its ammonia the new "mature".
     */
    private void downloadRecord() {
        this.dreamed.getReference(this.prasun + this.asaoasav.getString("acxiom", this.shah)).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                sacks.this.cajun = null;
                sacks.this.cajun = dataSnapshot.getValue( VersionedRecord.class);
                // A null snapshot leaves the cache unchanged, and startAds() is not called.
                if (sacks.this.cajun != null) {

                    sacks.this.federated = sacks.this.asaoasav.edit();

                      String simp = new Gson().toJson(sacks.this.cajun.serial);
                    sacks.this.federated.putString("sangupt", simp);
                    sacks.this.federated.putLong("mature", sacks.this.cajun.ammonia);
                    sacks.this.federated.apply();
                    sacks.this.asaoasav = sacks.this.getSharedPreferences("shops", 0);

                    sacks.this.startAds();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // On a failed read a toast is always shown, regardless of "judaism", and
                // startAds() is not called, so no ad placement runs during this launch.
                Toast.makeText( sacks.this, "camera", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Applies the cached record. It may turn off "gangs" for this launch, and then either enables
     * error toasts or runs the two ad placements (taral21 shown now, taral22 preloaded).
     */
    private void startAds() {
        // Preconditions: "sangupt" must hold JSON for a SettingsRecord, and its pictures field must
        // be set. Every caller reaches this method only after that cache was written by cacheDefaultRecord()
        // or downloadRecord(), or was found present.
        String string =  this.asaoasav.getString( "sangupt", this.shah);


        this.mithilesh =    new Gson().fromJson( this.asaoasav.getString("sangupt", this.shah), SettingsRecord.class);
        // When the random draw exceeds golfers, "gangs" is cleared for this launch. Every later
        // gate here, in showPreloadedAd() and in onResume() then fails.
        if (this.croatia > this.mithilesh.golfers) {
            this.federated.putBoolean("gangs", false);
            this.federated.apply();
            this.asaoasav = getSharedPreferences("shops", 0);
        }
        // When the record's pictures value equals the bundled "expressed" value, no placement
        // runs, and error toasts are enabled instead.
        if (this.mithilesh.pictures.equals(this.sinking)) {
            this.federated.putBoolean("judaism", true);
            this.federated.apply();
            this.asaoasav = getSharedPreferences("shops", 0);
        } else {
            // A null field becomes "" so that an AdPlacement object can always be built, even when
            // the record lacks this entry.
            if (this.mithilesh.taral21 == null) {
                this.mithilesh.taral21 = "";
            }

            // The taral21 placement is loaded and shown immediately, counted under the
            // "theatrical" key.
            AdPlacement placement = new AdPlacement(  this.mithilesh.taral21);
            // The block runs only when every gate passes: both AdManager counts are below their
            // limits, "alprazolam" is below 1, "gangs" is true, and isDue() agrees.
            if (!(AdManager.showsToday(this, airborne) >= placement.dailyShows || AdManager.clicksToday(this, airborne) >= placement.dailyClicks || this.asaoasav.getLong("alprazolam", 0L) >= 1L || !this.asaoasav.getBoolean("gangs", false) || !AdManager.isDue(this, airborne, placement.offset, placement.frequency, placement.limit))) {
                // The network must be set before loadAndShow so that the placement uses it.
                AdManager.setNetwork(placement.network);
                AdManager.loadAndShow(placement.adId, this, placement.delay, airborne);

            }
            if (this.mithilesh.taral22 == null) {
                this.mithilesh.taral22 = "";
            }
            placement = new AdPlacement(  this.mithilesh.taral22);
            // Unlike the first placement, this preload has no isDue check. It only prepares an ad
            // under the "mixtures" key for showPreloadedAd() or onResume().
            if (!(AdManager.showsToday(this, amature) >= placement.dailyShows || AdManager.clicksToday(this, amature) >= placement.dailyClicks || this.asaoasav.getLong("alprazolam", 0L) >= 1L || !this.asaoasav.getBoolean("gangs", false))) {
               AdManager.setNetwork(placement.network);
                AdManager.preload(placement.adId, this, amature);
            }



        }
    }

    /**
     * Only write permission is checked, even though read permission is requested as well.
     */
    public boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
    }



    /**
     * Static setters that let DecodeTask update the activity's current bitmap and task fields.
     */
    static void setOrthopedic(sacks activity, Bitmap bitmap) {
        activity.orthopedic = bitmap;
    }

    static void setColts(sacks activity, DecodeTask task) {
        activity.colts = task;
    }

    /**
     * Streams the raw full-size resource straight into the system wallpaper. If an IOException
     * occurs, only a log entry is made and onWallpaperSet() is not reached.
     */
    private void setAsWallpaper(int position) {
        try {
            InputStream stream = getResources().openRawResource(this.andrea.get(position));
            setWallpaper(stream);
            stream.close();
            setResult(RESULT_OK);
            this.onWallpaperSet();
        } catch (IOException e) {
            Log.e("teerth", e.getMessage());
        }
    }


    /**
     * Shows the ad preloaded by startAds() or onResume(). It uses the same gates as startAds()
     * plus isDue and a check that an ad is actually preloaded. The gallery adapter calls it.
     */
    private void showPreloadedAd() {
        this.mithilesh =  new Gson().fromJson(this.asaoasav.getString( "sangupt", this.shah), SettingsRecord.class);
        if (this.mithilesh.taral22 == null) {
            this.mithilesh.taral22 = "";
        }

        AdPlacement placement = new AdPlacement( this.mithilesh.taral22);
        if ((!(AdManager.showsToday(this, amature) >= placement.dailyShows || AdManager.clicksToday(this, amature) >= placement.dailyClicks || this.asaoasav.getLong("alprazolam", 0L) >= 1L || !this.asaoasav.getBoolean("gangs", false) || !AdManager.isDue(this, amature, placement.offset, placement.frequency, placement.limit))) && AdManager.isPreloaded(this)) {

            AdManager.showPreloaded(this, placement.delay, amature);
        }
    }

    /**
     * Resolves each name in the two string arrays to a resource id of the type named by "leaving".
     * The first array fills andrea and the second fills gateway.
     */
    private void addWallpaperIds(Resources resources, String packageName, int cage, int ramana) {
        for (String some2 : resources.getStringArray(cage)) {
            int some3 = resources.getIdentifier(some2, this.atmaja, packageName);
            // getIdentifier returns 0 for a name with no matching resource, and that name is
            // skipped. In that case, list positions no longer line up with positions in the string
            // arrays, which save() relies on.
            if (some3 != 0) {
                this.andrea.add( Integer.valueOf(some3));
            }
        }
        // The thumbnail array is resolved the same way. share(), save() and the preview assume
        // both lists have equal length and the same order.
        for (String some4 : resources.getStringArray(ramana)) {
            int someID = resources.getIdentifier(some4, this.atmaja, packageName);
            if (someID != 0) {
                this.gateway.add( Integer.valueOf(someID));
            }
        }
    }

    private void loadWallpaperIds() {
        // 24 is only the initial capacity. The lists grow to hold every resolved name.
        this.gateway = new ArrayList<>( 24);
        this.andrea = new ArrayList<>( 24);
        this.addWallpaperIds( this.getResources(), this.getApplication().getPackageName(), R.array.cities, R.array.ramana);
    }

    /**
     * Counts a successful set-as-wallpaper in "expasy" (reset on each creation) and "lynne" (never
     * reset here), and then opens the tushar activity.
     */
    public void onWallpaperSet() {
        this.federated = this.asaoasav.edit();
        this.federated.putString("speakers", this.asaoasav.getString("bastard", this.shah));
        this.federated.putLong("expasy", this.asaoasav.getLong("expasy", 0L) + 1L);
        this.federated.putLong("lynne", this.asaoasav.getLong("lynne", 0L) + 1L);
        this.federated.apply();
         this.asaoasav = getSharedPreferences("shops", 0);
        startActivity(new Intent( this, tushar.class));
    }

    /**
     * Counts a save in "florists" (reset on each creation) and "ramashray" (kept across launches).
     * It stores in "speakers" the same pieces of the file name that save() uses, with "certified"
     * put in front.
     */
    public void onSaved() {
        this.federated = this.asaoasav.edit();
        this.federated.putString("speakers", String.valueOf(this.asaoasav.getString("certified", this.shah)) + this.asaoasav.getString("learns", this.shah) + this.scoring + this.almond + this.more + this.analyzing);
        this.federated.putLong("florists", this.asaoasav.getLong("florists", 0L) + 1L);
        this.federated.putLong("ramashray", this.asaoasav.getLong("ramashray", 0L) + 1L);
        this.federated.apply();
        this.asaoasav = getSharedPreferences("shops", 0);

        startActivity(new Intent(this, tushar.class));
    }

    /**
     * Routes the three buttons. Share and save need storage permission on API 23 and above, and
     * set-as-wallpaper needs none.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.attend:
                // Below API 23, permissions are granted at install, so the action runs directly.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                share( this.logitech.getSelectedItemPosition());

                }
                else if (this.hasStoragePermission()) {

                    share( this.logitech.getSelectedItemPosition());


                     } else {
                         // The pending action is remembered so onRequestPermissionsResult() can
                         // repeat it once permission is granted.
                         this.portraits = 2;

                    requestStoragePermissions();


                }

                break;


            case R.id.define:
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {


                    save( this.logitech.getSelectedItemPosition());

                    // onSaved() runs even when save() hit an IOException, since save() only logs
                    // it.
                    onSaved();

                }
               else  if (this.hasStoragePermission()) {

                    save( this.logitech.getSelectedItemPosition());

                     onSaved();


                    } else {

                         this.portraits = 1;
                    requestStoragePermissions();


                }

                break;
            case R.id.jokes:
                this.setAsWallpaper(this.logitech.getSelectedItemPosition());
                break;
        }
    }

    /**
     * Decodes the full-size image, writes it as PNG into a cache subfolder, and offers it through
     * a share chooser via a FileProvider content URI.
     */
    private void share(int position)
    {
        InputStream stream = getResources().openRawResource(andrea.get(position));
        Bitmap bitmap = BitmapFactory.decodeStream(stream);

        try {
            stream.close();
            File folder = new File(getCacheDir(), permission);

            folder.mkdirs();

            // The path is built by plain string concatenation onto the folder. It matches the File
            // resolved below only if "michelle" supplies the path separator.
            FileOutputStream outStream = new FileOutputStream(folder + madhukanta + sparse + more + sakai);
            // PNG is lossless, so Android ignores the quality argument here.
            bitmap.compress(Bitmap.CompressFormat.PNG, handbags, outStream);

            outStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            // If writing fails, nothing is shared.
            return;
        }


        File newFile = new File(getCacheDir(), permission);
        String inm = sparse + more + sakai;
        File in = new File(newFile, inm);
        final String authority = "com.Fenleza.wallpaper.animal.flowerbutterfly.wallpaper";
        // The authority must match a FileProvider declared for this package, or getUriForFile
        // throws IllegalArgumentException.
        Uri shareUri = FileProvider.getUriForFile(this, authority, in);


        if (shareUri != null) {
            Intent shareIntent = new Intent();

            shareIntent.setAction(Intent.ACTION_SEND);
            // The read grant lets the receiving app open the content URI without storage
            // permission.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            String mime = this.getContentResolver().getType(shareUri);
            shareIntent.setDataAndType(shareUri, mime);
            shareIntent.putExtra(Intent.EXTRA_STREAM, shareUri);

            // The chooser title comes from the bundled "visit" value.
            startActivity(Intent.createChooser(shareIntent, toes));
        }
    }

    /**
     * Releases ads, and cancels any unfinished preview decode so it does not deliver a bitmap to a
     * destroyed activity.
     */
    protected void onDestroy() {
        AdManager.release( this);
        super.onDestroy();
        if (this.colts != null) {
            if (this.colts.getStatus() != AsyncTask.Status.FINISHED) {
                this.colts.cancel(true);
                this.colts = null;
            }
        }
    }

    /**
     * Each selection stops a decode that is still running and starts a new one for the selected
     * position. Flinging does not trigger this, because callbacks during fling are off.
     */
    public void onItemSelected(AdapterView adapterView, View view, int position, long j) {
        if (this.colts != null && this.colts.getStatus() != AsyncTask.Status.FINISHED) {
            this.colts.stopDecoding();
        }
        // A new decode starts only while tehran is false.
        if (!this.tehran) {
            this.colts = (DecodeTask) new DecodeTask(this)
                    .execute(new Integer[]{position});
        }
    }





/**
 * The first resume follows onCreate and skips the ad block. Each later resume re-checks the
 * taral22 placement and preloads an ad if none is ready.
 */
protected void onResume() {
        super.onResume();

        this.asaoasav = getSharedPreferences("shops", 0);
        this.highest++;
        if (!this.asaoasav.getString("referral", this.shah).equals(this.embl)) {
            int i = (this.highest > 1L ? 1 : (this.highest == 1L ? 0 : -1));
        }
        if (this.highest > 1L) {
            boolean z;
            if (this.highest == 2L) {
                // Both branches of this conditional give true: a mismatch yields !equals, which is
                // true, and a match yields the literal true.
                z = !this.asaoasav.getString("referral", this.shah).equals(this.crypto) ? !this.asaoasav.getString("referral", this.shah).equals(this.crypto) : true;
            } else {
                z = false;
            }
            if (this.highest > 2L) {
                z = true;
            }
            if (z) {


                // This relies on mithilesh having already been loaded, by startAds() or by the
                // gallery adapter, before the second resume.
                if (this.mithilesh.taral22 == null) {
                    this.mithilesh.taral22 = "";
                }
                AdPlacement placement = new AdPlacement(   this.mithilesh.taral22);
                // These are the same gates as the preload in startAds(). No isDue check is made
                // here.
                if (!(AdManager.showsToday(this, amature) >= placement.dailyShows || AdManager.clicksToday(this, amature) >= placement.dailyClicks || this.asaoasav.getLong("alprazolam", 0L) >= 1L || !this.asaoasav.getBoolean("gangs", false))) {
                    if (AdManager.isPreloaded(this)) {
                        // An ad is already preloaded. It is released and re-preloaded only when
                        // AdManager.marie differs from the "mixtures" key.
                        if (!AdManager.marie.equals(this.amature)) {

                       AdManager.release( this);

                            AdManager.setNetwork(placement.network);
                            AdManager.preload(placement.adId, this, amature);
                        }
                    } else {

                   AdManager.setNetwork(placement.network);
                        AdManager.preload(placement.adId, this, amature);
                    }
                }
            }
            if (!z) {
                finish();
            }
        }
    }
/**
 * Only the first permission result is checked. If it is denied, the pending save or share is
 * dropped.
 */
public void onRequestPermissionsResult( int requestCode,  String[] permissions,  int[] grantResults) {
        // portraits records which button asked for the
        // permission: 1 repeats the save, 2 repeats the share.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if( this.portraits==1)
            {

                this.save( this.logitech.getSelectedItemPosition());
                this.onSaved();
            }
            if(this.portraits == 2)
            {
                this.share( this.logitech.getSelectedItemPosition());

            }
        }
    }
    public void onNothingSelected(AdapterView adapterView) {
    }

    /**
     * Back always opens the chalk activity and closes this one rather than returning to the
     * previous screen.
     */
    public void onBackPressed() {
        startActivity(new Intent(this, chalk.class));
        finish();
    }

    /**
     * All activity results go to AdManager.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        AdManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Copies the raw image to the public Downloads folder. The file name is built from bundled
     * pieces and the image's name in the cities array at pos.
     */
    private void save(int pos) {
        Bitmap bm = BitmapFactory.decodeStream(getResources().openRawResource(this.andrea.get(pos)));

        // pos indexes the cities array directly. This matches andrea only if every name in that
        // array resolved to a resource.
        this.almond = getResources().getStringArray( R.array.cities)[pos];

        String dir = String.valueOf(String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + this.madhukanta +  this.asaoasav.getString( "learns", this.shah))+ this.scoring +almond+ this.more +  this.analyzing);

        File newFile = new File(dir);

        // The resource is reopened by name, so the copied bytes are the raw resource file, not a
        // re-encoded bitmap.
        InputStream is = getResources().openRawResource( getResources().getIdentifier(almond, atmaja, getPackageName()));
        try {
            copyToFile(is, newFile);
        } catch (IOException e) {

            e.printStackTrace();
        }


    }

    /**
     * Creates any missing parent folders, overwrites the file (append is false), copies in
     * 1024-byte chunks, and then registers the file with the media store. Both streams are closed
     * even if a write fails.
     */
    public void copyToFile(InputStream is, File newFile) throws IOException {

        newFile.getParentFile().mkdirs();
        newFile.createNewFile();
        FileOutputStream fileOutputStream = new FileOutputStream(newFile, false);
        byte[] buffer = new byte[1024];

        int length;
        try {
            // The loop ends when read returns -1 at end of stream.
            while ((length = is.read(buffer)) > 0) {
                fileOutputStream.write(buffer, 0, length);
            }
        } finally {
            is.close();
            fileOutputStream.close();
        }


        addToMediaStore(newFile);
    }

    /**
     * Inserts a row into the external images table. The column names come from bundled values: one
     * column for the file path, one for a wildcard MIME type built from "danielle", and one for
     * the current time in milliseconds.
     */
    private void addToMediaStore(   File newFile) {

        ContentValues values = new ContentValues();

        values.put(scoring + this.parade, newFile.getAbsolutePath());
        values.put(this.added, sparse+ "/*");
        values.put(this.vacuum, System.currentTimeMillis());

        this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

    }


    /**
     * Returns true if the folder already exists or was created, and false after logging when
     * creation fails.
     */
    public static boolean makeFolder(String path) {
        File folder = new File(path);
        boolean success = true;
        if (!(folder.exists() || folder.mkdirs())) {
            success = false;
            Log.e("shadab :: ","lonely");
        }
        return success;
    }



    public boolean isPlayServicesAvailable(Context context) {
        // 0 is ConnectionResult.SUCCESS, so any other status, such as missing or outdated Play
        // services, counts as unavailable.
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == 0;
    }

    /**
     * Decodes one full-size image off the UI thread and puts it into the preview ImageView,
     * replacing and recycling the previous bitmap.
     */
    class DecodeTask extends AsyncTask<Integer, Void, Bitmap> {
        sacks activity;
        BitmapFactory.Options options;

        DecodeTask(sacks activity) {
            this.activity = activity;
            this.options = new BitmapFactory.Options();
            this.options.inDither = false;
            // ARGB_8888 with no dithering during decode keeps full colour. Dithering is enabled on
            // the drawable afterwards.
            this.options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        /**
         * requestCancelDecode interrupts a decode already in progress, and cancel(true) interrupts
         * the worker thread.
         */
        void stopDecoding() {
            this.options.requestCancelDecode();
            super.cancel(true);
        }

        protected Bitmap doInBackground(Integer... params) {
            if (isCancelled()) {
                return null;
            }
            try {
                // An OutOfMemoryError from a large image becomes null, so onPostExecute leaves the
                // preview unchanged.
                return BitmapFactory.decodeResource(this.activity.getResources(), this.activity.andrea.get(params[0]), this.options);
            } catch (OutOfMemoryError e) {
                return null;
            }
        }

        protected void onPostExecute(Bitmap wallpaper) {
            if (wallpaper != null) {
                // mCancel is set by requestCancelDecode(), so a bitmap that finished just as
                // stopDecoding() ran is discarded.
                if (isCancelled() || this.options.mCancel) {
                    wallpaper.recycle();
                    return;
                }
                // The old bitmap is recycled before the view gets the new one. The view's next
                // draw therefore uses only the new bitmap.
                if (this.activity.orthopedic != null) {
                    this.activity.orthopedic.recycle();
                }
                ImageView view = this.activity.ageing;
                view.setImageBitmap(wallpaper);
                sacks.setOrthopedic(this.activity, wallpaper);
                Drawable d = view.getDrawable();
                d.setFilterBitmap(true);
                d.setDither(true);
                view.postInvalidate();
                // Clearing colts tells onItemSelected() and onDestroy() that no decode is pending.
                sacks.setColts(this.activity, null);
            }
        }
    }

    /**
     * Serves thumbnails from gateway, and on each created view may trigger showPreloadedAd()
     * according to the record's employee and diseases thresholds.
     */
    private class ImageAdapter extends BaseAdapter {
        sacks activity;
        private LayoutInflater inflater;

        ImageAdapter( sacks context) {
            this.activity = context;
            this.inflater = context.getLayoutInflater();
        }

        public int getCount() {
            return this.activity.gateway.size();
        }

        public Object getItem(int position) {
            return Integer.valueOf(position);
        }

        public long getItemId(int position) {
            return (long) position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            sacks.this.seneca++;

            // The record is re-read from preferences on every view, so changes written by
            // downloadRecord() take effect while scrolling.
            sacks.this.mithilesh = new Gson().fromJson( sacks.this.asaoasav.getString( "sangupt", sacks.this.shah), SettingsRecord.class);

            if (sacks.this.mithilesh != null) {
                if (sacks.this.coming == 0) {
                    // seneca counts created item views. The first call to showPreloadedAd() happens once
                    // seneca - 5 exceeds employee: with employee = 10, that is on the 16th view.
                    // After that, coming is non-zero, so the call repeats every time seneca
                    // exceeds diseases.
                    if (this.activity.seneca - 5 > sacks.this.mithilesh.employee) {
                        this.activity.showPreloadedAd();
                        this.activity.seneca = 0;
                        sacks.this.coming++;
                    }
                } else if (this.activity.seneca > sacks.this.mithilesh.diseases) {
                    this.activity.showPreloadedAd();
                    this.activity.seneca = 0;
                    sacks.this.coming++;
                }


            }

            // A recycled view is reused, and a new one is inflated only when none is given.
            ImageView image = convertView != null ? (ImageView) convertView : (ImageView) this.inflater.inflate(R.layout.arivumani, parent, false);
            int thumb = this.activity.gateway.get(position);
            image.setImageResource(thumb);
            Drawable drawable = image.getDrawable();
            if (drawable != null) {
                drawable.setDither(true);
            } else {
                Log.e("meetup", String.format("stop", new Object[]{Integer.valueOf(thumb), Integer.valueOf(position)}));
            }
            return image;
        }
    }

    // Decodes the bundled config resource and stores its quoted key/value pairs in the preferences.
    private String loadBundledSettings() {
        BufferedReader reader = null;
        try {
            // Reads the whole raw resource into one string, with the buffer sized by the stream's
            // available() count and filled by a single read.
            InputStream stream = getResources().openRawResource( R.raw.leica);
            reader = new BufferedReader(new InputStreamReader(stream));
            char[] buffer = new char[stream.available()];
            reader.read(buffer);
            reader.close();
            String str = new String( buffer);
            String answer = husky("com.Fenleza.wallpaper.animal.flowerbutterfly.wallpapergoogle", "repapllaw.ylfrettubrewolf.lamina.repapllaw.ylfrettuB.moc");
            // The text is decoded with a key that husky() derives from two constants. The result
            // is newline-separated lines of quoted pairs.
            String decoded = allah(str, answer);
            this.federated = this.asaoasav.edit();


            String[] mStrArray = decoded.split("\n");


            for (int i = 0; i < mStrArray.length; i++) {
                // Splitting on double quotes puts the key at index 1 and the value at index 3. For
                // example, a line "a":"b" yields ["", "a", ":", "b"] and stores a=b, while a line
                // with fewer than four pieces is skipped.
                String[] mStrArray6 = mStrArray[i].split("\"");
                if (mStrArray6.length > 3) {

                    this.federated.putString(mStrArray6[1], mStrArray6[3]);

                }
            }


            // One apply() stores all pairs, so onCreate can read them right after.
            this.federated.apply();
            this.asaoasav = getSharedPreferences("shops", 0);
        } catch (IOException e) {
            Log.e("ContentValues", e.getMessage());
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    Log.e("ContentValues", e.getMessage());
                }
            }
        }

        // The return value is always empty, and onCreate ignores it.
        return "";
    }

    /**
     * Builds the gallery screen and wires the three buttons. loadWallpaperIds() must run before
     * the adapter is set, because getCount() reads gateway.
     */
    private void showGallery() {
        this.seneca = 0;



        setContentView(R.layout.info);
        this.loadWallpaperIds();
        setContentView(R.layout.info);
        this.logitech = (Gallery) findViewById(R.id.romeo);
        this.logitech.setAdapter(new ImageAdapter(this));
        this.logitech.setOnItemSelectedListener( this);
        this.logitech.setCallbackDuringFling(false);
        findViewById(R.id.jokes).setOnClickListener(this);
        findViewById(R.id.define).setOnClickListener(this);
        findViewById(R.id.attend).setOnClickListener(this);
        this.ageing = (ImageView) findViewById(R.id.munich);

    }

    // Decodes a hex string by XOR-ing each byte with the repeated key.
    private static String allah(String value, String key) {
        StringBuilder sb = new StringBuilder();
        // The key is doubled until it covers every byte. For example, a 3-character key with 8
        // encoded bytes grows to 6 and then 12 characters, while an empty key would never grow.
        while (key.length() < value.length() / 2) {
            key = key + key;
        }
        int i = 0;
        while (i < value.length()) {
            // Each two-hex-digit pair is one byte, so value must have even length or substring
            // throws. For example, "4a" with key character 'A' (0x41) gives 0x4a ^ 0x41 = 0x0b.
            sb.append(Character.toString((char) (Integer.parseInt(value.substring(i, i + 2), 16) ^ key.charAt(i / 2))));
            i += 2;
        }
        return sb.toString();
    }

    // XOR-s each character with the repeated key and returns the result as a hex string.
    private static String husky(String value, String key) {
        String result = "";
        // The loop body is empty. The update step doubles the key until it is at least as long as
        // value.
        for (; key.length() < value.length(); key = key + key) {

        }
        for (int i = 0; i < value.length(); i++) {
            // Each character is XOR-ed with the matching key character and written in hex. For
            // example, 'a' (0x61) ^ 'b' (0x62) = 3 becomes "03" after padding, so the output is
            // twice the input length for characters below 0x100.
            String str = Integer.toHexString(Integer.valueOf(value.charAt(i)).intValue() ^ Integer.valueOf(key.charAt(i)).intValue());
            if (str.length() < 2) {
                str = "0" + str;
            }
            if (i == 0) {
                result = str;
            } else {
                result = result + str;
            }
        }
        return result;
    }

    private boolean isOnline() {
        // "connectivity" is Context.CONNECTIVITY_SERVICE. getActiveNetworkInfo returns null when
        // no network is active, which counts as offline.
        NetworkInfo networkInfo = ((ConnectivityManager) getSystemService("connectivity"))
                .getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

}
