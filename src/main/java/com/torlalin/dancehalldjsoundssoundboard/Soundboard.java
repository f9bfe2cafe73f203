/*
 * Holds the ordered list of clips for one tab, filled by the constructor according to its index;
 * ClipAdapter reads the count and each position from it. Index 0 adds the 21 bundled sounds in a
 * fixed order. Any other index leaves the list empty, which is what tabindex 1 from Sbtabs gets.
 */
package com.torlalin.dancehalldjsoundssoundboard;

import java.util.ArrayList;
import java.util.List;

public class Soundboard
{
    /**
     * A clip's position in this list is its grid position, so the order of the addClip calls sets
     * the order of the buttons.
     */
    protected List<Clip> m_samples = new ArrayList<Clip>();

    public Soundboard(int index) {
        
        switch (index) {
        
        case 0:
            
            // Each title is both the button label and the name of the file setRingtone writes,
            // plus .mp3. Titles must therefore be usable as file names, and must be distinct so
            // that two clips don't share one file.
            addClip(new Clip("dj tools sound effects rewinding music", R.raw.dj_tools_sound_effects_rewinding_music));
            addClip(new Clip("dj tools special fx jp gunrifle shot sound effects23", R.raw.dj_tools_special_fx_jp_gunrifle_shot_sound_effects23));
            addClip(new Clip("reggae sound effects bounty killer bullet bullet", R.raw.reggae_sound_effects_bounty_killer_bullet_bullet));
            addClip(new Clip("reggae sound effects busy signal sound de big ting dem one", R.raw.reggae_sound_effects_busy_signal_sound_de_big_ting_dem_one));
            addClip(new Clip("reggae sound effects laser across water", R.raw.reggae_sound_effects_laser_across_water));
            addClip(new Clip("reggae sound effects mad sick", R.raw.reggae_sound_effects_mad_sick));
            addClip(new Clip("reggae sound effects more fyahhhhhhhhhhhhh capleton", R.raw.reggae_sound_effects_more_fyahhhhhhhhhhhhh_capleton));
            addClip(new Clip("reggae sound effects rewind pu 1", R.raw.reggae_sound_effects_rewind_pu_1));
            addClip(new Clip("reggae sound effects sizzla forward forward pull up dat", R.raw.reggae_sound_effects_sizzla_forward_forward_pull_up_dat));
            addClip(new Clip("reggae sound effects stone love keyboard", R.raw.reggae_sound_effects_stone_love_keyboard));
            addClip(new Clip("reggae sound effects twins of twins my god", R.raw.reggae_sound_effects_twins_of_twins_my_god));
            addClip(new Clip("ringtones gunshots 9mm and magnum sound effects", R.raw.ringtones_gunshots_9mm_and_magnum_sound_effects));
            addClip(new Clip("sound effects dj tools air raid siren", R.raw.sound_effects_dj_tools_air_raid_siren));
            addClip(new Clip("sound effects dj tools bomb dropping", R.raw.sound_effects_dj_tools_bomb_dropping));
            addClip(new Clip("sound effects dj tools gun cocked pumped shot", R.raw.sound_effects_dj_tools_gun_cocked_pumped_shot));
            addClip(new Clip("sound effects dj tools record spins backwards and scratches", R.raw.sound_effects_dj_tools_record_spins_backwards_and_scratches));
            addClip(new Clip("sound effects dj tools spinback", R.raw.sound_effects_dj_tools_spinback));
            addClip(new Clip("sound effects dj tools turntable needle scratching record2", R.raw.sound_effects_dj_tools_turntable_needle_scratching_record2));
            addClip(new Clip("sound effects reggae air horn", R.raw.sound_effects_reggae_air_horn));
            addClip(new Clip("sound effects reggae crazy laser shots", R.raw.sound_effects_reggae_crazy_laser_shots));
            addClip(new Clip("sounds effects various gun shots", R.raw.sounds_effects_various_gun_shots));
            break;
            
        default:
            break;
        }
    }
    
    /**
     * Returns the list itself, not a copy, so changes made through it show up in the grid's count
     * and items.
     */
    public List<Clip> getClips() {
        return m_samples;
    }
    
    /**
     * Appends at the end; duplicates are allowed and show up as separate buttons.
     */
    public void addClip(Clip c) {
        m_samples.add(c);
    }
    
    public int getSize() {
        return m_samples.size();
    }
    
    /**
     * Throws IndexOutOfBoundsException outside 0 to size minus 1; ClipAdapter.getView catches it
     * and logs the position.
     */
    public Clip get(int index) {
        return m_samples.get(index);
    }
}
