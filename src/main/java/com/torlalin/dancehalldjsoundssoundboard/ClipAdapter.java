/*
 * Feeds a Soundboard's clips to a grid, building one button per position that plays its clip
 * through GridActivity.play when tapped. Each button carries its Clip as a tag and is registered
 * for the activity's context menu, so a long press can find the clip. The count and the items come
 * straight from the Soundboard list.
 */
package com.torlalin.dancehalldjsoundssoundboard;

import android.graphics.LightingColorFilter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

public class ClipAdapter extends BaseAdapter
{
    private GridActivity m_context;
    private Soundboard   m_soundboard;
    
    public ClipAdapter(GridActivity context, Soundboard soundboard) {
        m_context    = context;
        m_soundboard = soundboard;
    }
    
    public int getCount() {
        return m_soundboard.getSize();
    }

    public Object getItem(int position) {
        return m_soundboard.get(position);
    }

    public long getItemId(int position) {
        return 0;
    }

    /**
     * Builds a new button on every call and ignores convertView, so no view is reused; a position
     * outside the list is logged and returns null.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        
        try {
        
            final Clip clip  = m_soundboard.get(position);
            
            if (clip != null) {
                Button    button = new Button(m_context);
                
                button.setHeight(24);
                button.setText(clip.getTitle());
                
                m_context.registerForContextMenu(button);
                button.setTag(clip);
                
                // Multiplies the default background's colors by the first value and adds the
                // second, so every clip button gets the same tint.
                button.getBackground().setColorFilter(new LightingColorFilter(0xFF2F6678, 0xFF0060FF));
    
                button.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v)
                    {
                        m_context.play(clip.getResourceId());
                    }
                });
                
                return button;
            } 
            
        } catch (IndexOutOfBoundsException e) {
            Log.e(getClass().getCanonicalName(), "No audio at position " + position);
        }
        
        return null;
    }
}
