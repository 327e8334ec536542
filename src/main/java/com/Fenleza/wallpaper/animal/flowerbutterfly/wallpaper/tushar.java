package com.Fenleza.wallpaper.animal.flowerbutterfly.wallpaper;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows the "speakers" message that sacks writes after a wallpaper was set or saved.
 */
public class tushar extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(getSharedPreferences("shops", MODE_PRIVATE).getString("speakers", ""));
        setContentView(text);
    }
}
