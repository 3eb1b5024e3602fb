/*
 * Holds one public int constant per named id, listed with names in character-code order and values
 * rising down the list, so each name has its own number; the class has no state or behavior beyond
 * these constants.
 */
package com.example.ourom;

/** R class */
public final class R$id {

	/**
	 * The private constructor means no instance is ever created; every constant is read statically
	 * through the class name.
	 */
	private R$id() {}

    /**
     * Each field is a static final int with a literal initializer, which makes it a compile-time
     * constant. Java copies the number into every class that reads it, so changing a value here
     * does not reach callers that were compiled earlier until they are rebuilt. The same property
     * lets these names be used as case labels in a switch statement.
     */
    public static final int adContainer = 2131296331;
    /**
     * Neighboring values are not always consecutive: all minus adContainer is 2131296336 -
     * 2131296331 = 5. An id therefore cannot be found by adding an offset to the name listed
     * before it; read it by name.
     */
    public static final int all = 2131296336;
    public static final int applicationData = 2131296343;
    public static final int applicationSystem = 2131296344;
    public static final int beifenZiku = 2131296360;
    public static final int bgColor = 2131296363;
    public static final int bottom = 2131296365;
    /**
     * btnA (2131296370) is followed by btnAvb2 (2131296371) and only then by btnB (2131296372),
     * because a name sorts right after any shorter name that is its prefix. Names that look paired
     * can therefore sit apart in value.
     */
    public static final int btnA = 2131296370;
    public static final int btnAvb2 = 2131296371;
    public static final int btnB = 2131296372;
    public static final int btnBattery = 2131296373;
    public static final int btnCenterGuide = 2131296374;
    public static final int btnDataEncryption = 2131296375;
    public static final int btnDm = 2131296376;
    public static final int btnExport = 2131296377;
    public static final int btnFastboot = 2131296378;
    public static final int btnImport = 2131296379;
    public static final int btnSystem = 2131296380;
    public static final int btnVab = 2131296381;
    public static final int btnWhyZiku = 2131296382;
    /**
     * btn_cancel comes after btnWhyZiku because '_' (95) has a higher character code than
     * uppercase 'W' (87). A camelCase name with an uppercase letter after a shared prefix is
     * listed before the underscore-separated names with that prefix.
     */
    public static final int btn_cancel = 2131296383;
    public static final int btn_chuangjian = 2131296384;
    public static final int btn_delete = 2131296385;
    public static final int btn_install = 2131296386;
    public static final int btn_look_data = 2131296387;
    public static final int btn_no_charge = 2131296388;
    public static final int btn_qiyong = 2131296389;
    public static final int btn_recovery_charge = 2131296390;
    public static final int btn_select = 2131296391;
    public static final int btn_tingyong = 2131296392;
    /**
     * cb_cpu0 through cb_cpu7 take the eight consecutive values 2131296398 to 2131296405, so in
     * this list cb_cpuN equals cb_cpu0 + N. That holds only because each suffix is a single digit
     * and no other name sorts between them.
     */
    public static final int cb_cpu0 = 2131296398;
    public static final int cb_cpu1 = 2131296399;
    public static final int cb_cpu2 = 2131296400;
    public static final int cb_cpu3 = 2131296401;
    public static final int cb_cpu4 = 2131296402;
    public static final int cb_cpu5 = 2131296403;
    public static final int cb_cpu6 = 2131296404;
    public static final int cb_cpu7 = 2131296405;
    public static final int cb_having_sd = 2131296406;
    public static final int cb_select_all = 2131296407;
    public static final int centerVerticalLine = 2131296411;
    public static final int clParent = 2131296421;
    public static final int colse_zram = 2131296428;
    /**
     * context1 through context5 likewise run from 2131296435 to 2131296439 with no gap, one value
     * per name.
     */
    public static final int context1 = 2131296435;
    public static final int context2 = 2131296436;
    public static final int context3 = 2131296437;
    public static final int context4 = 2131296438;
    public static final int context5 = 2131296439;
    public static final int cv_dot = 2131296452;
    public static final int cv_dot_gray = 2131296453;
    public static final int dabao_boot_rec = 2131296454;
    public static final int dabao_boot_rec2 = 2131296455;
    public static final int etDPI = 2131296500;
    /**
     * etInput (2131296501) and et_input (2131296510) are separate constants that differ only by
     * case and underscore. A lookup has to use the exact spelling, because the other one yields a
     * different number.
     */
    public static final int etInput = 2131296501;
    public static final int etProgramAnimator = 2131296502;
    public static final int etResetCharger = 2131296503;
    /**
     * etSearch (2131296504) and et_search (2131296516) are another such pair, twelve apart in
     * value.
     */
    public static final int etSearch = 2131296504;
    public static final int etStopCharger = 2131296505;
    public static final int etTransitionAnimator = 2131296506;
    public static final int etWindowAnimator = 2131296507;
    public static final int etX = 2131296508;
    public static final int etY = 2131296509;
    public static final int et_input = 2131296510;
    public static final int et_input_account = 2131296511;
    public static final int et_input_danxitong = 2131296512;
    public static final int et_input_password = 2131296513;
    public static final int et_input_path = 2131296514;
    public static final int et_input_sd = 2131296515;
    public static final int et_search = 2131296516;
    public static final int et_slide_x = 2131296517;
    public static final int et_slide_y = 2131296518;
    /**
     * et_system1_size through et_system5_size are consecutive, from 2131296519 to 2131296523, so
     * here et_systemN_size is et_system1_size + N - 1.
     */
    public static final int et_system1_size = 2131296519;
    public static final int et_system2_size = 2131296520;
    public static final int et_system3_size = 2131296521;
    public static final int et_system4_size = 2131296522;
    public static final int et_system5_size = 2131296523;
    public static final int et_temp = 2131296524;
    public static final int et_time = 2131296525;
    public static final int export_checkBox = 2131296529;
    public static final int export_showSize = 2131296530;
    public static final int fl = 2131296542;
    public static final int flNumber = 2131296543;
    public static final int flSwitchControl = 2131296544;
    public static final int flSwitchOff = 2131296545;
    public static final int flSwitchOn = 2131296546;
    public static final int fl_ad = 2131296547;
    public static final int fl_multi_system = 2131296548;
    public static final int fruit_sakusei_home_image = 2131296554;
    public static final int fruit_sakusei_home_name = 2131296555;
    public static final int hour = 2131296575;
    public static final int huifuZiku = 2131296576;
    public static final int ib_ok = 2131296577;
    public static final int icAbout = 2131296578;
    public static final int icDark = 2131296579;
    public static final int icLight = 2131296580;
    public static final int icSu = 2131296581;
    public static final int icUI = 2131296582;
    public static final int iconDrawable = 2131296584;
    public static final int install_recovery = 2131296599;
    public static final int install_recovery_authority = 2131296600;
    public static final int insutoru_devices = 2131296601;
    public static final int iv = 2131296607;
    public static final int ivAccessToken = 2131296608;
    public static final int ivAdCommit = 2131296609;
    public static final int ivApplication = 2131296610;
    public static final int ivBatteryStatus = 2131296611;
    public static final int ivDarkTick = 2131296612;
    public static final int ivEdit = 2131296613;
    public static final int ivEye = 2131296614;
    public static final int ivLightTick = 2131296615;
    public static final int ivLockCpu = 2131296616;
    public static final int ivMenu = 2131296617;
    public static final int ivNotificationSelect = 2131296618;
    public static final int ivNumber = 2131296619;
    public static final int ivPreview = 2131296620;
    public static final int ivRingtoneSelect = 2131296621;
    public static final int ivSearchVipInfo = 2131296622;
    public static final int ivSelect = 2131296623;
    public static final int ivSwitch = 2131296624;
    public static final int ivUnlockCpu = 2131296625;
    public static final int ivVibratorSelect = 2131296626;
    public static final int ivVipInfo = 2131296627;
    /**
     * ivWifi (2131296628) is directly followed by iv_ad_free (2131296629). This is the point where
     * the camelCase iv names end and the underscore iv names begin, because uppercase letters sort
     * before '_'.
     */
    public static final int ivWifi = 2131296628;
    public static final int iv_ad_free = 2131296629;
    public static final int iv_all = 2131296630;
    public static final int iv_all_app = 2131296631;
    public static final int iv_anonymity = 2131296632;
    public static final int iv_application = 2131296633;
    public static final int iv_back = 2131296634;
    public static final int iv_bottom = 2131296635;
    public static final int iv_bottom_click = 2131296636;
    public static final int iv_click = 2131296637;
    public static final int iv_close_selinux = 2131296638;
    public static final int iv_custom = 2131296639;
    public static final int iv_default = 2131296640;
    public static final int iv_donate = 2131296641;
    public static final int iv_double_click = 2131296642;
    public static final int iv_everything = 2131296643;
    public static final int iv_file_directory_back = 2131296644;
    public static final int iv_file_or_directory = 2131296645;
    public static final int iv_fow_frequency = 2131296646;
    public static final int iv_head = 2131296647;
    public static final int iv_help = 2131296648;
    public static final int iv_high_frequency = 2131296649;
    public static final int iv_kill_app = 2131296650;
    public static final int iv_left = 2131296651;
    public static final int iv_left_click = 2131296652;
    public static final int iv_long_click = 2131296653;
    public static final int iv_macronucleus = 2131296654;
    public static final int iv_medium_frequency = 2131296655;
    public static final int iv_migijiantou = 2131296656;
    public static final int iv_not_allow = 2131296657;
    public static final int iv_optimized = 2131296658;
    public static final int iv_permit = 2131296659;
    public static final int iv_poc_temp_select = 2131296660;
    public static final int iv_power = 2131296661;
    public static final int iv_qq = 2131296662;
    public static final int iv_qq_pindao = 2131296663;
    public static final int iv_rannki_hend = 2131296664;
    public static final int iv_read_only = 2131296665;
    public static final int iv_read_write = 2131296666;
    public static final int iv_right = 2131296667;
    public static final int iv_right_click = 2131296668;
    public static final int iv_screen_lock = 2131296669;
    public static final int iv_sdcard_select = 2131296670;
    public static final int iv_search = 2131296671;
    public static final int iv_select = 2131296672;
    /**
     * iv_select_a and iv_select_b have their own values (2131296673, 2131296674), distinct from
     * ll_select_a, ll_select_b, tv_select_a and tv_select_b. A shared suffix never means a shared
     * number.
     */
    public static final int iv_select_a = 2131296673;
    public static final int iv_select_b = 2131296674;
    public static final int iv_select_donate = 2131296675;
    public static final int iv_select_everything = 2131296676;
    public static final int iv_select_free = 2131296677;
    public static final int iv_select_speed = 2131296678;
    public static final int iv_setting = 2131296679;
    /**
     * iv_setting (2131296679) and iv_settings (2131296680) differ by one trailing letter and one
     * in value; the name that is a prefix of the other sorts first.
     */
    public static final int iv_settings = 2131296680;
    /**
     * iv_showNotification comes before iv_show_details because 'N' (78) sorts before '_' (95) at
     * the first character where the two names differ.
     */
    public static final int iv_showNotification = 2131296681;
    public static final int iv_show_details = 2131296682;
    public static final int iv_speed = 2131296683;
    public static final int iv_system_app = 2131296684;
    public static final int iv_temp_select = 2131296685;
    public static final int iv_top = 2131296686;
    public static final int iv_top_click = 2131296687;
    public static final int iv_twrp_fastboot = 2131296688;
    public static final int iv_unoptimization = 2131296689;
    public static final int iv_user_app = 2131296690;
    public static final int iv_we_chat = 2131296691;
    public static final int iv_zip = 2131296692;
    public static final int iv_zstd = 2131296693;
    public static final int jiebao_boot_rec = 2131296694;
    public static final int jiebao_boot_rec2 = 2131296695;
    public static final int juanzengQq = 2131296696;
    public static final int juanzengUeityato = 2131296697;
    public static final int juanzengZhifubao = 2131296698;
    public static final int layoutEmptyPage = 2131296703;
    public static final int line = 2131296710;
    public static final int line1 = 2131296711;
    public static final int lineBatteryStatus = 2131296713;
    public static final int lineControl = 2131296714;
    public static final int lineOff1 = 2131296715;
    public static final int lineOff2 = 2131296716;
    public static final int lineOn1 = 2131296717;
    public static final int lineOn2 = 2131296718;
    public static final int list = 2131296720;
    public static final int llBtn = 2131296723;
    public static final int llCenter = 2131296724;
    public static final int llInput = 2131296725;
    public static final int llInstall = 2131296726;
    public static final int llKillApp = 2131296727;
    public static final int llLayout = 2131296728;
    public static final int llLockCpu = 2131296729;
    public static final int llMenu = 2131296730;
    public static final int llModoru = 2131296731;
    public static final int llParent = 2131296732;
    /**
     * llParent1 through llParent3 follow llParent (2131296732) at 2131296733 to 2131296735, so in
     * this block llParentN equals llParent + N.
     */
    public static final int llParent1 = 2131296733;
    public static final int llParent2 = 2131296734;
    public static final int llParent3 = 2131296735;
    public static final int llPreview = 2131296736;
    public static final int llSakusei = 2131296737;
    public static final int llSdcardSelect = 2131296738;
    public static final int llSerialNumber = 2131296739;
    public static final int llSerialNumber2 = 2131296740;
    public static final int llSwitch = 2131296741;
    public static final int llSystemApp = 2131296742;
    public static final int llTitle = 2131296743;
    public static final int llTitleShow = 2131296744;
    public static final int llUnlockCpu = 2131296745;
    public static final int llUserApp = 2131296746;
    public static final int ll_all = 2131296747;
    public static final int ll_all_app = 2131296748;
    public static final int ll_anonymity = 2131296749;
    public static final int ll_application = 2131296750;
    public static final int ll_bottom = 2131296751;
    public static final int ll_cancel = 2131296752;
    public static final int ll_close_selinux = 2131296753;
    public static final int ll_custom = 2131296754;
    public static final int ll_default = 2131296755;
    public static final int ll_everything = 2131296756;
    public static final int ll_fow_frequency = 2131296757;
    public static final int ll_high_frequency = 2131296758;
    public static final int ll_ic_launcher_foreground = 2131296759;
    public static final int ll_img = 2131296760;
    public static final int ll_juanzeng = 2131296761;
    public static final int ll_kuorong = 2131296762;
    public static final int ll_layout = 2131296763;
    public static final int ll_layout1 = 2131296764;
    public static final int ll_layout2 = 2131296765;
    public static final int ll_layout3 = 2131296766;
    public static final int ll_layout4 = 2131296767;
    public static final int ll_layout5 = 2131296768;
    public static final int ll_layout_bottom = 2131296769;
    public static final int ll_layout_status = 2131296770;
    public static final int ll_left = 2131296771;
    public static final int ll_macronucleus = 2131296772;
    public static final int ll_medium_frequency = 2131296773;
    public static final int ll_multisystem = 2131296774;
    public static final int ll_not_allow = 2131296775;
    public static final int ll_optimized = 2131296776;
    /**
     * ll_parent (2131296777) is a separate constant from llParent (2131296732), 45 higher.
     * rlParent and rl_parent below form another such pair, so the spelling alone decides which
     * number is used.
     */
    public static final int ll_parent = 2131296777;
    public static final int ll_permit = 2131296778;
    public static final int ll_poc_temp_select = 2131296779;
    public static final int ll_qq_pindao = 2131296780;
    public static final int ll_read_only = 2131296781;
    public static final int ll_read_write = 2131296782;
    public static final int ll_result_install = 2131296783;
    public static final int ll_right = 2131296784;
    public static final int ll_rom_download = 2131296785;
    public static final int ll_select = 2131296786;
    public static final int ll_select_a = 2131296787;
    /**
     * ll_select_all sorts between ll_select_a and ll_select_b because "ll_select_a" is its prefix
     * and 'l' < '_' does not apply past the shorter name. As a result, ll_select_b - ll_select_a =
     * 2131296789 - 2131296787 = 2, not 1.
     */
    public static final int ll_select_all = 2131296788;
    public static final int ll_select_b = 2131296789;
    public static final int ll_select_everything = 2131296790;
    public static final int ll_select_speed = 2131296791;
    public static final int ll_showNotification = 2131296792;
    public static final int ll_speed = 2131296793;
    public static final int ll_study = 2131296794;
    public static final int ll_subjoin = 2131296795;
    public static final int ll_system_app = 2131296796;
    public static final int ll_temp_select = 2131296797;
    public static final int ll_top = 2131296798;
    public static final int ll_twrp_fastboot = 2131296799;
    public static final int ll_unoptimization = 2131296800;
    public static final int ll_user_app = 2131296801;
    public static final int ll_ziku = 2131296802;
    public static final int ll_zip = 2131296803;
    public static final int ll_zstd = 2131296804;
    public static final int minute = 2131296841;
    public static final int mount_btn = 2131296849;
    public static final int navigationBar = 2131296873;
    public static final int nsv = 2131296895;
    public static final int nsv_parent = 2131296896;
    public static final int open_zram = 2131296917;
    /**
     * preview_tv_cancel, tvCancel, tv_cancel, btn_cancel and ll_cancel all contain "cancel" but
     * hold five different values. Each must be referenced by its full name.
     */
    public static final int preview_tv_cancel = 2131296937;
    public static final int preview_tv_ok = 2131296938;
    public static final int progress = 2131296939;
    public static final int progressBar = 2131296940;
    public static final int progress_horizontal = 2131296942;
    public static final int rbDanxitong = 2131296945;
    public static final int rbDuoxitong = 2131296946;
    public static final int rb_export = 2131296947;
    public static final int rb_import = 2131296948;
    public static final int rb_name = 2131296949;
    /**
     * rb_sakisei1 through rb_sakisei5 are consecutive, from 2131296950 to 2131296954.
     */
    public static final int rb_sakisei1 = 2131296950;
    public static final int rb_sakisei2 = 2131296951;
    public static final int rb_sakisei3 = 2131296952;
    public static final int rb_sakisei4 = 2131296953;
    public static final int rb_sakisei5 = 2131296954;
    public static final int rb_select = 2131296955;
    public static final int rdCustomMusic = 2131296956;
    public static final int rdDefaultMusic = 2131296957;
    public static final int rdOnce = 2131296958;
    public static final int rdRepetition = 2131296959;
    public static final int rgControl = 2131296964;
    public static final int rgMusic = 2131296965;
    public static final int rlAccessToken = 2131296970;
    public static final int rlDark = 2131296971;
    public static final int rlLight = 2131296972;
    public static final int rlParent = 2131296973;
    public static final int rlProgramAnimator = 2131296974;
    public static final int rlProgressBar = 2131296975;
    public static final int rlSearchVipInfo = 2131296976;
    public static final int rlSelectDonate = 2131296977;
    public static final int rlSelectFree = 2131296978;
    public static final int rlSu = 2131296979;
    public static final int rlTitle = 2131296980;
    public static final int rlTransitionAnimator = 2131296981;
    public static final int rlUI = 2131296982;
    public static final int rlVipInfo = 2131296983;
    public static final int rlWindowAnimator = 2131296984;
    public static final int rl_account = 2131296985;
    public static final int rl_bottom_click = 2131296986;
    public static final int rl_click = 2131296987;
    public static final int rl_compression = 2131296988;
    /**
     * The rl_cpu0, rl_cpu4 and rl_cpu7 groups each list max, min and mode in that order, so
     * matching members are 3 apart: rl_cpu0_max 2131296989, rl_cpu4_max 2131296992, rl_cpu7_max
     * 2131296995. Only the cpu7 group also has a _new entry, which is why rl_data_cpu follows
     * rl_cpu7_new rather than rl_cpu7_mode.
     */
    public static final int rl_cpu0_max = 2131296989;
    public static final int rl_cpu0_min = 2131296990;
    public static final int rl_cpu0_mode = 2131296991;
    public static final int rl_cpu4_max = 2131296992;
    public static final int rl_cpu4_min = 2131296993;
    public static final int rl_cpu4_mode = 2131296994;
    public static final int rl_cpu7_max = 2131296995;
    public static final int rl_cpu7_min = 2131296996;
    public static final int rl_cpu7_mode = 2131296997;
    public static final int rl_cpu7_new = 2131296998;
    public static final int rl_data_cpu = 2131296999;
    public static final int rl_default_pwrlevel = 2131297000;
    public static final int rl_double_click = 2131297001;
    public static final int rl_gpu_mode = 2131297002;
    public static final int rl_item = 2131297003;
    public static final int rl_iv_frequency_lock = 2131297004;
    public static final int rl_layout = 2131297005;
    public static final int rl_layout1 = 2131297006;
    public static final int rl_layout_bottom = 2131297007;
    public static final int rl_layout_parent = 2131297008;
    public static final int rl_left_click = 2131297009;
    public static final int rl_long_click = 2131297010;
    public static final int rl_max_gpu = 2131297011;
    public static final int rl_max_pwrlevel = 2131297012;
    public static final int rl_min_gpu = 2131297013;
    public static final int rl_new_gpu = 2131297014;
    public static final int rl_parent = 2131297015;
    public static final int rl_password = 2131297016;
    public static final int rl_qiantai_cpu = 2131297017;
    public static final int rl_right_click = 2131297018;
    public static final int rl_screen_lock = 2131297019;
    public static final int rl_system_cpu = 2131297020;
    public static final int rl_top_click = 2131297021;
    /**
     * rv (2131297025) comes first as the shortest name with that prefix. It is followed by rv2,
     * rv3 and rv4 and then rvSwitch, because digits (48 to 57) sort before uppercase letters.
     */
    public static final int rv = 2131297025;
    public static final int rv2 = 2131297026;
    public static final int rv3 = 2131297027;
    public static final int rv4 = 2131297028;
    public static final int rvSwitch = 2131297029;
    public static final int rv_application = 2131297030;
    public static final int rv_cpu = 2131297031;
    public static final int rv_list = 2131297032;
    public static final int rv_partition = 2131297033;
    public static final int sbMusicSize = 2131297037;
    public static final int sb_size = 2131297038;
    public static final int sb_transparency = 2131297039;
    public static final int sd_btn = 2131297048;
    public static final int sd_btn2 = 2131297049;
    public static final int seisei_recovery = 2131297060;
    public static final int select_all = 2131297061;
    public static final int select_mem = 2131297063;
    public static final int select_mem_zram = 2131297064;
    public static final int select_ratio = 2131297065;
    public static final int show_swaps = 2131297074;
    public static final int show_tv = 2131297075;
    public static final int show_tv3 = 2131297076;
    public static final int spPlayType = 2131297086;
    public static final int spType = 2131297087;
    public static final int sp_device = 2131297088;
    public static final int sp_sort1 = 2131297089;
    public static final int sp_sort2 = 2131297090;
    public static final int splashContainer = 2131297093;
    public static final int statusBar = 2131297114;
    public static final int statusBar2 = 2131297115;
    public static final int swh = 2131297121;
    public static final int swhModel = 2131297122;
    public static final int swh_lock_screen = 2131297123;
    public static final int swh_lock_status = 2131297124;
    public static final int swh_selinux_status = 2131297125;
    public static final int swh_start = 2131297126;
    public static final int swh_status = 2131297127;
    public static final int switchControl = 2131297128;
    public static final int switchOff = 2131297129;
    public static final int switchOn = 2131297130;
    /**
     * tabLayout (2131297131) and tab_layout (2131297133) are distinct constants two apart, another
     * camelCase and underscore pair.
     */
    public static final int tabLayout = 2131297131;
    public static final int tab_layout = 2131297133;
    public static final int td_input = 2131297147;
    public static final int teianKakunin = 2131297148;
    public static final int teian_cpu = 2131297149;
    public static final int teian_device = 2131297150;
    public static final int teian_rom = 2131297151;
    public static final int text = 2131297152;
    /**
     * title1 through title5 are consecutive, from 2131297173 to 2131297177.
     */
    public static final int title1 = 2131297173;
    public static final int title2 = 2131297174;
    public static final int title3 = 2131297175;
    public static final int title4 = 2131297176;
    public static final int title5 = 2131297177;
    public static final int tl_min_pwrlevel = 2131297180;
    public static final int top = 2131297184;
    /**
     * tvAD (2131297199) is listed before tvAb (2131297200) because uppercase 'D' (68) sorts before
     * lowercase 'b' (98). The order is by character code, not by a case-insensitive alphabet.
     */
    public static final int tvAD = 2131297199;
    public static final int tvAb = 2131297200;
    public static final int tvAccount = 2131297201;
    public static final int tvActivity = 2131297202;
    public static final int tvActualTotal = 2131297203;
    public static final int tvAddBoot = 2131297204;
    public static final int tvAnimatorShow = 2131297205;
    public static final int tvAnimatorTitle = 2131297206;
    public static final int tvAnnouncements = 2131297207;
    public static final int tvBatteryStatus = 2131297208;
    public static final int tvBatteryStatusTitle = 2131297209;
    public static final int tvBeian = 2131297210;
    public static final int tvBroadcast = 2131297211;
    public static final int tvBtn = 2131297212;
    public static final int tvCancel = 2131297213;
    public static final int tvClose = 2131297214;
    public static final int tvCloseSelinux = 2131297215;
    public static final int tvComputerIp = 2131297216;
    public static final int tvContent = 2131297217;
    /**
     * Character ordering puts tvContent10 (2131297219) right after tvContent1 (2131297218), and
     * tvContent2 is 2131297227. The formula tvContent1 + N - 1 therefore gives 2131297219 for N =
     * 2, which is tvContent10, not tvContent2.
     */
    public static final int tvContent1 = 2131297218;
    public static final int tvContent10 = 2131297219;
    public static final int tvContent11 = 2131297220;
    public static final int tvContent12 = 2131297221;
    public static final int tvContent13 = 2131297222;
    public static final int tvContent14 = 2131297223;
    public static final int tvContent15 = 2131297224;
    public static final int tvContent16 = 2131297225;
    public static final int tvContent17 = 2131297226;
    public static final int tvContent2 = 2131297227;
    public static final int tvContent3 = 2131297228;
    public static final int tvContent4 = 2131297229;
    public static final int tvContent5 = 2131297230;
    public static final int tvContent6 = 2131297231;
    public static final int tvContent7 = 2131297232;
    public static final int tvContent8 = 2131297233;
    public static final int tvContent9 = 2131297234;
    public static final int tvControlTitle = 2131297235;
    public static final int tvControlsDescribe = 2131297236;
    public static final int tvCopy = 2131297237;
    public static final int tvCpu = 2131297238;
    public static final int tvCpuId = 2131297239;
    public static final int tvCpuIdCopy = 2131297240;
    public static final int tvCreate = 2131297241;
    public static final int tvDPIConfirm = 2131297242;
    public static final int tvDPIReset = 2131297243;
    public static final int tvDPIShow = 2131297244;
    public static final int tvDPITitle = 2131297245;
    public static final int tvDanSD = 2131297246;
    public static final int tvDark = 2131297247;
    public static final int tvDefaultRefresh = 2131297248;
    public static final int tvDelete = 2131297249;
    public static final int tvDeleteCache = 2131297250;
    public static final int tvDeleteEmptyDirectory = 2131297251;
    public static final int tvDeleteEmptyFile = 2131297252;
    public static final int tvDescribe = 2131297253;
    public static final int tvDisable = 2131297254;
    public static final int tvDpi = 2131297255;
    public static final int tvError = 2131297256;
    public static final int tvGiteeDownload = 2131297257;
    public static final int tvInstall = 2131297258;
    public static final int tvInstalled = 2131297259;
    public static final int tvJiaocheng = 2131297260;
    public static final int tvKefenpei = 2131297261;
    public static final int tvLight = 2131297262;
    public static final int tvLook = 2131297263;
    public static final int tvLookTotal = 2131297264;
    public static final int tvMemory1 = 2131297265;
    public static final int tvMemory2 = 2131297266;
    public static final int tvMenu = 2131297267;
    public static final int tvMessage = 2131297268;
    public static final int tvMessage2 = 2131297269;
    public static final int tvMusicName = 2131297270;
    public static final int tvMusicTime = 2131297271;
    /**
     * tvName (2131297272), tv_Name (2131297360) and tv_name (2131297487) are three different
     * constants that differ only in underscore and case.
     */
    public static final int tvName = 2131297272;
    public static final int tvNewDPI = 2131297273;
    public static final int tvNewResolution = 2131297274;
    public static final int tvNotificationSelect = 2131297275;
    public static final int tvOff = 2131297276;
    public static final int tvOffTime = 2131297277;
    public static final int tvOffTimeStart = 2131297278;
    public static final int tvOk = 2131297279;
    public static final int tvOn = 2131297280;
    public static final int tvOnTime = 2131297281;
    public static final int tvOnTimeStart = 2131297282;
    public static final int tvOnePlus2 = 2131297283;
    public static final int tvOnePlusUrl2 = 2131297284;
    public static final int tvOpen = 2131297285;
    public static final int tvOperation = 2131297286;
    public static final int tvOrderNumber = 2131297287;
    public static final int tvPassword = 2131297288;
    public static final int tvPasswordType = 2131297289;
    public static final int tvPlayNumber = 2131297290;
    public static final int tvPlayPrice = 2131297291;
    public static final int tvPleaseSelect = 2131297292;
    public static final int tvPreview = 2131297293;
    public static final int tvPrice = 2131297294;
    public static final int tvPrivacyAgreement = 2131297295;
    public static final int tvProgramAnimator = 2131297296;
    public static final int tvProgramAnimatorConfirm = 2131297297;
    public static final int tvProgramAnimatorReset = 2131297298;
    public static final int tvProgress = 2131297299;
    public static final int tvProgressBar = 2131297300;
    public static final int tvProvider = 2131297301;
    public static final int tvQQ = 2131297302;
    public static final int tvRam = 2131297303;
    public static final int tvRefreshRate = 2131297304;
    public static final int tvResetCharger = 2131297305;
    public static final int tvResolution = 2131297306;
    public static final int tvResolutionConfirm = 2131297307;
    public static final int tvResolutionReset = 2131297308;
    public static final int tvResolutionShow = 2131297309;
    public static final int tvResolutionShow2 = 2131297310;
    public static final int tvResolutionTitle = 2131297311;
    public static final int tvRingtoneSelect = 2131297312;
    public static final int tvSD = 2131297313;
    public static final int tvSearchShowVipInfo = 2131297314;
    public static final int tvSearchUpdateVipInfo = 2131297315;
    public static final int tvSectorsFix = 2131297316;
    public static final int tvSelectAll = 2131297317;
    public static final int tvSelectDelete = 2131297318;
    public static final int tvSelectShow = 2131297319;
    public static final int tvSelinux = 2131297320;
    public static final int tvSerialNumber = 2131297321;
    public static final int tvSerialNumber2 = 2131297322;
    public static final int tvSerialNumber2Copy = 2131297323;
    public static final int tvSerialNumberCopy = 2131297324;
    public static final int tvService = 2131297325;
    public static final int tvShow = 2131297326;
    public static final int tvShow2 = 2131297327;
    public static final int tvShowAccessToken = 2131297328;
    public static final int tvShowVipInfo = 2131297329;
    public static final int tvSize = 2131297330;
    public static final int tvStopCharger = 2131297331;
    public static final int tvSu = 2131297332;
    public static final int tvSwitch = 2131297333;
    public static final int tvSystemName = 2131297334;
    public static final int tvSystemNumber = 2131297335;
    public static final int tvTeian = 2131297336;
    public static final int tvTextCourse = 2131297337;
    public static final int tvThermal = 2131297338;
    public static final int tvTitle = 2131297339;
    public static final int tvTotal = 2131297340;
    public static final int tvTransitionAnimator = 2131297341;
    public static final int tvTransitionAnimatorConfirm = 2131297342;
    public static final int tvTransitionAnimatorReset = 2131297343;
    public static final int tvType = 2131297344;
    public static final int tvUiSetting = 2131297345;
    public static final int tvUninstallDisabled = 2131297346;
    public static final int tvUninstallEnabled = 2131297347;
    public static final int tvUpdate = 2131297348;
    public static final int tvUpdateAccessToken = 2131297349;
    public static final int tvUpdateVipInfo = 2131297350;
    public static final int tvUserAgreement = 2131297351;
    public static final int tvVersion = 2131297352;
    public static final int tvVibratorSelect = 2131297353;
    public static final int tvVideoCourse = 2131297354;
    public static final int tvWechat = 2131297355;
    public static final int tvWindowAnimator = 2131297356;
    public static final int tvWindowAnimatorConfirm = 2131297357;
    public static final int tvWindowAnimatorReset = 2131297358;
    /**
     * tvX is the last camelCase tv name. tv_Name follows because 'X' (88) < '_' (95), and tv_Name
     * precedes tv_account because 'N' (78) < 'a' (97).
     */
    public static final int tvX = 2131297359;
    public static final int tv_Name = 2131297360;
    public static final int tv_account = 2131297361;
    public static final int tv_adb = 2131297362;
    public static final int tv_adb_url = 2131297363;
    public static final int tv_add = 2131297364;
    public static final int tv_add_boot = 2131297365;
    public static final int tv_already = 2131297366;
    public static final int tv_android_version = 2131297367;
    public static final int tv_app_name = 2131297368;
    public static final int tv_backup = 2131297369;
    public static final int tv_backup_url = 2131297370;
    public static final int tv_battery_temperature = 2131297371;
    public static final int tv_bibei = 2131297372;
    public static final int tv_boot = 2131297373;
    public static final int tv_boot_threads = 2131297374;
    public static final int tv_boot_threads_set = 2131297375;
    public static final int tv_bottom_click = 2131297376;
    public static final int tv_bottom_click_show = 2131297377;
    public static final int tv_cancel = 2131297378;
    public static final int tv_charge_full = 2131297379;
    public static final int tv_charge_full_design = 2131297380;
    public static final int tv_clear = 2131297381;
    public static final int tv_click = 2131297382;
    public static final int tv_click_show = 2131297383;
    public static final int tv_confirm = 2131297384;
    public static final int tv_copy = 2131297385;
    public static final int tv_count = 2131297386;
    public static final int tv_cpu = 2131297387;
    /**
     * tv_cpu0, tv_cpu4 and tv_cpu7 each hold eight names with the same suffixes in the same order,
     * so matching members are 8 apart in value. For example, tv_cpu0_max is 2131297390,
     * tv_cpu4_max is 2131297398 and tv_cpu7_max is 2131297406.
     */
    public static final int tv_cpu0_frequency1 = 2131297388;
    public static final int tv_cpu0_frequency2 = 2131297389;
    public static final int tv_cpu0_max = 2131297390;
    public static final int tv_cpu0_min = 2131297391;
    public static final int tv_cpu0_mode = 2131297392;
    public static final int tv_cpu0_new = 2131297393;
    public static final int tv_cpu0_peak_frequency1 = 2131297394;
    public static final int tv_cpu0_peak_frequency2 = 2131297395;
    public static final int tv_cpu4_frequency1 = 2131297396;
    public static final int tv_cpu4_frequency2 = 2131297397;
    public static final int tv_cpu4_max = 2131297398;
    public static final int tv_cpu4_min = 2131297399;
    public static final int tv_cpu4_mode = 2131297400;
    public static final int tv_cpu4_new = 2131297401;
    public static final int tv_cpu4_peak_frequency1 = 2131297402;
    public static final int tv_cpu4_peak_frequency2 = 2131297403;
    public static final int tv_cpu7_frequency1 = 2131297404;
    public static final int tv_cpu7_frequency2 = 2131297405;
    public static final int tv_cpu7_max = 2131297406;
    public static final int tv_cpu7_min = 2131297407;
    public static final int tv_cpu7_mode = 2131297408;
    public static final int tv_cpu7_new = 2131297409;
    public static final int tv_cpu7_peak_frequency1 = 2131297410;
    public static final int tv_cpu7_peak_frequency2 = 2131297411;
    public static final int tv_currents = 2131297412;
    public static final int tv_daihao = 2131297413;
    public static final int tv_data_cpus = 2131297414;
    public static final int tv_data_mount_path = 2131297415;
    public static final int tv_default_pwrlevel = 2131297416;
    public static final int tv_delete = 2131297417;
    public static final int tv_delete_show = 2131297418;
    public static final int tv_describe = 2131297419;
    public static final int tv_device = 2131297420;
    public static final int tv_dex2oat = 2131297421;
    public static final int tv_dex2oat_clean = 2131297422;
    public static final int tv_dex2oat_threads = 2131297423;
    public static final int tv_dex2oat_threads_set = 2131297424;
    public static final int tv_dilatation = 2131297425;
    public static final int tv_disable = 2131297426;
    public static final int tv_dna = 2131297427;
    public static final int tv_dna_url = 2131297428;
    public static final int tv_double_click = 2131297429;
    public static final int tv_double_click_show = 2131297430;
    public static final int tv_edl = 2131297431;
    public static final int tv_enable = 2131297432;
    public static final int tv_explain = 2131297433;
    public static final int tv_extract = 2131297434;
    public static final int tv_fastboot = 2131297435;
    public static final int tv_fastbootd = 2131297436;
    public static final int tv_fenqu = 2131297437;
    public static final int tv_fenqu2 = 2131297438;
    public static final int tv_file_name = 2131297439;
    public static final int tv_fitness = 2131297440;
    public static final int tv_function_extension = 2131297441;
    /**
     * The tv_gpu names use the frequency and peak_frequency suffixes of the tv_cpu groups but have
     * six members, and they sit elsewhere in the list because "gpu" sorts after "function".
     */
    public static final int tv_gpu_frequency1 = 2131297442;
    public static final int tv_gpu_frequency2 = 2131297443;
    public static final int tv_gpu_mode = 2131297444;
    public static final int tv_gpu_peak_frequency1 = 2131297445;
    public static final int tv_gpu_peak_frequency2 = 2131297446;
    public static final int tv_hint = 2131297447;
    public static final int tv_image_threads = 2131297448;
    public static final int tv_image_threads_set = 2131297449;
    public static final int tv_install1 = 2131297450;
    public static final int tv_install2 = 2131297451;
    public static final int tv_interview_smb = 2131297452;
    public static final int tv_ip = 2131297453;
    public static final int tv_kefenpei = 2131297454;
    public static final int tv_keyong_neicundaxiao = 2131297455;
    public static final int tv_kill_app = 2131297456;
    public static final int tv_kill_progress = 2131297457;
    public static final int tv_left_click = 2131297458;
    public static final int tv_left_click_show = 2131297459;
    public static final int tv_lock_screen = 2131297460;
    public static final int tv_long_click = 2131297461;
    public static final int tv_long_click_show = 2131297462;
    public static final int tv_look = 2131297463;
    public static final int tv_magisk = 2131297464;
    public static final int tv_magisk_url = 2131297465;
    public static final int tv_maxGpu = 2131297466;
    public static final int tv_max_pwrlevel = 2131297467;
    public static final int tv_meizu = 2131297468;
    public static final int tv_meizu_url = 2131297469;
    public static final int tv_memAvailable = 2131297470;
    public static final int tv_memory = 2131297471;
    public static final int tv_menu_attention = 2131297472;
    public static final int tv_menu_install = 2131297473;
    public static final int tv_menu_jiaocheng = 2131297474;
    public static final int tv_menu_jiaocheng_video = 2131297475;
    public static final int tv_menu_modoru = 2131297476;
    public static final int tv_menu_recovery = 2131297477;
    public static final int tv_meo_show = 2131297478;
    public static final int tv_meo_zram = 2131297479;
    public static final int tv_message = 2131297480;
    public static final int tv_mhz = 2131297481;
    public static final int tv_minGpu = 2131297482;
    public static final int tv_min_pwrlevel = 2131297483;
    public static final int tv_modoru = 2131297484;
    public static final int tv_mount = 2131297485;
    public static final int tv_msg = 2131297486;
    public static final int tv_name = 2131297487;
    public static final int tv_neicundaxiao = 2131297488;
    public static final int tv_newGpu = 2131297489;
    public static final int tv_new_dex2oat = 2131297490;
    public static final int tv_ok = 2131297491;
    public static final int tv_oneplus = 2131297492;
    public static final int tv_oneplus_url = 2131297493;
    public static final int tv_optimize = 2131297494;
    public static final int tv_other_tutorials = 2131297495;
    public static final int tv_package = 2131297496;
    public static final int tv_parameter_setting = 2131297497;
    public static final int tv_password = 2131297498;
    public static final int tv_path = 2131297499;
    public static final int tv_path_show = 2131297500;
    public static final int tv_pid = 2131297501;
    public static final int tv_plug_install = 2131297502;
    public static final int tv_plug_title = 2131297503;
    public static final int tv_power = 2131297504;
    public static final int tv_power_status = 2131297505;
    public static final int tv_preparation_condition = 2131297506;
    /**
     * tv_progress (2131297507) is followed by tv_qiantai_cpus (2131297509), skipping one value.
     * This is another place where neighboring names are not consecutive numbers.
     */
    public static final int tv_progress = 2131297507;
    public static final int tv_qiantai_cpus = 2131297509;
    public static final int tv_qq_show = 2131297510;
    public static final int tv_rannki_sd = 2131297511;
    public static final int tv_reboot = 2131297512;
    public static final int tv_rec = 2131297513;
    public static final int tv_rec_buding = 2131297514;
    public static final int tv_recovery = 2131297515;
    public static final int tv_res = 2131297516;
    public static final int tv_right_click = 2131297517;
    public static final int tv_right_click_show = 2131297518;
    public static final int tv_sakusei = 2131297519;
    public static final int tv_save = 2131297520;
    public static final int tv_screen_lock = 2131297521;
    public static final int tv_screen_size = 2131297522;
    /**
     * tv_select is followed by tv_select_a, tv_select_app and tv_select_b, so tv_select_b is
     * tv_select_a + 2 (2131297526 - 2131297524).
     */
    public static final int tv_select = 2131297523;
    public static final int tv_select_a = 2131297524;
    public static final int tv_select_app = 2131297525;
    public static final int tv_select_b = 2131297526;
    public static final int tv_select_path = 2131297527;
    public static final int tv_selinux = 2131297528;
    public static final int tv_selinux_describe = 2131297529;
    public static final int tv_service = 2131297530;
    public static final int tv_shengyu = 2131297531;
    public static final int tv_show = 2131297532;
    /**
     * tv_show_cpu0, tv_show_cpu4 and tv_show_cpu7 are consecutive (2131297533 to 2131297535) even
     * though their digits jump. The value steps by one per listed name, not by the digit in the
     * name.
     */
    public static final int tv_show_cpu0 = 2131297533;
    public static final int tv_show_cpu4 = 2131297534;
    public static final int tv_show_cpu7 = 2131297535;
    public static final int tv_show_swap = 2131297536;
    public static final int tv_show_swap_explain = 2131297537;
    public static final int tv_show_zram = 2131297538;
    public static final int tv_size = 2131297539;
    public static final int tv_slide_x = 2131297540;
    public static final int tv_slide_y = 2131297541;
    public static final int tv_sliding_interval = 2131297542;
    public static final int tv_slot = 2131297543;
    public static final int tv_start = 2131297544;
    public static final int tv_start_production = 2131297545;
    public static final int tv_start_smb = 2131297546;
    public static final int tv_status1 = 2131297547;
    public static final int tv_status2 = 2131297548;
    public static final int tv_stop = 2131297549;
    public static final int tv_stop_smb = 2131297550;
    public static final int tv_study = 2131297551;
    public static final int tv_super = 2131297552;
    public static final int tv_super_size = 2131297553;
    public static final int tv_swap_memory = 2131297554;
    public static final int tv_swap_memory_siyou = 2131297555;
    public static final int tv_system = 2131297556;
    public static final int tv_system_cpus = 2131297557;
    public static final int tv_system_size = 2131297558;
    public static final int tv_system_zhanyong = 2131297559;
    public static final int tv_thermal = 2131297560;
    public static final int tv_time = 2131297561;
    public static final int tv_title = 2131297562;
    public static final int tv_top_click = 2131297563;
    public static final int tv_top_click_show = 2131297564;
    public static final int tv_transparency = 2131297565;
    public static final int tv_twrp_fastboot = 2131297566;
    public static final int tv_uninstall = 2131297567;
    public static final int tv_update = 2131297568;
    public static final int tv_user = 2131297569;
    public static final int tv_vab = 2131297570;
    public static final int tv_version = 2131297571;
    public static final int tv_voltage_max = 2131297572;
    public static final int tv_voltage_new = 2131297573;
    public static final int tv_xiaomi = 2131297574;
    public static final int tv_xiaomi_url = 2131297575;
    public static final int tv_xiaoxinSGSI = 2131297576;
    public static final int tv_xiaoxinSGSI_url = 2131297577;
    public static final int tv_ziku = 2131297578;
    public static final int tv_zram_memory = 2131297579;
    public static final int tv_zram_memory_siyou = 2131297580;
    /**
     * umount_btn (2131297584) and mount_btn (2131296849) sort by their first letters, so despite
     * the shared stem they are 735 apart.
     */
    public static final int umount_btn = 2131297584;
    public static final int vCenter = 2131297590;
    public static final int vLine = 2131297591;
    public static final int vOffTimeSelect = 2131297592;
    public static final int vOnTimeSelect = 2131297593;
    /**
     * v_center (2131297594) and vCenter (2131297590) are distinct constants, four apart.
     */
    public static final int v_center = 2131297594;
    public static final int v_icon = 2131297595;
    public static final int v_select = 2131297596;
    public static final int v_title = 2131297597;
    /**
     * view_page is listed before viewpager2 because '_' (95) sorts before 'p' (112).
     */
    public static final int view_page = 2131297602;
    /**
     * viewpager2 holds the largest value. All values lie between 2131296331 and 2131297608, a span
     * of 1277, well below the int maximum of 2147483647, so comparing or subtracting them as int
     * cannot overflow.
     */
    public static final int viewpager2 = 2131297608;
}
