package com.torlalin.dancehalldjsoundssoundboard;

import android.app.TabActivity;
import android.widget.GridView;
import android.widget.TabWidget;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: launches the app in its host as Android would and prints what the screen shows.
 * Not a test: run it with the start command in README.md.
 */
@RunWith(RobolectricTestRunner.class)
public class Start
{
    @Test
    public void start() throws Exception {
        // Runs under the test runner so Robolectric supplies Android; the printed lines are its
        // only output.
        TabActivity tabs = (TabActivity)Host.launch().get();
        TabWidget widget = tabs.getTabHost().getTabWidget();
        for (int i = 0; i < widget.getTabCount(); i++) {
            System.out.println("tab: " + ((TextView)widget.getChildTabViewAt(i).findViewById(android.R.id.title)).getText());
        }
        GridView grid = tabs.getCurrentActivity().findViewById(R.id.grid);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // A null convert view builds each button fresh, so clips off screen print too.
            System.out.println("  clip: " + ((TextView)grid.getAdapter().getView(i, null, grid)).getText());
        }
    }
}
