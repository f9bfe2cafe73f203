package com.flurry.android;

import android.content.Context;

/**
 * Stand-in for the Flurry analytics service, which cannot be had here: it takes the calls the app
 * makes and sends nothing anywhere.
 */
public final class FlurryAgent
{
    public static void onStartSession(Context context, String apiKey) {
    }

    public static void onEndSession(Context context) {
    }

    public static void logEvent(String eventId) {
    }
}
