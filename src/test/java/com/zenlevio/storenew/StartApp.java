package com.zenlevio.storenew;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;


/**
 * Starts the app the way its host does: the stub server on 127.0.0.1 with the app's settings
 * pointed at it (AppTest), then the manifest's launcher, SplashActivity, followed to the screen it
 * opens, which is printed with its texts. Not part of the normal test run (its name has no
 * "Test"): mvn -q test -Dtest=StartApp
 */
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        String next = nextScreen();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(next);
        Activity shown = Robolectric.buildActivity(screen, new Intent(splash, screen)).setup().get();
        System.out.println("Screen: " + screen.getSimpleName() + " (server " + server.baseUrl() + ")");
        print(shown.getWindow().getDecorView());
    }

    private static void print(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            String text = t.getText().length() > 0 ? t.getText().toString() : t.getHint() == null ? "" : "[" + t.getHint() + "]";
            if (!text.isEmpty()) {
                System.out.println("  " + v.getClass().getSimpleName() + ": " + text);
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                print(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
