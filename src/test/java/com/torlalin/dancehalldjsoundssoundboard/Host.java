package com.torlalin.dancehalldjsoundssoundboard;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.widget.TabHost;

import com.android.providers.media.MediaProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Sets up the host (Robolectric) as a phone is set up, for the tests and the start alike.
 * robolectric.properties registers the shadows below.
 */
public final class Host
{
    /** These four let the framework's own tab code run in place of Robolectric's fake tabs. */
    @Implements(TabActivity.class)
    public static class RealTabActivity extends ShadowActivity {
    }

    @Implements(ActivityGroup.class)
    public static class RealActivityGroup extends ShadowActivity {
    }

    @Implements(TabHost.class)
    public static class RealTabHost extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }

    /** The host has no SDK sandbox, so no intent is meant for it. */
    @Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
    public static class NoSdkSandbox {
        @Implementation
        protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
            // Always false, so every launch intent is handled as an ordinary activity intent.
            return false;
        }
    }

    /**
     * Registers the device's media store (the stand-in) and lets the media player prepare the
     * clips, as a phone's decoder does. Then starts the manifest's launcher activity through its
     * lifecycle, as Android does.
     */
    public static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
        // A new provider holds a new in-memory table, so each launch starts with no audio entries.
        Robolectric.buildContentProvider(MediaProvider.class).create("media");
        // An empty info for every source lets prepare succeed; without it the shadow player
        // rejects sources it has no info for.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());

        Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // resolveActivity gives null when the manifest names no launcher activity, and this line
        // then throws.
        String name = context.getPackageManager().resolveActivity(main, 0).activityInfo.name;
        // setup() runs create, start, post-create, resume and makes the window visible.
        return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), main).setup();
    }
}
