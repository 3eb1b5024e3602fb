package com.example.ourom;

/**
 * Drawable IDs use type byte 0x08 under package 0x7f. Each field is a static final int set to a
 * constant, so Java copies the number into every class that reads it when that class is compiled.
 * Changing a value here without rebuilding every user leaves those users with the old number.
 */
public final class R$drawable {
    /**
     * The private constructor means the class is only a holder of constants.
     */
    private R$drawable() {}
    /**
     * Worked example: 0x7f08007a splits into package 0x7f, type 0x08 and entry 0x7a, which is 122.
     */
    public static final int bar_night = 0x7f08007a;
    public static final int battery_backstage = 0x7f08007b;
    public static final int bg_dialog_custom = 0x7f08007c;
    public static final int bg_frame = 0x7f08007d;
    public static final int bg_input_line_stroke_gray = 0x7f08007e;
    public static final int bg_input_line_stroke_white = 0x7f08007f;
    public static final int bg_input_line_stroke_white_night = 0x7f080080;
    public static final int bg_orange_gradient_ramp = 0x7f080081;
    /**
     * The IDs do not follow the numeric suffixes in the names. The unsuffixed
     * bg_radius_00bc1b_12dp has 0x7f080086, higher than the one ending in 5 at 0x7f080085. Code
     * must not assume the suffix order matches the ID order.
     */
    public static final int bg_radius_00bc1b2_12dp = 0x7f080082;
    public static final int bg_radius_00bc1b3_12dp = 0x7f080083;
    public static final int bg_radius_00bc1b4_12dp = 0x7f080084;
    public static final int bg_radius_00bc1b5_12dp = 0x7f080085;
    public static final int bg_radius_00bc1b_12dp = 0x7f080086;
    public static final int bg_radius_baby_blue_15dp = 0x7f080087;
    public static final int bg_radius_black_12dp = 0x7f080088;
    public static final int bg_radius_black_18dp = 0x7f080089;
    /**
     * Night variants are independent constants with their own IDs. Nothing in this class links a
     * base drawable to its night counterpart. Whichever code picks the constant decides which
     * variant is shown.
     */
    public static final int bg_radius_black_18dp_night = 0x7f08008a;
    public static final int bg_radius_black_30dp_night = 0x7f08008b;
    public static final int bg_radius_black_30dp_night2 = 0x7f08008c;
    public static final int bg_radius_black_6dp_night = 0x7f08008d;
    public static final int bg_radius_blue = 0x7f08008e;
    public static final int bg_radius_blue_green_15dp = 0x7f08008f;
    public static final int bg_radius_blue_left_bottom_12dp = 0x7f080090;
    public static final int bg_radius_blue_right_bottom_12dp = 0x7f080091;
    public static final int bg_radius_gray_fff7f7f7_5dp = 0x7f080092;
    public static final int bg_radius_gray_input_5dp_night = 0x7f080093;
    public static final int bg_radius_gray_line2_30dp = 0x7f080094;
    public static final int bg_radius_gray_line_12dp = 0x7f080095;
    public static final int bg_radius_gray_tint = 0x7f080096;
    public static final int bg_radius_gray_tint_12dp = 0x7f080097;
    public static final int bg_radius_gray_tint_15dp = 0x7f080098;
    public static final int bg_radius_gray_tint_30dp = 0x7f080099;
    public static final int bg_radius_gray_tint_bottom_12dp = 0x7f08009a;
    public static final int bg_radius_gray_tint_left_bottom_12dp = 0x7f08009b;
    public static final int bg_radius_gray_tint_left_right_bottom_12dp = 0x7f08009c;
    public static final int bg_radius_gray_tint_left_right_top_12dp = 0x7f08009d;
    public static final int bg_radius_gray_tint_right_bottom_12dp = 0x7f08009e;
    public static final int bg_radius_green_12dp = 0x7f08009f;
    public static final int bg_radius_orange_12dp = 0x7f0800a0;
    public static final int bg_radius_orange_gray_stroke_12dp = 0x7f0800a1;
    public static final int bg_radius_orange_stroke_12dp = 0x7f0800a2;
    public static final int bg_radius_select_blue2_12dp = 0x7f0800a3;
    public static final int bg_radius_white_12dp = 0x7f0800a4;
    public static final int bg_radius_white_12dp_night = 0x7f0800a5;
    public static final int bg_radius_white_12dp_night2 = 0x7f0800a6;
    public static final int bg_radius_white_12dp_night_gray = 0x7f0800a7;
    public static final int bg_radius_white_15dp = 0x7f0800a8;
    public static final int bg_radius_white_15dp_night_gray = 0x7f0800a9;
    public static final int bg_radius_white_18dp_night = 0x7f0800aa;
    public static final int bg_radius_white_30dp = 0x7f0800ab;
    public static final int bg_radius_white_6dp_night2 = 0x7f0800ac;
    public static final int bg_radius_white_bottom_12dp = 0x7f0800ad;
    public static final int bg_radius_white_bottom_12dp_night_gray = 0x7f0800ae;
    public static final int bg_radius_white_left_bottom_12dp = 0x7f0800af;
    public static final int bg_radius_white_left_bottom_12dp_night_gray = 0x7f0800b0;
    public static final int bg_radius_white_left_right_bottom_12dp = 0x7f0800b1;
    public static final int bg_radius_white_left_right_bottom_12dp_night = 0x7f0800b2;
    public static final int bg_radius_white_left_right_bottom_12dp_night_gray = 0x7f0800b3;
    public static final int bg_radius_white_left_right_top_12dp = 0x7f0800b4;
    public static final int bg_radius_white_left_right_top_12dp_night_gray = 0x7f0800b5;
    public static final int bg_radius_white_right_bottom_12dp = 0x7f0800b6;
    public static final int bg_radius_white_right_bottom_12dp_night_gray = 0x7f0800b7;
    public static final int bg_radius_white_top_12dp_night = 0x7f0800b8;
    public static final int bg_radius_white_top_12dp_night_gray = 0x7f0800b9;
    public static final int bg_radius_window_background_12dp_night = 0x7f0800ba;
    public static final int bg_tv_cancel_gray_18dp = 0x7f0800bb;
    public static final int bg_tv_ok_gray_18dp = 0x7f0800bc;
    public static final int bg_tv_ok_gray_6dp = 0x7f0800bd;
    /**
     * The entry index jumps from 0xbd to 0xc8. The sequence has gaps, so IDs cannot be enumerated
     * by counting upward.
     */
    public static final int custom_progress_drawable = 0x7f0800c8;
    public static final int custom_thumb_drawable = 0x7f0800c9;
    public static final int gray_thumb = 0x7f0800d1;
    public static final int ic_about = 0x7f0800d2;
    public static final int ic_android_preview = 0x7f0800d3;
    public static final int ic_android_version = 0x7f0800d4;
    public static final int ic_android_version_3eb478 = 0x7f0800d5;
    /**
     * There is a one-step gap from 0xd5 to 0xd7, so neighbouring names do not always have
     * neighbouring IDs.
     */
    public static final int ic_baseline_apps_24 = 0x7f0800d7;
    public static final int ic_baseline_check_circle_24 = 0x7f0800d8;
    public static final int ic_baseline_desktop_windows_24 = 0x7f0800d9;
    public static final int ic_battery_factory = 0x7f0800da;
    public static final int ic_battery_health = 0x7f0800db;
    public static final int ic_dark = 0x7f0800e4;
    public static final int ic_dianchi = 0x7f0800e5;
    public static final int ic_dianchi_not = 0x7f0800e6;
    public static final int ic_dianchi_number = 0x7f0800e7;
    public static final int ic_dianchiwendu = 0x7f0800e8;
    public static final int ic_dianliu = 0x7f0800e9;
    public static final int ic_eye = 0x7f0800ec;
    public static final int ic_eye_3eb478 = 0x7f0800ed;
    public static final int ic_light = 0x7f0800ef;
    public static final int ic_lock_open = 0x7f0800f0;
    public static final int ic_memory = 0x7f0800f4;
    public static final int ic_memory_not_used = 0x7f0800f5;
    public static final int ic_memory_total = 0x7f0800f6;
    public static final int ic_memory_used = 0x7f0800f7;
    public static final int ic_memory_used2 = 0x7f0800f8;
    public static final int ic_menu = 0x7f0800f9;
    public static final int ic_menu_3eb478 = 0x7f0800fa;
    public static final int ic_menu_application = 0x7f0800fb;
    public static final int ic_menu_dilatation = 0x7f0800fc;
    public static final int ic_menu_home = 0x7f0800fd;
    public static final int ic_menu_img = 0x7f0800fe;
    public static final int ic_menu_ziku = 0x7f0800ff;
    public static final int ic_migijiantou = 0x7f080100;
    public static final int ic_multisystem = 0x7f080106;
    public static final int ic_notification = 0x7f080107;
    public static final int ic_notification_night = 0x7f080108;
    public static final int ic_outline_person = 0x7f080109;
    public static final int ic_power = 0x7f08010a;
    public static final int ic_screen_lock = 0x7f08010b;
    public static final int ic_selinux = 0x7f08010d;
    public static final int ic_setting = 0x7f08010e;
    public static final int ic_study = 0x7f08010f;
    public static final int ic_system_log = 0x7f080110;
    public static final int ic_total_swap = 0x7f080111;
    public static final int ic_update_file = 0x7f080112;
    public static final int ic_use_swap = 0x7f080113;
    public static final int ic_voltage = 0x7f080114;
    public static final int ic_voltage_max = 0x7f080115;
    public static final int ic_voltage_new = 0x7f080116;
    public static final int ic_wifi = 0x7f080117;
    public static final int iv_ad_free = 0x7f080118;
    public static final int iv_back = 0x7f080119;
    public static final int iv_donate = 0x7f08011a;
    public static final int iv_edit = 0x7f08011b;
    public static final int iv_rom_download = 0x7f08011c;
    public static final int iv_subjoin = 0x7f08011d;
    public static final int iv_tick_black = 0x7f08011e;
    public static final int layer_list_progressbar = 0x7f08011f;
    public static final int load_drawable = 0x7f080120;
    /**
     * There is a large jump from 0x120 to 0x16a before the onclick_ entries. Arithmetic across
     * this boundary would land on entries not listed in this class.
     */
    public static final int onclick_bg = 0x7f08016a;
    public static final int onclick_bg_green_radius_12dp = 0x7f08016b;
    public static final int onclick_bg_radius_0dp = 0x7f08016c;
    public static final int onclick_bg_radius_0dp_night = 0x7f08016d;
    public static final int onclick_bg_radius_0dp_night_gray = 0x7f08016e;
    public static final int onclick_bg_radius_12dp = 0x7f08016f;
    public static final int onclick_bg_radius_12dp_night = 0x7f080170;
    public static final int onclick_bg_radius_12dp_night_gray = 0x7f080171;
    public static final int onclick_bg_radius_15dp = 0x7f080172;
    public static final int onclick_bg_radius_15dp_night_gray = 0x7f080173;
    public static final int onclick_bg_radius_30dp = 0x7f080174;
    public static final int onclick_bg_radius_black_18dp_night = 0x7f080175;
    public static final int onclick_bg_radius_black_30dp_night = 0x7f080176;
    public static final int onclick_bg_radius_black_6dp_night = 0x7f080177;
    public static final int onclick_bg_radius_bottom_12dp = 0x7f080178;
    public static final int onclick_bg_radius_bottom_12dp_night_gray = 0x7f080179;
    public static final int onclick_bg_radius_left_bottom_12dp = 0x7f08017a;
    public static final int onclick_bg_radius_left_bottom_12dp_night_gray = 0x7f08017b;
    public static final int onclick_bg_radius_left_right_bottom_12dp = 0x7f08017c;
    public static final int onclick_bg_radius_left_right_bottom_12dp_night_gray = 0x7f08017d;
    public static final int onclick_bg_radius_left_right_top_12dp = 0x7f08017e;
    public static final int onclick_bg_radius_left_right_top_12dp_night_gray = 0x7f08017f;
    public static final int onclick_bg_radius_orange_stroke_12dp = 0x7f080180;
    public static final int onclick_bg_radius_right_bottom_12dp = 0x7f080181;
    public static final int onclick_bg_radius_right_bottom_12dp_night_gray = 0x7f080182;
    /**
     * These IDs are plain integers, like all the others. The browser and open prefixes in the
     * names carry no meaning to the resource system.
     */
    public static final int onclick_bg_tv_browser_coolapk = 0x7f080183;
    public static final int onclick_bg_tv_browser_update = 0x7f080184;
    public static final int onclick_bg_tv_cancel_gray_18dp = 0x7f080185;
    public static final int onclick_bg_tv_open_coolapk = 0x7f080186;
    public static final int onclick_input_bg_white_gray = 0x7f080187;
    public static final int onclick_input_bg_white_gray_night = 0x7f080188;
    public static final int onclick_ripple_0dp = 0x7f080189;
    public static final int onclick_ripple_12dp = 0x7f08018a;
    public static final int onclick_ripple_30dp = 0x7f08018b;
    public static final int onclick_ripple_360dp = 0x7f08018c;
    public static final int onclick_ripple_4dp = 0x7f08018d;
    public static final int onclick_ripple_6dp = 0x7f08018e;
    public static final int rectangle_bg_radius_ccd0db_360dp = 0x7f08018f;
    public static final int screen_lock = 0x7f080190;
    public static final int scroll_bar = 0x7f080191;
    public static final int shape_tab_indicator = 0x7f080192;
    public static final int side_nav_bar = 0x7f080193;
    /**
     * smb1 to smb4 are consecutive here, 0x194 to 0x197. That only holds while no entry is placed
     * between them, so code should index them through the named fields.
     */
    public static final int smb1 = 0x7f080194;
    public static final int smb2 = 0x7f080195;
    public static final int smb3 = 0x7f080196;
    public static final int smb4 = 0x7f080197;
    public static final int switch_track = 0x7f080198;
    public static final int switch_track_off = 0x7f080199;
    public static final int switch_track_on = 0x7f08019a;
    /**
     * The index jumps again, from 0x19a to 0x1b1.
     */
    public static final int xiahuaxian = 0x7f0801b1;
}
