/*
 * Top-level tab screen with two tabs, each hosting a GridActivity with a tabindex extra: 0 for the
 * first and 1 for the second. Picking the second tab also opens a store search. A Flurry session
 * starts in onStart and ends in onStop, Airpush is started in onCreate, and the options menu shows
 * an about dialog.
 */
package com.torlalin.dancehalldjsoundssoundboard;

import android.app.Dialog;
import android.app.TabActivity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.TabHost;

import com.flurry.android.FlurryAgent;
import com.yjgTQlqX.pBcpdzTm111087.Airpush;

public class Sbtabs extends TabActivity
{
    private Resources   res; 
    private TabHost     m_tabhost;
    private MediaPlayer m_player;
    
    @Override
    protected void onStart() {
        super.onStart();
        FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
    }

    @Override
    protected void onStop() {
        super.onStop();
        FlurryAgent.onEndSession(this);
    }

    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        
        res = getResources();
        
        m_tabhost = getTabHost();

        m_tabhost.setup();
        
        TabHost.TabSpec spec;  
        
        spec = m_tabhost
                .newTabSpec("tab1")
                .setIndicator("DJ Sound Effects ")
                .setContent(new Intent().setClass(this, GridActivity.class).putExtra("tabindex", 0));

        m_tabhost.addTab(spec);

        // The second tab also hosts a GridActivity, but with tabindex 1, for which Soundboard adds
        // no clips, so its grid is empty; choosing this tab opens the store search below.
        spec = m_tabhost
                .newTabSpec("more")
                .setIndicator("more")
                .setContent(new Intent().setClass(this, GridActivity.class).putExtra("tabindex", 1));

        m_tabhost.addTab(spec);
        
        m_tabhost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            
            public void onTabChanged(String tabId) {
                System.out.println("@@@@@@@@@@@@@@@@ TABID tabid" + tabId);
                // Matches the tag given to newTabSpec, not the indicator text, so renaming that
                // tag needs the same change here.
                if(tabId.equals("more")) {
                    Intent i = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://search?q=pub:Example Audio Works"));
                    // With no store app to handle the search, the "more" tab stays shown.
                    try {
                        startActivity(i);
                    } catch (ActivityNotFoundException e) {
                    }
                }
            }
        });
        
        // Sets the background of each tab view once both tabs exist, so a tab added after this
        // loop would keep the default look.
        for (int i = 0; i < m_tabhost.getTabWidget().getChildCount(); i++) {
            m_tabhost.getTabWidget().getChildAt(i)
                    .setBackgroundDrawable(res.getDrawable(R.drawable.tab_indicator));
        }
        
        Airpush airpush = new Airpush(getApplicationContext());
        airpush.startPushNotification(false);
        airpush.startIconAd();
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.cmenu, menu);
        return true;      
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Starts as true so the about case reports the item as handled; other items defer to the
        // superclass.
        boolean handled = true;
        
        switch (item.getItemId()) {
        case R.id.about:
            showAbout();
            break;
        default:
            handled = super.onOptionsItemSelected(item);
            break;
        }
        
        return handled;
    }
    
    private void showAbout() {
        // The dialog is cancelable, so the back key closes it.
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.about);
        dialog.setTitle(R.string.about);
        dialog.setCancelable(true);
        dialog.show();
    }
}
