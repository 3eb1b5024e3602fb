package com.example.ourom;

/**
 * Layout IDs use type byte 0x0c. They are the values passed to inflation calls, and each must
 * match a layout in the packaged resource table. Like the other constants, they are copied into
 * calling classes when those classes are compiled.
 */
public final class R$layout {
    /**
     * The private constructor means the class only holds constants.
     */
    private R$layout() {}
    /**
     * Worked example: 0x7f0c001c splits into package 0x7f, type 0x0c and entry 0x1c, which is 28.
     */
    public static final int activity_about = 0x7f0c001c;
    public static final int activity_ad_file_list = 0x7f0c001d;
    public static final int activity_apk_install = 0x7f0c001e;
    public static final int activity_apk_update = 0x7f0c001f;
    public static final int activity_application = 0x7f0c0020;
    public static final int activity_attention = 0x7f0c0021;
    public static final int activity_battery_charger = 0x7f0c0022;
    public static final int activity_battery_optimize = 0x7f0c0023;
    public static final int activity_boot_selinux = 0x7f0c0024;
    public static final int activity_clean = 0x7f0c0025;
    public static final int activity_cpu_adjust = 0x7f0c0026;
    public static final int activity_cpu_manage = 0x7f0c0027;
    public static final int activity_delete_cache = 0x7f0c0028;
    public static final int activity_delete_empty_file = 0x7f0c0029;
    public static final int activity_dex2oat = 0x7f0c002a;
    public static final int activity_dilatation_super = 0x7f0c002b;
    public static final int activity_dilatation_system = 0x7f0c002c;
    public static final int activity_display_setting = 0x7f0c002d;
    /**
     * The activity_four_components entries, including the item variants, are four distinct layouts
     * with consecutive IDs 0x2e to 0x31. Each name resolves only to its own layout.
     */
    public static final int activity_four_components = 0x7f0c002e;
    public static final int activity_four_components_activity = 0x7f0c002f;
    public static final int activity_four_components_activity_item = 0x7f0c0030;
    public static final int activity_four_components_service_item = 0x7f0c0031;
    public static final int activity_gather_rom = 0x7f0c0032;
    public static final int activity_global_wallpaper = 0x7f0c0033;
    public static final int activity_image_manage = 0x7f0c0034;
    public static final int activity_image_picker = 0x7f0c0035;
    public static final int activity_init_model = 0x7f0c0036;
    public static final int activity_insutoru = 0x7f0c0037;
    public static final int activity_jiao_cheng = 0x7f0c0038;
    public static final int activity_kaiin_info = 0x7f0c0039;
    public static final int activity_kengen = 0x7f0c003a;
    public static final int activity_levitated_sphere = 0x7f0c003b;
    public static final int activity_main = 0x7f0c003c;
    public static final int activity_mount_partition = 0x7f0c003d;
    public static final int activity_multo_system = 0x7f0c003e;
    public static final int activity_multo_system_menu = 0x7f0c003f;
    public static final int activity_power_on_off = 0x7f0c0040;
    public static final int activity_privacy_agreement = 0x7f0c0041;
    public static final int activity_process = 0x7f0c0042;
    public static final int activity_ram_manage = 0x7f0c0043;
    public static final int activity_rannki = 0x7f0c0044;
    public static final int activity_refresh_rate = 0x7f0c0045;
    public static final int activity_root_recovery = 0x7f0c0046;
    public static final int activity_sakusei = 0x7f0c0047;
    public static final int activity_sakusei_seikou = 0x7f0c0048;
    public static final int activity_sectors_fix = 0x7f0c0049;
    public static final int activity_setting = 0x7f0c004a;
    public static final int activity_smb_link = 0x7f0c004b;
    public static final int activity_smb_manage = 0x7f0c004c;
    public static final int activity_smb_start = 0x7f0c004d;
    public static final int activity_study = 0x7f0c004e;
    public static final int activity_study_avb2 = 0x7f0c004f;
    public static final int activity_study_data_encryption = 0x7f0c0050;
    public static final int activity_study_dm = 0x7f0c0051;
    public static final int activity_study_fastboot = 0x7f0c0052;
    public static final int activity_subjoin = 0x7f0c0053;
    public static final int activity_swipe_screen = 0x7f0c0054;
    public static final int activity_teian = 0x7f0c0055;
    public static final int activity_thermal = 0x7f0c0056;
    public static final int activity_timed_shutdown_show = 0x7f0c0057;
    public static final int activity_ui_setting = 0x7f0c0058;
    public static final int activity_user_agreement = 0x7f0c0059;
    public static final int activity_vab_install_twrp = 0x7f0c005a;
    public static final int activity_video_tutorials = 0x7f0c005b;
    public static final int activity_wifi = 0x7f0c005c;
    public static final int activity_ziku = 0x7f0c005d;
    /**
     * The index skips from 0x5d to 0x5f. Counting from one layout ID to reach the next is not
     * reliable.
     */
    public static final int common_view_toast = 0x7f0c005f;
    /**
     * There is a wider jump here, from 0x5f to 0x70. The dialog_ prefix carries no meaning to the
     * resource system; all these entries share type byte 0x0c with activity_ and item_ layouts.
     */
    public static final int dialog_application_management = 0x7f0c0070;
    public static final int dialog_cpu_frequency_setting = 0x7f0c0071;
    public static final int dialog_cpu_model_setting = 0x7f0c0072;
    public static final int dialog_cpu_select = 0x7f0c0073;
    public static final int dialog_custom_su = 0x7f0c0074;
    public static final int dialog_delete_cache_app = 0x7f0c0075;
    public static final int dialog_delete_cache_file = 0x7f0c0076;
    public static final int dialog_delete_empty_file = 0x7f0c0077;
    public static final int dialog_file_manager = 0x7f0c0078;
    public static final int dialog_gpu_frequency_setting = 0x7f0c0079;
    public static final int dialog_gpu_model_setting = 0x7f0c007a;
    public static final int dialog_home_switch_rename = 0x7f0c007b;
    public static final int dialog_kaiin_commit = 0x7f0c007c;
    public static final int dialog_kaiin_delete = 0x7f0c007d;
    public static final int dialog_levitated_sphere_select = 0x7f0c007e;
    public static final int dialog_power = 0x7f0c007f;
    public static final int dialog_privacy_policy = 0x7f0c0080;
    public static final int dialog_progress_bar = 0x7f0c0081;
    public static final int dialog_public = 0x7f0c0082;
    public static final int dialog_public_select_application = 0x7f0c0083;
    public static final int dialog_reset_access_token = 0x7f0c0084;
    public static final int dialog_show_app_info = 0x7f0c0085;
    public static final int dialog_show_battery = 0x7f0c0086;
    public static final int dialog_show_battery_optimization = 0x7f0c0087;
    public static final int dialog_show_emmc = 0x7f0c0088;
    public static final int dialog_show_external_storage_manager_permission = 0x7f0c0089;
    public static final int dialog_show_kuorong_super = 0x7f0c008a;
    public static final int dialog_show_kuorong_system = 0x7f0c008b;
    public static final int dialog_show_load = 0x7f0c008c;
    public static final int dialog_show_not_is_root = 0x7f0c008d;
    public static final int dialog_show_qq = 0x7f0c008e;
    public static final int dialog_show_reboot = 0x7f0c008f;
    public static final int dialog_show_sakusei = 0x7f0c0090;
    public static final int dialog_show_select_dex2oat = 0x7f0c0091;
    public static final int dialog_show_switch_system = 0x7f0c0092;
    public static final int dialog_show_update = 0x7f0c0093;
    public static final int dialog_show_waring = 0x7f0c0094;
    public static final int dialog_show_we_chat = 0x7f0c0095;
    public static final int dialog_show_wifi_info = 0x7f0c0096;
    public static final int dialog_show_ziku_back = 0x7f0c0097;
    public static final int dialog_super_reward_videoad_progress = 0x7f0c0098;
    public static final int dialog_time_select = 0x7f0c0099;
    /**
     * The fragment_ entries have the same type byte as the activity_ layouts. Only the name
     * distinguishes where a layout is meant to be used.
     */
    public static final int fragment_battery_optimize = 0x7f0c009a;
    public static final int fragment_cpu_adjust = 0x7f0c009b;
    public static final int fragment_dan_system_sd = 0x7f0c009c;
    public static final int fragment_import_export = 0x7f0c009d;
    public static final int fragment_insutoru = 0x7f0c009e;
    public static final int fragment_menu = 0x7f0c009f;
    public static final int fragment_modoru = 0x7f0c00a0;
    public static final int fragment_preview = 0x7f0c00a1;
    public static final int fragment_ram_adjust = 0x7f0c00a2;
    public static final int fragment_rannki_sd = 0x7f0c00a3;
    public static final int fragment_recovery = 0x7f0c00a4;
    public static final int fragment_sakusei = 0x7f0c00a5;
    public static final int fragment_sakusei2 = 0x7f0c00a6;
    public static final int fragment_switch = 0x7f0c00a7;
    public static final int fragment_un_package = 0x7f0c00a8;
    /**
     * The index jumps from 0xa8 to 0xab, so the item_ block does not continue directly on from the
     * fragment_ block.
     */
    public static final int item_activity_list = 0x7f0c00ab;
    public static final int item_ad_file = 0x7f0c00ac;
    public static final int item_apk_install = 0x7f0c00ad;
    public static final int item_apk_select = 0x7f0c00ae;
    public static final int item_apk_select_details = 0x7f0c00af;
    public static final int item_application = 0x7f0c00b0;
    public static final int item_application_battery_optimize = 0x7f0c00b1;
    public static final int item_boot_list = 0x7f0c00b2;
    public static final int item_cpu_select = 0x7f0c00b3;
    public static final int item_cpu_show = 0x7f0c00b4;
    public static final int item_delete_empty_file = 0x7f0c00b5;
    public static final int item_file_manager = 0x7f0c00b6;
    public static final int item_four_components = 0x7f0c00b7;
    public static final int item_global_wallpaper = 0x7f0c00b8;
    public static final int item_gpu_select = 0x7f0c00b9;
    public static final int item_home_switch = 0x7f0c00ba;
    public static final int item_image_import_export = 0x7f0c00bb;
    public static final int item_levitated_sphere_select = 0x7f0c00bc;
    public static final int item_lock_screen = 0x7f0c00bd;
    public static final int item_mount_partition = 0x7f0c00be;
    public static final int item_process = 0x7f0c00bf;
    public static final int item_recycler = 0x7f0c00c0;
    public static final int item_refresh = 0x7f0c00c1;
    public static final int item_sakusei_home = 0x7f0c00c2;
    public static final int item_show_swap = 0x7f0c00c3;
    public static final int item_subjoin_list = 0x7f0c00c4;
    public static final int item_thermal_list = 0x7f0c00c5;
    public static final int item_wifi = 0x7f0c00c6;
    public static final int layout_empty_page = 0x7f0c00c7;
    public static final int layout_start_page = 0x7f0c00c8;
    /**
     * privacy_agreement has 0x7f0c0104 and activity_privacy_agreement has 0x7f0c0041. They are
     * separate layouts, and using one ID in place of the other inflates a different view tree.
     */
    public static final int privacy_agreement = 0x7f0c0104;
}
