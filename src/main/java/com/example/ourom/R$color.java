package com.example.ourom;

/**
 * Color IDs follow the 0xPPTTEEEE layout: package 0x7f, type 0x06, then the entry index. For
 * example, 0x7f060014 is entry 0x14, which is 20. The numbers must match the resource table
 * shipped with the app. An edited value makes a lookup return a different color or fail to
 * resolve.
 */
public final class R$color {
    /**
     * The private constructor means the class only holds constants and is never instantiated.
     */
    private R$color() {}
    /**
     * C_0D6B93 and C_0d6b93 differ only in letter case, yet they are separate entries with
     * separate IDs. Java names are case-sensitive, so neither can be renamed to the other without
     * changing which color is used.
     */
    public static final int C_0D6B93 = 0x7f060000;
    public static final int C_0d6b93 = 0x7f060001;
    public static final int C_11141B = 0x7f060002;
    public static final int C_1474E6 = 0x7f060003;
    public static final int C_181818 = 0x7f060004;
    public static final int C_1f2635 = 0x7f060005;
    public static final int C_393636 = 0x7f060006;
    public static final int C_3eb478 = 0x7f060007;
    public static final int C_404040 = 0x7f060008;
    public static final int C_9094A6 = 0x7f060009;
    public static final int C_ABABAB = 0x7f06000a;
    public static final int C_CCCCCC = 0x7f06000b;
    public static final int C_CCD0DB = 0x7f06000c;
    public static final int C_E4E5E9_night = 0x7f06000d;
    public static final int C_E9E9E9 = 0x7f06000e;
    public static final int C_E9F7FC = 0x7f06000f;
    public static final int C_EFD554 = 0x7f060010;
    public static final int C_F1F1F1 = 0x7f060011;
    public static final int C_F5F8FF = 0x7f060012;
    public static final int C_FAFAFA_night = 0x7f060013;
    public static final int C_FF6060 = 0x7f060014;
    /**
     * The entry index jumps here from 0x14 to 0x36. No ID should be computed from another by
     * adding an offset.
     */
    public static final int black = 0x7f060036;
    public static final int black_night = 0x7f060037;
    public static final int black_night2 = 0x7f060038;
    public static final int blue = 0x7f060039;
    public static final int blue2 = 0x7f06003a;
    public static final int c_707070 = 0x7f060043;
    public static final int c_9000 = 0x7f060044;
    public static final int c_E6E6E6 = 0x7f060045;
    public static final int c_E8E8E8 = 0x7f060046;
    public static final int c_F6F6F6 = 0x7f060047;
    public static final int color_00BC1B = 0x7f06004e;
    public static final int color_00BC1B2 = 0x7f06004f;
    public static final int color_00BC1B3 = 0x7f060050;
    public static final int color_00BC1B4 = 0x7f060051;
    public static final int color_00BC1B5 = 0x7f060052;
    public static final int gray = 0x7f060081;
    public static final int gray_input = 0x7f060082;
    public static final int gray_input_night = 0x7f060083;
    public static final int gray_line = 0x7f060084;
    public static final int gray_tint = 0x7f060085;
    public static final int half_transparent = 0x7f060086;
    public static final int ic_launcher_background = 0x7f060089;
    /**
     * There is another jump here, from 0x89 to 0x38c. Always refer to colors by name, never by
     * position.
     */
    public static final int midori = 0x7f06038c;
    public static final int navigationBarColor_night = 0x7f0603c4;
    public static final int purple_300 = 0x7f0603cf;
    public static final int red = 0x7f0603d0;
    public static final int red_night = 0x7f0603d1;
    public static final int teal_200 = 0x7f0603de;
    public static final int transparent = 0x7f0603e1;
    public static final int transparent2 = 0x7f0603e2;
    public static final int white = 0x7f0603fb;
    public static final int white_night = 0x7f0603fc;
    public static final int white_night2 = 0x7f0603fd;
    public static final int white_night_gray = 0x7f0603fe;
    public static final int windowBackground = 0x7f0603ff;
    public static final int windowBackground_night = 0x7f060400;
    public static final int windowBackground_night2 = 0x7f060401;
}
