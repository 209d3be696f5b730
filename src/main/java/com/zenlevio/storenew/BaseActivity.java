package com.zenlevio.storenew;

import android.app.Activity;

/**
 * Common base of the app's platform (action bar) screens.
 */
public class BaseActivity extends Activity {
}
