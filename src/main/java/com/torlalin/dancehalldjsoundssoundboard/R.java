package com.torlalin.dancehalldjsoundssoundboard;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int app_background=0x7f050000;
        public static final int dark_red=0x7f050002;
        public static final int light_red=0x7f050001;
        public static final int text_tab_selected=0x7f050003;
        public static final int text_tab_unselected=0x7f050004;
    }
    public static final class dimen {
        public static final int corner_radius=0x7f060000;
        public static final int tab_space=0x7f060002;
        public static final int tab_space_plus1=0x7f060003;
        public static final int tab_space_top=0x7f060001;
    }
    public static final class drawable {
        public static final int header=0x7f020000;
        public static final int launcher=0x7f020001;
        public static final int push_icon=0x7f020002;
        public static final int tab_focus=0x7f020003;
        public static final int tab_indicator=0x7f020004;
        public static final int tab_info=0x7f020005;
        public static final int tab_info_dark=0x7f020006;
        public static final int tab_info_light=0x7f020007;
        public static final int tab_press=0x7f020008;
        public static final int tab_selected=0x7f020009;
        public static final int tab_text_selector=0x7f02000a;
        public static final int tab_unselected=0x7f02000b;
    }
    public static final class id {
        public static final int about=0x7f0a0006;
        public static final int banner_adview=0x7f0a0005;
        public static final int grid=0x7f0a0003;
        public static final int imageView=0x7f0a0001;
        public static final int imageview=0x7f0a0004;
        public static final int menu_alarm=0x7f0a0009;
        public static final int menu_notification=0x7f0a0008;
        public static final int menu_ringtone=0x7f0a0007;
        public static final int textView=0x7f0a0002;
        public static final int title=0x7f0a0000;
    }
    public static final class layout {
        public static final int about=0x7f030000;
        public static final int airpush_notify=0x7f030001;
        public static final int grid=0x7f030002;
        public static final int main=0x7f030003;
    }
    public static final class menu {
        public static final int cmenu=0x7f090000;
        public static final int popup=0x7f090001;
    }
    public static final class raw {
        public static final int dj_tools_sound_effects_rewinding_music=0x7f040000;
        public static final int dj_tools_special_fx_jp_gunrifle_shot_sound_effects23=0x7f040001;
        public static final int reggae_sound_effects_bounty_killer_bullet_bullet=0x7f040002;
        public static final int reggae_sound_effects_busy_signal_sound_de_big_ting_dem_one=0x7f040003;
        public static final int reggae_sound_effects_laser_across_water=0x7f040004;
        public static final int reggae_sound_effects_mad_sick=0x7f040005;
        public static final int reggae_sound_effects_more_fyahhhhhhhhhhhhh_capleton=0x7f040006;
        public static final int reggae_sound_effects_rewind_pu_1=0x7f040007;
        public static final int reggae_sound_effects_sizzla_forward_forward_pull_up_dat=0x7f040008;
        public static final int reggae_sound_effects_stone_love_keyboard=0x7f040009;
        public static final int reggae_sound_effects_twins_of_twins_my_god=0x7f04000a;
        public static final int ringtones_gunshots_9mm_and_magnum_sound_effects=0x7f04000b;
        public static final int sound_effects_dj_tools_air_raid_siren=0x7f04000c;
        public static final int sound_effects_dj_tools_bomb_dropping=0x7f04000d;
        public static final int sound_effects_dj_tools_gun_cocked_pumped_shot=0x7f04000e;
        public static final int sound_effects_dj_tools_record_spins_backwards_and_scratches=0x7f04000f;
        public static final int sound_effects_dj_tools_spinback=0x7f040010;
        public static final int sound_effects_dj_tools_turntable_needle_scratching_record2=0x7f040011;
        public static final int sound_effects_reggae_air_horn=0x7f040012;
        public static final int sound_effects_reggae_crazy_laser_shots=0x7f040013;
        public static final int sounds_effects_various_gun_shots=0x7f040014;
    }
    public static final class string {
        public static final int about=0x7f070002;
        public static final int alarm=0x7f070006;
        public static final int app_name=0x7f070001;
        public static final int hello=0x7f070000;
        public static final int longinfo=0x7f070003;
        public static final int notification=0x7f070005;
        public static final int ringtone=0x7f070004;
    }
    public static final class style {
        public static final int MyTabStyle=0x7f080000;
    }
}
