package com.Fenleza.wallpaper.animal.flowerbutterfly.wallpaper;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

/**
 * Shows the "amethyst" text for "mckinney" milliseconds, then returns RESULT_OK so that the
 * pending ad shows. Back leaves it without a result.
 */
public class killed extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(getIntent().getStringExtra("amethyst"));
        setContentView(text);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        }, getIntent().getLongExtra("mckinney", 0L));
    }
}
