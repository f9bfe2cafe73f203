package com.yjgTQlqX.pBcpdzTm111087;

import android.content.Context;

/**
 * Stand-in for the Airpush ad service, which cannot be had here: it takes the calls the app makes
 * and shows no ads.
 */
public class Airpush
{
    public Airpush(Context context) {
    }

    public void startPushNotification(boolean testMode) {
    }

    public void startIconAd() {
    }
}
