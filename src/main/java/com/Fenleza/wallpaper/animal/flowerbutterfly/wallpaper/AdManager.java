/*
 * Manages one selected ad network at a time (AdMob, Facebook Audience Network or Unity Ads) and
 * routes load, show and release calls to it, while recording per-day show and click counts in the
 * "shops" SharedPreferences. loadSettings must run first: it reads the network names to compare
 * against, the requestCode and the separator used in date keys. setNetwork then picks the network.
 * loadAndShow shows an ad as soon as it loads, while preload keeps one that isPreloaded checks and
 * showPreloaded displays later. Either show path may first start killed for a result, after which
 * onActivityResult calls showPending, which uses directFlow to pick the ad from the right path.
 */
package com.Fenleza.wallpaper.animal.flowerbutterfly.wallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

/**
 * Every member is static, so there is one chosen network and one set of loaded ads per process. A
 * second load on the same path replaces the earlier ad object.
 */
public class AdManager {

    /**
     * Activity of the latest loadAndShow or preload call. Unity show calls, showLoaded's killed
     * launch and the activity-class checks in isPreloaded and showPreloaded all use it.
     */
    private static Activity hostActivity = null;
    /**
     * Activity of the latest showPreloaded call. Only its class name is compared with
     * hostActivity's, and its application context is used for toasts.
     */
    private static  Activity callerActivity = null;
    /**
     * Lower-cased name chosen by setNetwork and compared with the names loaded from preferences to
     * pick a branch. It is null until setNetwork runs, so any earlier equals call throws and ends
     * in that method's catch.
     */
    private static String network = null;

    /**
     * Placement of the latest loadAndShow. The click counters in that path's listeners add to the
     * key built from it.
     */
    public static String reggae;
    /**
     * Placement of the latest preload. The click counters in that path's listeners add to the key
     * built from it.
     */
    public static String marie;
    /**
     * Unity game ID split from the preload appId. It is reset before each parse.
     */
    public static String lavluv = "";
    /**
     * Unity placement ID split from the preload appId. isPreloaded and showPending (when
     * directFlow is false) use it.
     */
    public static String struggled = "";

    /**
     * Unity placement ID split from the loadAndShow appId. showPending shows it when directFlow is
     * true.
     */
    public static String oldham = "";
    /**
     * Unity game ID split from the loadAndShow appId.
     */
    public static String described = "";
    /**
     * Set to the placement by both loadAndShow and preload, so it holds whichever of them ran
     * last.
     */
    public static String oxley;

    /**
     * Handle to the "shops" preferences. Nearly every method and listener reassigns it, and every
     * assignment opens the same file name, so the activity used to open it does not change what is
     * read.
     */
    private static SharedPreferences prefs;
    /**
     * Set by loadSettings. It is the default for string lookups and the replacement used when
     * stripping dateSeparator out of the date.
     */
    private static String empty;
    private static String pendingPlacement;
    /**
     * Placement of the most recent showPreloaded or showLoaded call.
     */
    public static String condos;


/**
 * Read by loadSettings. It is appended to error codes and messages in logs and toasts.
 */
private static String subtitle;
/**
 * Default for the agri lookup, so when agri is absent requestCode is parsed from this value.
 */
private static String purity;
/**
 * Network name that selects the Facebook branches, read from the codes key. loadSettings also uses
 * it being null as its not-yet-loaded test, so settings are read once per process.
 */
private static String facebookNetwork;
/**
 * Network name that selects the AdMob branches, read from the kara key.
 */
private static String admobNetwork;
/**
 * Network name that selects the Unity branches, read from the fiesta key.
 */
private static String unityNetwork;
private static String dateSeparator;
/**
 * Built afresh for each AdMob load and shared by both paths.
 */
private static AdRequest adRequest;
/**
 * AdMob interstitial created by preload. isPreloaded checks it, and showPending shows it when
 * directFlow is false.
 */
public static InterstitialAd almost;
/**
 * AdMob interstitial created by loadAndShow. showPending shows it when directFlow is true.
 */
private static InterstitialAd admobGaugeAd;
/**
 * Request code used to start killed, parsed in loadSettings. onActivityResult acts only on results
 * that carry it.
 */
private static int requestCode;
/**
 * Count of loadAndShow and preload calls since loadSettings reset it. isPreloaded treats zero as
 * nothing loaded.
 */
private static int loadCount;
/**
 * Application context of the showPreloaded caller, used for toasts from isPreloaded, showPreloaded
 * and showPending. It stays null until showPreloaded runs.
 */
private static Context applicationContext;
/**
 * Activity of the latest load call. Listener toasts use it, and showLoaded uses it to build its
 * intent.
 */
private static  Context toastContext;
/**
 * Facebook interstitial created by preload and kept so it can be shown later.
 */
private static com.facebook.ads.InterstitialAd facebookAd;
/**
 * Facebook interstitial created by loadAndShow, which shows it from its own onAdLoaded.
 */
private static com.facebook.ads.InterstitialAd facebookAdGauge;



