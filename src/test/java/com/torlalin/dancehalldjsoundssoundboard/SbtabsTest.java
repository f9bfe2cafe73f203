/*
 * Tests the tab screen started by Host.launch. It checks the two tab labels and their background,
 * and that the first tab's GridActivity shows one button per clip inside the tab activity's own
 * window. It checks that choosing "more" starts a market search and shows an empty grid. It also
 * checks that the About menu item opens a dialog with the app's about strings.
 */
package com.torlalin.dancehalldjsoundssoundboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.TabActivity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TabWidget;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The tab screen as launched: its tabs, the clip grid, the "more" tab and About. */
@RunWith(RobolectricTestRunner.class)
public class SbtabsTest
{
    private TabActivity m_tabs;

    @Before
    public void launch() throws Exception {
        m_tabs = (TabActivity)Host.launch().get();
    }

    @Test
    public void showsTwoTabsWithTheTabBackground() {
        TabWidget widget = m_tabs.getTabHost().getTabWidget();
        assertEquals(2, widget.getTabCount());
        String[] labels = {"DJ Sound Effects", "more"};
        for (int i = 0; i < labels.length; i++) {
            TextView title = widget.getChildTabViewAt(i).findViewById(android.R.id.title);
            assertEquals(labels[i], title.getText().toString().trim());
            // The shadow records which drawable resource each tab background was inflated from.
            assertEquals(R.drawable.tab_indicator, shadowOf(widget.getChildTabViewAt(i).getBackground()).getCreatedFromResId());
        }
    }

    @Test
    public void firstTabShowsOneButtonPerClip() {
        assertTrue(m_tabs.getCurrentActivity() instanceof GridActivity);
        GridView grid = m_tabs.getCurrentActivity().findViewById(R.id.grid);
        // The grid's root is the TabActivity's decor view, which shows the child activity's
        // content is embedded in the parent window.
        assertSame(m_tabs.getWindow().getDecorView(), grid.getRootView());
        Soundboard soundboard = new Soundboard(0);
        // The count is pinned at 21 on its own; the loop below runs to soundboard.getSize() and
        // compares the titles.
        assertEquals(21, grid.getAdapter().getCount());
        for (int i = 0; i < soundboard.getSize(); i++) {
            assertEquals(soundboard.get(i).getTitle(), ((Button)grid.getAdapter().getView(i, null, grid)).getText().toString());
        }
    }

    @Test
    public void moreTabOpensTheStoreSearchAndShowsNoClips() {
        m_tabs.getTabHost().setCurrentTabByTag("more");
        // getNextStartedActivity removes the intent it returns, so the null check further down
        // sees only intents started after this one.
        Intent search = shadowOf((Activity)m_tabs).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, search.getAction());
        // Only the scheme and query prefix are checked, not the publisher name.
        assertTrue(search.getDataString().startsWith("market://search?q=pub:"));
        GridView grid = m_tabs.getCurrentActivity().findViewById(R.id.grid);
        assertEquals(0, grid.getAdapter().getCount());

        m_tabs.getTabHost().setCurrentTab(0);
        // Going back to the first tab must start nothing new.
        assertNull(shadowOf((Activity)m_tabs).getNextStartedActivity());

        // With this on, starting an activity that nothing resolves throws, as on a phone without a
        // store app; the switch to "more" must still complete.
        shadowOf(m_tabs.getApplication()).checkActivities(true);
        m_tabs.getTabHost().setCurrentTabByTag("more");
        assertEquals("more", m_tabs.getTabHost().getCurrentTabTag());
    }

    @Test
    public void aboutShowsTheAboutDialog() {
        shadowOf((Activity)m_tabs).clickMenuItem(R.id.about);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(m_tabs.getString(R.string.about), ((TextView)dialog.findViewById(android.R.id.title)).getText().toString());
        // The dialog body is taken as the first child of the content view.
        assertEquals(m_tabs.getString(R.string.longinfo), ((TextView)((ViewGroup)dialog.findViewById(android.R.id.content)).getChildAt(0)).getText().toString());
    }
}
