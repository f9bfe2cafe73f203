/*
 * Shows one tab's clips in a grid and plays a clip on tap through a single MediaPlayer. A long
 * press copies the clip to a ringtones folder on external storage and registers it with MediaStore
 * as the default ringtone, notification or alarm sound. onCreate builds a Soundboard from the
 * tabindex extra and hands it to a ClipAdapter, which calls back into play and
 * registerForContextMenu. The button that opened the menu is kept in a field so that
 * onContextItemSelected can read its Clip.
 */
package com.torlalin.dancehalldjsoundssoundboard;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.ContextMenu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import com.flurry.android.FlurryAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class GridActivity extends Activity 
{
    private GridView  m_grid;
    private Button    m_contextMenuCaller;
    /**
     * Holds the player for the current clip. play releases it and replaces it, and it becomes null
     * if MediaPlayer.create fails.
     */
    private MediaPlayer m_player;
    
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.grid);
        
        // Gives onPause and onDestroy a player to check before any clip is tapped; the first call
        // to play releases it.
        m_player = new MediaPlayer();
        
        Intent      intent     = getIntent();
        Bundle      extras     = intent.getExtras();
        // Selects which set of clips to show; Sbtabs passes 0 or 1, and Soundboard adds clips only
        // for 0.
        final int   tabindex   = extras.getInt("tabindex");         
                
        m_grid = findViewById(R.id.grid);
        
        Soundboard  soundboard = new Soundboard(tabindex); 
            
        m_grid.setAdapter(new ClipAdapter(this, soundboard));
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        
        if (m_player != null && m_player.isPlaying()) {
            m_player.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        
        if (m_player != null) {
            m_player.release();
        }
    }

    /**
     * Called from ClipAdapter's button listeners with the clip's raw resource id. Only one clip
     * sounds at a time because the previous player is dropped before a new one is created.
     */
    public void play(int resourceId) {
        
        
        // The previous player is stopped if it is still playing and released in any case.
        if (m_player != null && m_player.isPlaying()) {
            m_player.stop();
        } 
        if (m_player != null) {
            m_player.release();
        }
        
        m_player = MediaPlayer.create(this, resourceId);
        
        // MediaPlayer.create returns null when the resource cannot be prepared, so nothing starts
        // in that case and m_player stays null until the next tap.
        if (m_player != null) {
            m_player.start();
        }
    }
    
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) 
    {
      super.onCreateContextMenu(menu, v, menuInfo);
     
      // Only buttons get the menu, and the exact class check means a Button subclass would not get
      // it.
      if (v.getClass() == Button.class) {
    	  
          m_contextMenuCaller  = (Button)v;
          
          MenuInflater inflater = getMenuInflater();
          
          menu.setHeaderTitle("Select Function");
          
          inflater.inflate(R.menu.popup, menu);
      }
      
    }   
    
  @Override
  public boolean onContextItemSelected(MenuItem item) 
  {
    boolean handled = false;
    
    // Each of the three entries passes the remembered button's Clip and the matching
    // RingtoneManager type to setRingtone, then logs a Flurry event whether or not setRingtone
    // succeeded; any other id goes to the superclass.
    switch (item.getItemId()) 
    {
    case R.id.menu_ringtone:
        
        handled = true;
        
        setRingtone((Clip)m_contextMenuCaller.getTag(), RingtoneManager.TYPE_RINGTONE);
        
        FlurryAgent.logEvent("set ringtone");
        
        break;
        
    case R.id.menu_notification:
        
        handled = true;
        
        setRingtone((Clip)m_contextMenuCaller.getTag(), RingtoneManager.TYPE_NOTIFICATION);
        FlurryAgent.logEvent("set notification");
        
        break;
        
    case R.id.menu_alarm:
        handled = true;
        setRingtone((Clip)m_contextMenuCaller.getTag(), RingtoneManager.TYPE_ALARM);
        FlurryAgent.logEvent("set alarm");
        break;
        
    default:
        handled = super.onContextItemSelected(item);
    }
    
    return handled;
  }

  private void showMessage(String msg) {
      new AlertDialog.Builder(GridActivity.this).setMessage(msg).show();
  }
    
  /**
   * Returns true only when the clip was copied, its MediaStore row was rewritten and the row was
   * set as the default for ringtoneType; any failure shows a message and returns false.
   */
  private boolean setRingtone(Clip clip, int ringtoneType) {
        
      File outputFile;
      InputStream is = null;
      OutputStream os = null;
      try
      {
    	  is = getBaseContext().getResources().openRawResource(clip.getResourceId());
          
          // The path comes from the clip title plus .mp3, so the same clip always maps to the same
          // file and setting it again overwrites that file; for example, sound effects reggae air
          // horn becomes sound effects reggae air horn.mp3.
          outputFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/media/audio/ringtones/", String.format("%s.mp3", clip.getTitle()));
          File parent = outputFile.getParentFile();
          Log.w("dir", parent.getAbsolutePath());
          if (!parent.exists()) {
              parent.mkdirs();
          }
          
          os = new FileOutputStream(outputFile);
          // Copies in 1024-byte chunks until read returns -1, and each write uses only the bytes
          // actually read, so a final chunk of 300 bytes writes just 300.
          byte[] buffer = new byte[1024];
          int length = is.read(buffer);
          while (length != -1) 
          {
             os.write(buffer, 0, length);
             length = is.read(buffer);
          }
          
          is.close();
          os.close();
      } 
      catch (Exception e) {
          Log.w("error", e.getMessage());
          showMessage("Could not write to the memory card!");
          return false;
      }
      finally {
          // Closes both streams when the copy fails; closing them again after it does nothing.
          try {
              if (is != null) is.close();
              if (os != null) os.close();
          } catch (IOException e) {
          }
      }
                 
      
      // Picks the internal or external audio content URI from where the path lies; the query,
      // delete and insert below all use this same URI.
      Uri uri = MediaStore.Audio.Media.getContentUriForPath(outputFile.getAbsolutePath());
      
      String[] projection = new String[]{MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.IS_RINGTONE, MediaStore.Audio.Media.IS_ALARM, MediaStore.Audio.Media.IS_MUSIC, MediaStore.Audio.Media.IS_NOTIFICATION};
      Cursor cursor = getContentResolver().query(uri, projection, MediaStore.Audio.Media.DATA + " = ?", new String[]{outputFile.getAbsolutePath()}, null);
      
      String strRingtone = null;
      String strAlarm = null;
      String strNotifi = null;
      String strMusic = null;
      
      // If several rows match, the last row's flags win; with no rows, all four strings stay null
      // and count as false below.
      while (cursor.moveToNext()) {
          strRingtone = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.IS_RINGTONE));
          strAlarm = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.IS_ALARM));
          strNotifi = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.IS_NOTIFICATION));
          strMusic = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.IS_MUSIC));
      }
      cursor.close();
      
      boolean isRingtone = false;
      boolean isAlarm = false;
      boolean isNotification = false;
      boolean isMusic = false;
      
      // A flag counts as set only when the column reads as the string 1, so any other value,
      // including null, counts as false.
      if (strRingtone != null && strRingtone.equals("1"))
      {
          isRingtone = true;
      }
      
      if (strAlarm != null && strAlarm.equals("1"))
      {
          isAlarm = true;
      }
      
      if (strNotifi != null && strNotifi.equals("1"))
      {
          isNotification = true;
      }
      
      if (strMusic != null && strMusic.equals("1"))
      {
          isMusic = true;
      }
      
      // update the type
      switch (ringtoneType)
      {
      // Only the flag for the requested type is turned on, and flags already set on the old row
      // are kept, so one file can be both the ringtone and the alarm.
      case RingtoneManager.TYPE_RINGTONE:
          isRingtone = true;
          break;
      
      case RingtoneManager.TYPE_NOTIFICATION:
          isNotification = true;
          break;
          
      case RingtoneManager.TYPE_ALARM:
          isAlarm = true;
          break;
          
      default:
          break;
      }
      
      try
      {
          ContentValues values = new ContentValues();
          
          values.put(MediaStore.MediaColumns.DATA, outputFile.getAbsolutePath());
          values.put(MediaStore.MediaColumns.TITLE, clip.getTitle());
          values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
          values.put(MediaStore.Audio.Media.ARTIST, "SoundBoard");
          values.put(MediaStore.Audio.Media.IS_RINGTONE, isRingtone);
          values.put(MediaStore.Audio.Media.IS_NOTIFICATION, isNotification);
          values.put(MediaStore.Audio.Media.IS_ALARM, isAlarm);
          values.put(MediaStore.Audio.Media.IS_MUSIC, isMusic);        
          
          // Replace any existing entry for this file
          getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + " = ?", new String[]{outputFile.getAbsolutePath()});
          
          Uri newUri = this.getContentResolver().insert(uri, values);
          
          RingtoneManager.setActualDefaultRingtoneUri(
                  GridActivity.this,
                  ringtoneType,
                  newUri
                  );

      } catch (Exception e) {
          Log.w("error", e.getMessage());
          showMessage("Unable to set audio");
          return false;
      }
      
      return true;
  }    
}
