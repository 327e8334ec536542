/*
 * Builds a screen of eight label-and-image entries whose texts and link suffixes all come from the
 * "shops" SharedPreferences, with each image opening a link through openStoreLink. onCreate also
 * parses a JSON record from the same preferences into an AdPlacement and asks AdManager to load
 * and show an ad when its counters and two stored flags allow it. The fields current, jeremy,
 * whisky, internet and arctic are filled only in onCreate, and openStoreLink, the share menu
 * action and the AdManager calls read them afterwards, so those paths rely on onCreate having run.
 * Activity results are handed to AdManager.
 */
package com.Fenleza.wallpaper.animal.flowerbutterfly.wallpaper;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.List;

public class chalk extends Activity {
    /**
     * Set in onCreate and captured by every click listener, which reads link suffixes from it when
     * the click happens rather than at creation.
     */
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    /**
     * current is the URL prefix for links opened in the preferred app, and jeremy is both the
     * fallback URL prefix and the start of the share text.
     */
    String referral, jeremy, current, zshops;
    /**
     * arctic is the key passed to every AdManager call, whisky is the package name that
     * openStoreLink looks for, and internet is the MIME type of the share intent.
     */
    String arctic,seize,greenhouse,whisky,
            internet;

    /**
     * The public void method(View) signature is the one a layout's android:onClick attribute
     * needs, and it just closes the screen.
     */
    public void exits(View view) {
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.martha);
        ((Button) findViewById(R.id.majority)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        preferences =getSharedPreferences("shops", MODE_PRIVATE);
        // Missing keys read as empty strings, so each later prefix or suffix becomes empty rather
        // than null.
        referral=preferences.getString("managed", "");
        arctic=preferences.getString("arctic", "");
        current=preferences.getString("current", "");
        jeremy= preferences.getString("jeremy","");
        zshops= preferences.getString("zshops","");
        greenhouse=preferences.getString("greenhouse","");
        whisky=preferences.getString("whisky","");
        internet=preferences.getString("internet","");
        seize=preferences.getString("seize","");
        SharedPreferences preferences1 = getSharedPreferences("shops", MODE_PRIVATE);
        // Copies the value stored under "managed" to the key "referral" in the same file; apply
        // writes in the background without blocking onCreate.
        preferences1.edit().putString("referral",referral).apply();

        ((TextView)findViewById(R.id.sept)).setText(preferences.getString("accelerate",""));

        ((TextView)findViewById(R.id.deserves)).setText(preferences.getString("picnic",""));
        ((ImageView)findViewById(R.id.scenario)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored value is only a link suffix; openStoreLink puts a prefix in front of
                // it.
                openStoreLink(chalk.this, preferences.getString("msrp",""));
            }
        });
        ((TextView)findViewById(R.id.beware)).setText(preferences.getString("ahmad",""));

        ((TextView)findViewById(R.id.abundance)).setText(preferences.getString("always",""));
        ((ImageView)findViewById(R.id.posting)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStoreLink(chalk.this, preferences.getString("clear",""));
            }
        });
        ((TextView)findViewById(R.id.camden)).setText(preferences.getString("ahmad",""));

        ((TextView)findViewById(R.id.trim)).setText(preferences.getString("emphasizes",""));
        ((ImageView)findViewById(R.id.destroying)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStoreLink(chalk.this, preferences.getString("sanyog",""));
            }
        });
        ((TextView)findViewById(R.id.russell)).setText(preferences.getString("ahmad",""));

        ((TextView)findViewById(R.id.spells)).setText(preferences.getString("medals",""));
        ((ImageView)findViewById(R.id.skate)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStoreLink(chalk.this, preferences.getString("parents",""));
            }
        });
        ((TextView)findViewById(R.id.peters)).setText(preferences.getString("ahmad",""));


        ((TextView)findViewById(R.id.river)).setText(preferences.getString("marital",""));
        ((ImageView)findViewById(R.id.subscribe)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStoreLink(chalk.this, preferences.getString("wallpapers",""));
            }
        });
        ((TextView)findViewById(R.id.accepted)).setText(preferences.getString("ahmad",""));
        ((TextView)findViewById(R.id.heavenly)).setText(preferences.getString("seven",""));
        ((ImageView)findViewById(R.id.indicator)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStoreLink(chalk.this, preferences.getString("mohal",""));
            }
        });
        ((TextView)findViewById(R.id.theresa)).setText(preferences.getString("ahmad",""));
        ((TextView)findViewById(R.id.expo)).setText(preferences.getString("ezra",""));
        ((ImageView)findViewById(R.id.abhimanyusuta)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStoreLink(chalk.this, preferences.getString("chin",""));
            }
        });
        ((TextView)findViewById(R.id.seeds)).setText(preferences.getString("ahmad",""));
        ((TextView)findViewById(R.id.days)).setText(preferences.getString("motor",""));
        ((ImageView)findViewById(R.id.mumbai)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStoreLink(chalk.this, preferences.getString("sabbath",""));
            }
        });
        ((TextView)findViewById(R.id.homer)).setText(preferences.getString("ahmad",""));
        final RelativeLayout linear = (RelativeLayout) findViewById(R.id.mainLL);

        // rgb(0, 0, 0) is opaque black.
        linear.setBackgroundColor(Color.rgb(0, 0, 0));
        Gson gson = new Gson();
        // An absent record reads as an empty one, and taral41 is defaulted to an empty string so
        // that AdPlacement is never built from null.
        SettingsRecord myModel = gson.fromJson(preferences.getString("sangupt", "{}"), SettingsRecord.class);
        if (myModel.taral41 == null) {
            myModel.taral41 = "";
        }
        // This runs before the condition below, which queries AdManager.
        AdManager.loadSettings(this);
        // Built after the null check above so taral41 is always a string here.
        AdPlacement placement = new AdPlacement(myModel.taral41);
        // All five checks must hold: both AdManager counts below the limits parsed from taral41,
        // "alprazolam" at 0 or less, "gangs" true, and isDue passing. Because && short-circuits,
        // isDue is called only after the other four pass.
        if (AdManager.showsToday(this, arctic) < placement.dailyShows && AdManager.clicksToday(this, arctic) < placement.dailyClicks && preferences.getLong("alprazolam", 0) < 1 && preferences.getBoolean("gangs", false) && AdManager.isDue(this, arctic, placement.offset, placement.frequency, placement.limit)) {
            // The network is set first, and then the ad is loaded under the same arctic key that
            // the count checks used, with the id and delay taken from the placement.
            AdManager.setNetwork(placement.network);
            AdManager.loadAndShow(placement.adId, this, placement.delay, arctic);
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu)  {
        // Fills the menu that holds action_share.
        getMenuInflater().inflate(R.menu.sandeep, menu);
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_share) {

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            // Shares jeremy followed by the package name, so a jeremy of "P" and a package "a.b"
            // give the text "Pa.b".
            intent.putExtra(Intent.EXTRA_TEXT, jeremy + getPackageName());
            // If "internet" was never stored, the type is an empty string.
            intent.setType(internet);
            // No chooser is shown, and startActivity throws ActivityNotFoundException if no app
            // accepts this intent.
            startActivity(intent);
            return true;
        }

        // Any other item goes to the default handling.
        return super.onOptionsItemSelected(item);
    }

    protected void onPause() {
        super.onPause();
    }

    protected void onResume() {
        super.onResume();
    }


    // Opens the link in the preferred app if it is installed, otherwise through the fallback URL prefix.
    public void openStoreLink(Context context, String str) {
        // The link for the preferred app is the current prefix plus the suffix, and the same
        // intent object is reused if a match is found.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(current + str));
        final PackageManager packageManager = context.getPackageManager();
        // Lists every installed activity able to view this URI; if the list is empty, the loop is
        // skipped and the fallback below runs.
        List<ResolveInfo> queryIntentActivities = packageManager.queryIntentActivities(intent, 0);
        int i = 0;
        boolean z = false;
        // Stops at the first activity whose package equals whisky, so with three entries where the
        // second matches, only that one starts and i ends at 2.
        while (i < queryIntentActivities.size() && !z) {
            ResolveInfo resolveInfo = queryIntentActivities.get(i);
            String str2 = resolveInfo.activityInfo.applicationInfo.packageName;
            if (str2.equals(whisky)) {
                ActivityInfo activityInfo = resolveInfo.activityInfo;
                ComponentName componentName = new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);
                // FLAG_ACTIVITY_NEW_TASK is needed when context is
                // not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Resets the target's task if it is being brought to the front.
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                // FLAG_ACTIVITY_CLEAR_TOP clears activities above an
                // existing instance of the target.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Setting the component makes the intent explicit, so no app picker appears.
                intent.setComponent(componentName);
                context.startActivity(intent);
                // Marks success so the loop ends and the fallback is skipped.
                z = true;
            }
            i++;
        }
        // The fallback uses the jeremy prefix, not current, so it may point to a different address
        // for the same suffix.
        if (!z) {
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(jeremy + str)));
        }
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to AdManager.onActivityResult; nothing else here handles it.
        AdManager.onActivityResult(requestCode, resultCode, data);
    }


}
