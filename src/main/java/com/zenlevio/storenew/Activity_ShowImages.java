/*
 * Loads the picture asynchronously into the single image view, showing the launcher icon while it
 * loads and the not-found drawable if loading fails.
 */
package com.zenlevio.storenew;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import com.koushikdutta.ion.Ion;

/**
 * Shows the picture at the address in the extra "imagepath".
 */
public class Activity_ShowImages extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_showimages);
        Ion.with((ImageView) findViewById(R.id.img_show)).placeholder(R.drawable.ic_launcher)
                .error(R.drawable.notfound).load(getIntent().getStringExtra("imagepath"));
    }
}
