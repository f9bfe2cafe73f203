/*
 * Tests the first tab's clip grid by tapping and long-pressing its buttons in Robolectric and
 * checking what the grid activity does. A tap should release the current MediaPlayer and start a
 * new one on the tapped clip. Pausing should stop playback, and destroying should release the
 * player. The long-press menu saves a clip as ringtone or alarm: it copies the raw resource to
 * external storage, adds a row to the "media" provider, and sets that row as the default. Errors
 * from the file system or the provider must show a dialog.
 */
package com.torlalin.dancehalldjsoundssoundboard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.ContentUris;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.FakeMediaProvider;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

/** The clip grid of the first tab, as Sbtabs shows it: playing clips and saving them. */
@RunWith(RobolectricTestRunner.class)
public class GridActivityTest
{
    private ActivityController<? extends Activity> m_controller;
    private GridActivity m_grid;
    /**
     * Expected clips by index: these tests assume grid position i shows soundboard.get(i).
     */
    private Soundboard   m_soundboard = new Soundboard(0);

    @Before
    public void launch() throws Exception {
        m_controller = Host.launch();
        // After setup the current tab is the first one, so its child activity is the grid under
        // test.
        m_grid = (GridActivity)((TabActivity)m_controller.get()).getCurrentActivity();
    }

    private View button(int position) {
        // getChildAt counts only child views that exist, so positions 0 and 1 match adapter
        // positions only while the grid is scrolled to the top.
        return ((GridView)m_grid.findViewById(R.id.grid)).getChildAt(position);
    }

    private void tap(int position) {
        button(position).performClick();
    }

    private MediaPlayer player() {
        // Reads the private field by its name, so renaming the field breaks every test that uses
        // this.
        return ReflectionHelpers.getField(m_grid, "m_player");
    }

    @Test
    public void tapPlaysTheClipAndAnotherTapReplacesIt() {
        // The grid already holds a player before any tap; the first tap must release it, which the
        // END state shows.
        MediaPlayer idle = player();
        tap(0);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(idle).getState());
        MediaPlayer first = player();
        assertEquals(m_soundboard.get(0).getResourceId(), shadowOf(first).getSourceResId());
        assertTrue(first.isPlaying());

        tap(1);
        assertEquals(m_soundboard.get(1).getResourceId(), shadowOf(player()).getSourceResId());
        assertTrue(player().isPlaying());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());

        // Pausing must stop playback but keep the player; only stop and destroy release it.
        m_controller.pause();
        assertFalse(player().isPlaying());
        m_controller.stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player()).getState());
    }

    @Test
    public void clipThatCannotBePreparedStartsNothing() {
        // Robolectric throws this exception when the grid sets this exact resource URI as the data
        // source, so clip 0 fails while clip 1 still plays.
        ShadowMediaPlayer.addException(DataSource.toDataSource("android.resource://" + m_grid.getPackageName() + "/"
                + m_soundboard.get(0).getResourceId()), new IOException("cannot decode"));
        tap(0);
        // A failed clip leaves no player, so the pause and resume below must cope with a null
        // field.
        assertNull(player());
        m_controller.pause().resume();

        tap(1);
        assertTrue(player().isPlaying());
    }

    private void choose(int position, int menuIndex) {
        button(position).performLongClick();
        // The long click shows its menu through the main looper, so the queue is run before the
        // dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Select Function", shadowOf(menu).getTitle().toString());
        shadowOf(menu).clickOnItem(menuIndex);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Cursor entries() {
        // Lists every audio row, because the provider registered by launch keeps one table
        // whatever path the URI names.
        return m_grid.getContentResolver().query(MediaStore.Audio.Media.INTERNAL_CONTENT_URI,
                new String[]{"_id", "_data", "is_ringtone", "is_alarm"}, null, null, null);
    }

    @Test
    public void ringtoneSavesTheClipAndAlarmKeepsItsFlag() throws Exception {
        // Menu item 0 is taken to be "ringtone" here, and item 2 "alarm" below.
        choose(0, 0);
        File file = new File(Environment.getExternalStorageDirectory(), "media/audio/ringtones/" + m_soundboard.get(0).getTitle() + ".mp3");
        InputStream clip = m_grid.getResources().openRawResource(m_soundboard.get(0).getResourceId());
        assertArrayEquals(clip.readAllBytes(), Files.readAllBytes(file.toPath()));
        Cursor cursor = entries();
        assertEquals(1, cursor.getCount());
        cursor.moveToNext();
        assertEquals(file.getAbsolutePath(), cursor.getString(1));
        // The flags are INTEGER columns, and getString returns them as "1".
        assertEquals("1", cursor.getString(2));
        Uri entry = ContentUris.withAppendedId(MediaStore.Audio.Media.INTERNAL_CONTENT_URI, cursor.getLong(0));
        assertEquals(entry, RingtoneManager.getActualDefaultRingtoneUri(m_grid, RingtoneManager.TYPE_RINGTONE));

        // Saving the same clip as alarm must reuse its row: still one row, with both flags set.
        choose(0, 2);
        cursor = entries();
        assertEquals(1, cursor.getCount());
        cursor.moveToNext();
        assertEquals("1", cursor.getString(2));
        assertEquals("1", cursor.getString(3));
        entry = ContentUris.withAppendedId(MediaStore.Audio.Media.INTERNAL_CONTENT_URI, cursor.getLong(0));
        assertEquals(entry, RingtoneManager.getActualDefaultRingtoneUri(m_grid, RingtoneManager.TYPE_ALARM));
    }

    @Test
    public void unwritableCardShowsTheErrorAndMakesNoEntry() throws Exception {
        File ringtones = new File(Environment.getExternalStorageDirectory(), "media/audio/ringtones");
        // A plain file where the ringtones folder should be makes that folder impossible to
        // create, so writing the clip fails.
        ringtones.getParentFile().mkdirs();
        ringtones.createNewFile();
        choose(0, 0);
        assertEquals("Could not write to the memory card!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(0, entries().getCount());
    }

    @Test
    public void mediaStoreThatRefusesTheEntryShowsTheError() {
        // Registering Robolectric's FakeMediaProvider under "media" replaces the provider set up
        // by launch, and the save is expected to report the error.
        Robolectric.buildContentProvider(FakeMediaProvider.class).create("media");
        choose(0, 0);
        assertEquals("Unable to set audio", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