    /**
     * Names are compared with case-sensitive equals, so because of the lower-casing, stored names
     * must be lower case to match. A null argument throws here.
     */
    public static void setNetwork(String network2) {
        network = network2.toLowerCase();
    }

    /**
     * getString is given a non-null default here, so facebookNetwork is non-null after the first
     * call and later calls change nothing, including loadCount.
     */
    public static void loadSettings(Activity activity) {
        if (facebookNetwork==null) {
            prefs = activity.getSharedPreferences("shops", activity.MODE_PRIVATE);
            // Starting at zero makes isPreloaded report false until a load call runs.
            loadCount= 0;

            empty = "";
            subtitle = prefs.getString("subtitle",empty);
            purity=prefs.getString("purity",empty);
            facebookNetwork =prefs.getString("codes",empty);
            admobNetwork =prefs.getString("kara",empty);
            unityNetwork =prefs.getString("fiesta",empty);
            // parseInt throws NumberFormatException when the stored or default text is not an
            // integer, and nothing in this method catches it.
            requestCode=Integer.parseInt(prefs.getString("agri",purity));
            dateSeparator = "-";


        }
    }



    /**
     * Returns how many shows showPreloaded or showLoaded counted today for the placement.
     */
    public static long showsToday(Activity activity, String placementId) {
        // java.sql.Date prints as yyyy-mm-dd. Removing dateSeparator turns that into yyyymmdd, so
        // the key, and the count kept under it, changes with each local day. dateSeparator and
        // empty are set only by loadSettings, which must run first.
        String preferenceKey = "rockin" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator,empty) + placementId;
        prefs = activity.getSharedPreferences("shops", activity.MODE_PRIVATE);
        // getLong returns 0 for a key never written, so each new day starts at zero without any
        // reset.
        return Long.valueOf(prefs.getLong(preferenceKey, 0));
    }

    /**
     * Uses the same day key as showsToday but under the oslo prefix. The listeners bump it on an
     * AdMob leave-application, a Facebook click, and a Unity finish with COMPLETED or ERROR.
     */
    public static long clicksToday(Activity activity, String placementId) {
        String preferenceKey = "oslo" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator,empty) + placementId;
        prefs = activity.getSharedPreferences("shops", activity.MODE_PRIVATE);
        return Long.valueOf(prefs.getLong(preferenceKey, 0));
    }

    // Counts this call and decides whether an ad is due for the placement.
    public static Boolean isDue(Activity activity, String placementId, Long offset, Long frequency, Long limit){
        prefs = activity.getSharedPreferences("shops", activity.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = prefs.edit();

        String preferenceKey = "escape" + placementId;
        // The escape counter is increased and saved before the test, so every call counts,
        // including calls that return true.
        Long missedCount = prefs.getLong(preferenceKey, 0);
        missedCount++;
        prefsEditor.putLong(preferenceKey, missedCount);
        prefsEditor.apply();

        prefs = activity.getSharedPreferences("shops", activity.MODE_PRIVATE);
        // The metropolis count is only read here, and this class never changes it.
        Long showedCount = prefs.getLong("metropolis" + placementId, 0);

        // With offset 2 and frequency 3, calls 1 and 2 fail missedCount > offset. Call 3 gives mod
        // 0 and is due, calls 4 and 5 give 1 and 2, and call 6 gives 3 % 3 = 0 and is due again,
        // while showedCount stays below limit. frequency must be nonzero, because the % throws
        // ArithmeticException on zero.
        Long mod = missedCount-offset-1;
        if((missedCount>offset) && ((mod % frequency == 0)) && (showedCount<limit)){
            return true;
        }
        return false;
    }


    /**
     * loadAndShow loads an ad and shows it as soon as it arrives. AdMob goes through showLoaded, Facebook
     * shows directly in onAdLoaded, and Unity shows when the placement becomes ready.
     */
    public static void loadAndShow(final String appId, final Activity activity, final Long mckinneyValue,
                                            final String placement){

        prefs=activity.getSharedPreferences("shops", activity.MODE_PRIVATE);
        try {
            // The listeners read these fields when they fire later, not values captured now. A
            // second call before the first ad arrives therefore changes which placement and
            // activity the earlier listeners use.
            hostActivity  = activity;
            toastContext= activity;
            reggae =placement;
            oxley= placement;
            pendingPlacement = pendingPlacement ;
            loadCount++;
            //---------------------------
            if (network.equals(admobNetwork)) {

                // Kept in a static field so onAdLoaded can check it and showPending can show it
                // after killed returns.
                admobGaugeAd = new InterstitialAd(activity);
                admobGaugeAd.setAdUnitId(appId);

                // Create ad request.
                adRequest = new AdRequest.Builder().build();


                admobGaugeAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // release sets this field to null, so an ad that arrives after release is
                        // not shown.
                        if(admobGaugeAd!=null) {
                            // showLoaded counts the display, then either starts killed for a result or,
                            // when mckinneyValue is 0, shows admobGaugeAd at once.
                            showLoaded(hostActivity, mckinneyValue, placement);
                        }
                    }

                    @Override
                    public void onAdOpened() {

                    }

                    // A user leaving the app from the ad counts as a click. It adds one to today's
                    // oslo count for reggae and for the placement stored under rural, both in one
                    // apply.
                    @Override
                    public void onAdLeftApplication(){
                        SharedPreferences.Editor prefsEditor = prefs.edit();
                        String preferenceKey = "oslo" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator,empty) + reggae;
                        // If today's count for reggae is 2, it becomes 3. A missing key reads as 0
                        // and becomes 1.
                        Long clickCount = 1 + prefs.getLong(preferenceKey, 0);
                        prefsEditor.putLong(preferenceKey, clickCount);
                        String preferenceKey2 = "oslo" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator,empty) + prefs.getString("rural",empty);
                        Long clickCount2 = 1 + prefs.getLong(preferenceKey2, 0);
                        prefsEditor.putLong(preferenceKey2, clickCount2);
                        prefsEditor.apply();
                        // Re-fetched from hostActivity, which opens the same shops file.
                        prefs=hostActivity.getSharedPreferences("shops", hostActivity.MODE_PRIVATE);
                    }

                    @Override
                    public void onAdClosed() {

                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {

                        // The failure is printed, and the ad is not requested again.
                        System.out.println(errorCode+ subtitle);
                        // The toast appears only when the judaism preference is true. The same
                        // test gates every toast in this class.
                        if(prefs.getBoolean("judaism",false)) {
                            Toast.makeText(toastContext, errorCode + subtitle, Toast.LENGTH_LONG).show();
                        }


                    }
                });

                admobGaugeAd.loadAd(adRequest);

                //--------------------------
            }else if(network.equals(facebookNetwork))
            {
                // The Facebook path shows in onAdLoaded without going through showLoaded. It
                // therefore writes no rockin show count, does not start killed, and does not use
                // mckinneyValue.
                facebookAdGauge = new com.facebook.ads.InterstitialAd(activity, appId);
                facebookAdGauge.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        System.out.println(adError.getErrorMessage());
                        if(prefs.getBoolean("judaism",false)) {
                            Toast.makeText(toastContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }

                    }

                    @Override
                    public void onAdLoaded(Ad ad)
                    {


                        // Same null guard as the AdMob listener, although release destroys this ad
                        // rather than clearing the field.
                        if(facebookAdGauge!=null) {
                            facebookAdGauge.show();
                        }

                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // A Facebook click is counted the same way as an AdMob leave-application:
                        // one more for reggae and one more for the rural placement, under today's
                        // oslo keys.
                        SharedPreferences.Editor prefsEditor = prefs.edit();
                        String preferenceKey = "oslo" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator,empty) + reggae;
                        Long clickCount = 1 + prefs.getLong(preferenceKey, 0);
                        prefsEditor.putLong(preferenceKey, clickCount);
                        String preferenceKey2 = "oslo" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator,empty) + prefs.getString("rural",empty);
                        Long clickCount2 = 1 + prefs.getLong(preferenceKey2, 0);
                        prefsEditor.putLong(preferenceKey2, clickCount2);
                        prefsEditor.apply();
                        prefs=hostActivity.getSharedPreferences("shops", hostActivity.MODE_PRIVATE);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });

                facebookAdGauge.loadAd();

            }
            else if(network.equals(unityNetwork))
            {

                String[] temp;
                String delimiter = "#";

               // appId must have the form gameId#placementId. The split gives two parts only when
               // there is exactly one '#' with text after it, so "a#b" works, while "a#" or
               // "a#b#c" fall to the else branch.
               temp = appId.split(delimiter);
                // Cleared first so that a malformed appId leaves no IDs from an earlier call.
                described="";oldham = "";
                if (temp.length == 2) {
                    described = temp[0];
                    oldham = temp[1];

                    // Initialization runs only when the placement is not ready yet. If it is
                    // already ready, it is shown at once.
                    if (UnityAds.isReady(oldham) == false) {

                        // The last argument is the SDK's test-mode flag, taken from the judaism
                        // preference.
                        UnityAds.initialize(hostActivity, described, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(final String placementId) {

                                // The ready callback can report other placements of the game, so
                                // only the placement parsed from appId is shown.
                                if (placementId.equals(oldham)) {
                                    UnityAds.show(hostActivity,oldham);
                                }
                            }

                            @Override
                            public void onUnityAdsStart(String placementId) {
                                // On ads start
                            }

                            @Override
                            public void onUnityAdsFinish(final String placementId, UnityAds.FinishState state) {

                                // A COMPLETED finish is counted under the oslo keys exactly like
                                // an ERROR finish, while SKIPPED changes nothing.
                                if (state == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor prefsEditor = prefs.edit();


                                    String preferenceKey = "oslo" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator,empty) + reggae;
                                    Long clickCount =  prefs.getLong(preferenceKey, 0) +1 ;
                                    prefsEditor.putLong(preferenceKey, clickCount);

                                    String preferenceKey2 = "oslo" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator,empty) + prefs.getString("rural",empty);
                                    Long clickCount2 = prefs.getLong(preferenceKey2, 0)+1 ;
                                    prefsEditor.putLong(preferenceKey2, clickCount2);

                                    prefsEditor.apply();
                                    prefs=hostActivity.getSharedPreferences("shops", hostActivity.MODE_PRIVATE);

                                } else if (state == UnityAds.FinishState.SKIPPED) {

                                } else if (state == UnityAds.FinishState.ERROR) {

                                    // Same increments as the COMPLETED branch: reggae and the
                                    // rural placement each gain one.
                                    SharedPreferences.Editor prefsEditor = prefs.edit();
                                    String preferenceKey = "oslo" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator,empty) + reggae;
                                    Long clickCount = 1 + prefs.getLong(preferenceKey, 0);
                                    prefsEditor.putLong(preferenceKey, clickCount);

                                    String preferenceKey2 = "oslo" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator,empty) + prefs.getString("rural",empty);
                                    Long clickCount2 = 1 + prefs.getLong(preferenceKey2, 0);
                                    prefsEditor.putLong(preferenceKey2, clickCount2);
                                    prefsEditor.apply();
                                    prefs=hostActivity.getSharedPreferences("shops", hostActivity.MODE_PRIVATE);

                                }
                            }  // end of onUnityAdsFinish

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
                                System.out.println(message);
                                if(prefs.getBoolean("judaism",false)) {
                                    Toast.makeText(toastContext, message, Toast.LENGTH_LONG).show();
                                }
                            }


                        },prefs.getBoolean("judaism",false));

                    } else {
                        // Shown directly, with no show count and no killed launch, as on the
                        // Facebook path.
                        UnityAds.show(hostActivity, oldham);
                    }



                } else {
                    //system message
                    if(prefs.getBoolean("judaism",false)) {
                        // The holder preference supplies the text shown when appId has no valid
                        // game and placement pair.
                        Toast.makeText(toastContext, prefs.getString("holder",empty), Toast.LENGTH_LONG).show();
                    }
                }




            }}
        catch(Exception e){
            // Any exception ends here and the load is abandoned, including a null network before
            // setNetwork has run.
            System.out.println(e.getMessage());
            if(prefs.getBoolean("judaism",false)) {
                Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }


    }

    /**
     * preload loads an ad without showing it. isPreloaded reports whether it is ready, and showPreloaded
     * shows it later.
     */
    public static void preload(final String appId, final Activity activity, final String placement){
        prefs=activity.getSharedPreferences("shops", activity.MODE_PRIVATE);
        try{
            hostActivity  = activity;
            toastContext= activity;
            pendingPlacement = pendingPlacement;
            // The click counters in this path's listeners read marie when they fire, so a later
            // preload changes where the earlier listeners count.
            marie =placement;
            oxley =placement;
            loadCount++;
            //---------------------------


            if(network.equals(admobNetwork))
            {

                // Kept in almost so that isPreloaded and showPending can reach it after this call
                // returns.
                almost = new InterstitialAd(activity);
                almost.setAdUnitId(appId);

                // Create ad request.
                adRequest = new AdRequest.Builder().build();

                // Set the AdListener.
                almost.setAdListener(new AdListener() {
                    // Nothing is done on load. The ad waits in almost until showPending shows it.
                    @Override
                    public void onAdLoaded() {
                    }

                    @Override
                    public void onAdOpened() {

                    }

                    // Counts a click like the loadAndShow listener does, but under marie instead
                    // of reggae.
                    @Override
                    public void onAdLeftApplication(){

                        SharedPreferences.Editor prefsEditor = prefs.edit();
                        String preferenceKey = "oslo" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator,empty) + marie;
                        Long clickCount = 1 + prefs.getLong(preferenceKey, 0);
                        prefsEditor.putLong(preferenceKey, clickCount);
                        String preferenceKey2 = "oslo" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator,empty) + prefs.getString("rural",empty);
                        Long clickCount2 = 1 + prefs.getLong(preferenceKey2, 0);
                        prefsEditor.putLong(preferenceKey2, clickCount2);
                        prefsEditor.apply();
                        prefs=hostActivity.getSharedPreferences("shops", hostActivity.MODE_PRIVATE);


                    }

                    @Override
                    public void onAdClosed() {

                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Logged under the circuit tag, unlike the printed messages of the
                        // loadAndShow path.
                        Log.e("circuit", errorCode+ subtitle);
                        if(prefs.getBoolean("judaism",false)) {
                            Toast.makeText(toastContext, errorCode + subtitle, Toast.LENGTH_LONG).show();
                        }
                    }
                });


            almost.loadAd(adRequest);

            //--------------------------
            }else if(network.equals(facebookNetwork))
            {
                // Kept so that isPreloaded can ask isAdLoaded and showPending can show it.
                facebookAd = new com.facebook.ads.InterstitialAd(activity, appId);
                facebookAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.e("circuit", adError.getErrorMessage()+ subtitle);
                        if(prefs.getBoolean("judaism",false)) {
                            Toast.makeText(toastContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    // Nothing is shown here. Readiness is reported through isAdLoaded instead.
                    @Override
                    public void onAdLoaded(Ad ad)
                    {
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // A click adds one to today's oslo count for marie and for the rural
                        // placement.
                        SharedPreferences.Editor prefsEditor = prefs.edit();
                        String preferenceKey = "oslo" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator,empty) + marie;
                        Long clickCount = 1 + prefs.getLong(preferenceKey, 0);
                        prefsEditor.putLong(preferenceKey, clickCount);
                        String preferenceKey2 = "oslo" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator,empty) + prefs.getString("rural",empty);
                        Long clickCount2 = 1 + prefs.getLong(preferenceKey2, 0);
                        prefsEditor.putLong(preferenceKey2, clickCount2);
                        prefsEditor.apply();
                        prefs=hostActivity.getSharedPreferences("shops", hostActivity.MODE_PRIVATE);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });

                facebookAd.loadAd();
            }else if(network.equals(unityNetwork))
            {
                String[] temp;
                String delimiter = "#";

                // The appId format matches loadAndShow: exactly one '#' with text after it.
                temp = appId.split(delimiter);
                lavluv="";struggled = "";
                if (temp.length == 2) {
                // The game ID goes before the '#' and the placement ID after it. struggled is the
                // placement that isPreloaded and showPending use later.
                lavluv = temp[0];
                struggled = temp[1];



            // When the placement is already ready, nothing more is done, because showPending shows
            // struggled by its ID.
            if (UnityAds.isReady(struggled) == false) {

                // This listener's ready callback is empty, so the ad only waits. The test-mode
                // flag again comes from judaism.
                UnityAds.initialize(hostActivity, lavluv, new IUnityAdsListener() {
                    @Override
                    public void onUnityAdsReady(final String placementId) {

                    }

                    @Override
                    public void onUnityAdsStart(String placementId) {
                        // On Ads started.
                    }

                    @Override
                    public void onUnityAdsFinish(final String placementId, UnityAds.FinishState state) {

                        // As in loadAndShow, COMPLETED and ERROR finishes both add one to the oslo
                        // counts, here for marie and the rural placement.
                        if (state == UnityAds.FinishState.COMPLETED) {
                            SharedPreferences.Editor prefsEditor = prefs.edit();

                            String preferenceKey = "oslo" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator,empty) + marie;
                            Long clickCount =  prefs.getLong(preferenceKey, 0) +1 ;
                            prefsEditor.putLong(preferenceKey, clickCount);

                            String preferenceKey2 = "oslo" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator,empty) + prefs.getString("rural",empty);
                            Long clickCount2 = prefs.getLong(preferenceKey2, 0)+1 ;
                            prefsEditor.putLong(preferenceKey2, clickCount2);

                            prefsEditor.apply();
                            prefs=hostActivity.getSharedPreferences("shops", hostActivity.MODE_PRIVATE);
                        } else if (state == UnityAds.FinishState.SKIPPED) {

                        } else if (state == UnityAds.FinishState.ERROR) {
                            SharedPreferences.Editor prefsEditor = prefs.edit();
                            String preferenceKey = "oslo" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator,empty) + marie;
                            Long clickCount = 1 + prefs.getLong(preferenceKey, 0);
                            prefsEditor.putLong(preferenceKey, clickCount);

                            String preferenceKey2 = "oslo" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator,empty) + prefs.getString("rural",empty);
                            Long clickCount2 = 1 + prefs.getLong(preferenceKey2, 0);
                            prefsEditor.putLong(preferenceKey2, clickCount2);
                            prefsEditor.apply();
                            prefs=hostActivity.getSharedPreferences("shops", hostActivity.MODE_PRIVATE);
                        }
                    }  // end of onUnityAdsFinish

                    @Override
                    public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
                        System.out.println(message);
                        if(prefs.getBoolean("judaism",false)) {
                            Toast.makeText(toastContext, message, Toast.LENGTH_LONG).show();
                        }
                    }


                },prefs.getBoolean("judaism",false));


            }}




            }
            else{
                //system message
                if(prefs.getBoolean("judaism",false)) {
                    // The holder message is read from a fresh handle opened through toastContext.
                    Toast.makeText(toastContext,toastContext.getSharedPreferences("shops",toastContext.MODE_PRIVATE).getString("holder",empty), Toast.LENGTH_LONG).show();
                }
            }
        }
        catch(Exception e){

            // Printed and also logged under circuit, then toasted when judaism is true.
            System.out.println(e.getMessage());
            Log.e("circuit", e.getMessage()+ subtitle);
            if(prefs.getBoolean("judaism",false)) {
                Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    // Whether the ad loaded by preload is ready for the given activity.
    public static boolean isPreloaded(Activity activity){

        // Returns false before any load call has set hostActivity, or when the argument is null.
        if (hostActivity == null) return false;
        if (activity == null) return false;
        prefs=activity.getSharedPreferences("shops", activity.MODE_PRIVATE);

        // Activity classes are compared by name. Another class gets false even when an ad is
        // loaded, while a new instance of the same class passes.
        if (hostActivity.getLocalClassName().equals(activity.getLocalClassName()) == false) return false;

        try {
            // loadCount is reset only by the first loadSettings, so this test blocks only until
            // the first load call.
            if (loadCount== 0) return false;

            if (network.equals(admobNetwork)) {
                if (almost == null) {
                    return false;
                } else {
                    // Only the preload ad is checked. An ad from loadAndShow is never reported
                    // here.
                    return almost.isLoaded();
                }
            } else if (network.equals(facebookNetwork)) {
                if (facebookAd == null) {
                    return false;
                } else {
                    return facebookAd.isAdLoaded();
                }
            }
            else if (network.equals(unityNetwork)) {
                 described = "";
                oldham = "";

                // For Unity, readiness comes from the SDK for the placement parsed by preload.
                return UnityAds.isReady(struggled);
            }
            else
            {
                //system message
                if(prefs.getBoolean("judaism",false)) {
                    // applicationContext is set by showPreloaded, so this toast depends on that
                    // method having run before.
                    Toast.makeText(applicationContext, prefs.getString("holder",empty), Toast.LENGTH_LONG).show();
                }
                return false;
            }
        }

        catch (Exception e)
        {
            // On any exception the answer is false, after logging and an optional toast.
            Log.e("circuit", e.getMessage()+ subtitle);
            if(prefs.getBoolean("judaism",false)) {
                Toast.makeText(applicationContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
            return false;
        }

    }


    /**
     * Counts a show and displays the preloaded ad, either at once or after killed returns
     * RESULT_OK. The method does not test readiness itself, and showPending only checks that the
     * ad object exists.
     */
    public static void showPreloaded(Activity activity, long mckinneyValue, String placement) {
        prefs=activity.getSharedPreferences("shops", activity.MODE_PRIVATE);
        // Setting this to false makes showPending pick the ads loaded by preload; showLoaded sets it to
        // true to pick the loadAndShow ads.
        directFlow= false;
        try
        {
            // Set before the class check so its application context is ready for the toasts below,
            // even when the check fails.
            callerActivity = activity;
            applicationContext = callerActivity.getApplicationContext();

            // hostActivity is set by loadAndShow or preload. Before either has run, this throws and the
            // catch handles it, so nothing is shown.
            if (hostActivity.getLocalClassName().equals(callerActivity.getLocalClassName()) == false) {
                //system message
                if(prefs.getBoolean("judaism",false)) {
                    // The causing preference holds the text shown when the caller's class differs
                    // from the class that loaded.
                    Toast.makeText(applicationContext,  prefs.getString("causing",empty), Toast.LENGTH_LONG).show();
                }
                return;
            }


            AdManager.condos = placement;

            // Counts under the rockin prefix that showsToday reads: once for this placement and once
            // for the placement stored under rural.
            SharedPreferences.Editor prefsEditor = prefs.edit();
            String preferenceKey = "rockin" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator,empty) + placement;
            // With four shows already counted today for the placement, the key goes to 5. The
            // rural placement's key is bumped in the same apply.
            Long clickCount = 1 + prefs.getLong(preferenceKey, 0);
            prefsEditor.putLong(preferenceKey, clickCount);
            String preferenceKey2 = "rockin" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator,empty) + prefs.getString("rural",empty);
            Long clickCount2 = 1 + prefs.getLong(preferenceKey2, 0);
            prefsEditor.putLong(preferenceKey2, clickCount2);
            prefsEditor.apply();
            prefs=activity.getSharedPreferences("shops", activity.MODE_PRIVATE);

            // A nonzero mckinneyValue starts killed for a result with requestCode, and the ad is
            // then shown from onActivityResult on RESULT_OK. Zero shows it straight away.
            if (mckinneyValue != 0) {
                Intent launchYear = new Intent(applicationContext, killed.class);
                // killed receives mckinney and the amethyst preference as extras. The result goes
                // to callerActivity, so the ad appears only if that activity passes it on to
                // AdManager.onActivityResult.
                launchYear.putExtra("mckinney", mckinneyValue);
                launchYear.putExtra("amethyst", prefs.getString("amethyst",empty));
                callerActivity.startActivityForResult(launchYear, requestCode);
            } else {
                // With zero, killed is skipped, and showPending picks almost, facebookAd or
                // struggled because directFlow is false.
                showPending();
            }
        }
        catch(Exception e){
            Log.e("circuit", e.getMessage()+ subtitle);
            if(prefs.getBoolean("judaism",false)) {
                Toast.makeText(applicationContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
    /**
     * Tells showPending which ads to use: true for the loadAndShow objects, false for the preload
     * ones. The last of showLoaded or showPreloaded to run sets it, so a pending killed result is
     * served from that path.
     */
    private static boolean directFlow;

    /**
     * Called from the AdMob onAdLoaded in loadAndShow. Unlike showPreloaded it skips the
     * activity-class check and launches killed from hostActivity, so the result returns to the
     * activity that called loadAndShow.
     */
    public static void showLoaded(Activity activity,long mckinneyValue,String placement) {
        prefs=activity.getSharedPreferences("shops", activity.MODE_PRIVATE);
        // Setting this to true makes showPending pick the loadAndShow ads rather than the preload ones.
        directFlow= true;
        try {
            // The rockin counts below match the ones in showPreloaded: one for the placement and
            // one for the rural placement.
            AdManager.condos = placement;
            SharedPreferences.Editor prefsEditor = prefs.edit();
            String preferenceKey = "rockin" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator,empty) + placement;
            Long clickCount = 1 + prefs.getLong(preferenceKey, 0);
            prefsEditor.putLong(preferenceKey, clickCount);
            String preferenceKey2 = "rockin" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator,empty) + prefs.getString("rural",empty);
            Long clickCount2 = 1 + prefs.getLong(preferenceKey2, 0);
            prefsEditor.putLong(preferenceKey2, clickCount2);
            prefsEditor.apply();
            prefs=activity.getSharedPreferences("shops", activity.MODE_PRIVATE);
            if (mckinneyValue != 0) {
                // referral takes the finland value before killed starts. showPending overwrites it
                // with the tales value when the ad is shown.
                prefs.edit().putString( "referral", prefs.getString("finland",empty) ).apply();
                // The intent is built from toastContext, the activity of the latest load call.
                Intent launchYear = new Intent(toastContext, killed.class);
                launchYear.putExtra("mckinney", mckinneyValue);
                launchYear.putExtra("amethyst", prefs.getString("amethyst",empty));
                // requestCode is the value onActivityResult checks before showing the ad.
                hostActivity.startActivityForResult(launchYear, requestCode);
            } else {
                showPending();
            }
        } catch (Exception e) {
            // On failure there is no log here, only the optional toast.
            if(prefs.getBoolean("judaism",false)) {
                Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Releases the ads of both paths for the current network. With a null network nothing happens,
     * and the activity is used only for toasts.
     */
    public static void release(Activity activity){
        try{
            if(network!=null) {
                // AdMob interstitials are only dropped, so a later onAdLoaded from loadAndShow
                // finds the field null and shows nothing.
                if (network.equals(admobNetwork)) {
                    if(almost!=null) {
                        almost = null;
                    }
                    if(admobGaugeAd!=null) {
                        admobGaugeAd = null;
                    }
                }else
                if (network.equals(facebookNetwork)) {
                    if(facebookAd!=null) {
                        // Both Facebook ads are destroyed through the SDK.
                        facebookAd.destroy();
                    }
                    if(facebookAdGauge!=null) {
                        facebookAdGauge.destroy();
                    }
                }else if(network.equals(unityNetwork))
                {

                }
                else{

                    //system message
                    if(prefs.getBoolean("judaism",false)) {
                        // An unmatched network name gets the holder message, as in the load
                        // methods.
                        Toast.makeText(activity, prefs.getString("holder",empty), Toast.LENGTH_LONG).show();
                    }
                }
            }


        }
        catch (Exception e){
            Log.e("circuit", e.getMessage());
            if(prefs.getBoolean("judaism",false)) {
                Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    // Shows the pending ad once the launched activity returns successfully.
    static void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results for the requestCode read in loadSettings are handled. Any other code, or a
        // result other than RESULT_OK, leaves the ad unshown.
        if (requestCode == AdManager.requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // The ad comes from whichever path directFlow names, that is, from the last of
                // showLoaded or showPreloaded to run.
                showPending();
            }
        }
    }

    /**
     * Displays the ad chosen by network and directFlow, first copying the tales preference into
     * referral. For AdMob and Facebook a null ad object shows nothing, while Unity is asked to
     * show the placement ID without a readiness check.
     */
    static void showPending()
    {
        try
        {
            // tales is read once and written to referral just before each show call, replacing the
            // finland value that showLoaded may have stored.
            String referral = prefs.getString("tales",empty);
            // A null network throws here, and the catch below handles it.
            if (network.equals(admobNetwork))
            {
                // directFlow chooses between the loadAndShow ad prepared through showLoaded and the
                // preload ad prepared through showPreloaded.
                if (directFlow) {
                    if (admobGaugeAd != null) {
                        prefs.edit().putString( "referral", referral ).apply();
                        admobGaugeAd.show();
                    }
                }
                else
                {
                    if(almost != null)
                    {
                        prefs.edit().putString( "referral", referral ).apply();
                        almost.show();
                    }
                }
            }
            else
            if(network.equals(facebookNetwork)) {

                if (directFlow) {
                    if(facebookAdGauge != null) {
                        prefs.edit().putString( "referral", referral).apply();
                        facebookAdGauge.show();
                    }
                }
                else
                {
                    if(facebookAd != null) {
                        prefs.edit().putString( "referral", referral).apply();
                        facebookAd.show();
                    }
                }
            }
            else
            if (network.equals(unityNetwork))
            {
                // Unity shows by placement ID: oldham comes from loadAndShow and struggled from preload.
                if (directFlow) {
                    prefs.edit().putString("referral", referral).apply();
                    // hostActivity is the activity of the latest load call, which may differ from
                    // the one that started killed.
                    UnityAds.show(hostActivity, oldham);
                }else
                {
                    prefs.edit().putString("referral", referral).apply();
                    UnityAds.show(hostActivity, struggled);
                }
            }
            else {
                //system message
                if (prefs.getBoolean("judaism", false)) {
                    // This toast uses applicationContext, which only showPreloaded sets.
                    Toast.makeText(applicationContext, prefs.getString("holder", empty), Toast.LENGTH_LONG).show();
                }
            }
        }
        catch(Exception e)
        {
            // Logged under circuit without the subtitle suffix, then toasted when judaism is true.
            Log.e("circuit", e.getMessage());
            if(prefs.getBoolean("judaism",false)) {
                Toast.makeText(applicationContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
}
