/*
 * Both menu items build a new fragment and replace whatever is in the container, so switching
 * keeps no state of the screen left behind.
 */
package com.zenlevio.storenew;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.zenlevio.storenew.Fragments.MyProfileFragment;
import com.zenlevio.storenew.Fragments.Staff_ReportFragment;

/**
 * Home screen: one container that shows the staff report first; the options menu switches between
 * it and the profile.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // After recreation the fragment manager restores the shown fragment, so the report is
        // added only on a first start to avoid a second copy.
        if (savedInstanceState == null) {
            show(new Staff_ReportFragment());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_staffreport) {
            show(new Staff_ReportFragment());
            return true;
        } else if (id == R.id.action_profile) {
            show(new MyProfileFragment());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void show(Fragment fragment) {
        // The commit runs later on the main thread, not at once.
        getFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
