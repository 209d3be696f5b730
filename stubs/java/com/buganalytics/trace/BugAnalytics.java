package com.buganalytics.trace;

import android.content.Context;

/**
 * Stand-in for the BugAnalytics crash-report service (not served by Maven Central, not rebuilt
 * here). setup() reports nothing anywhere.
 */
public final class BugAnalytics {
    private BugAnalytics() {
    }

    public static void setup(Context context, String appId) {
    }
}
