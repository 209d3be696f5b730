package com.bugsense.trace;

import android.content.Context;

/**
 * Stand-in for the BugSense crash-report library (not served by Maven Central, not rebuilt
 * here). setup() reports nothing anywhere.
 */
public final class BugSenseHandler {
    private BugSenseHandler() {
    }

    public static void setup(Context context, String apiKey) {
    }
}
