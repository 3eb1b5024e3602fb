/*
 * Holds integer identifiers for the app's mipmap images, one public static final int per image
 * name, read wherever code sets an image by resource id. The values run consecutively in the same
 * alphabetical order as the names, so each id is distinct. The activities in this document pick
 * images by names matching entries here, such as ourom, ourom_night, iv_selected and iv_unselect.
 */
package com.example.ourom;

/**
 * Final with a private constructor, so it only serves as a namespace for constants and can never
 * be subclassed or instantiated.
 */
public final class R$mipmap {
  /**
   * First entry; each following constant is one greater than the one before it, ending with zte at
   * the highest value.
   */
  public static final int apk = 0x7f0f0000;

  public static final int asus = 0x7f0f0001;

  public static final int click = 0x7f0f0002;

  public static final int dongji = 0x7f0f0003;

  public static final int et_input_bg_gray = 0x7f0f0004;

  public static final int file = 0x7f0f0005;

  public static final int file_directory = 0x7f0f0006;

  public static final int file_directory_back = 0x7f0f0007;

  public static final int format_data = 0x7f0f0008;

  public static final int google = 0x7f0f0009;

  public static final int gree = 0x7f0f000a;

  public static final int heisha = 0x7f0f000b;

  public static final int hongmo = 0x7f0f000c;

  public static final int honor = 0x7f0f000d;

  public static final int huawei = 0x7f0f000e;

  public static final int ic_launcher = 0x7f0f000f;

  public static final int ic_launcher_black_foreground = 0x7f0f0010;

  public static final int ic_launcher_foreground = 0x7f0f0011;

  public static final int ic_launcher_round = 0x7f0f0012;

  public static final int iqoo = 0x7f0f0013;

  public static final int iv_double_click = 0x7f0f0014;

  public static final int iv_help = 0x7f0f0015;

  public static final int iv_long_click = 0x7f0f0016;

  public static final int iv_next_gray_right = 0x7f0f0017;

  public static final int iv_search = 0x7f0f0018;

  public static final int iv_select_down = 0x7f0f0019;

  /**
   * Paired with iv_unselect to show which of two choices is selected; the selection screen swaps
   * these two images whenever the choice changes.
   */
  public static final int iv_selected = 0x7f0f001a;

  public static final int iv_settings = 0x7f0f001b;

  public static final int iv_top_click = 0x7f0f001c;

  public static final int iv_unselect = 0x7f0f001d;

  public static final int launcher = 0x7f0f001e;

  public static final int leshi = 0x7f0f001f;

  public static final int lg = 0x7f0f0020;

  public static final int lianxiang = 0x7f0f0021;

  public static final int loading_01 = 0x7f0f0022;

  public static final int lock_screen = 0x7f0f0023;

  public static final int meizu = 0x7f0f0024;

  public static final int motorola = 0x7f0f0025;

  public static final int nothing = 0x7f0f0026;

  public static final int nubia = 0x7f0f0027;

  public static final int oppo = 0x7f0f0028;

  public static final int ourom = 0x7f0f0029;

  /**
   * Night-mode counterpart of ourom; the selection screen chooses between the two based on a
   * night-mode check.
   */
  public static final int ourom_night = 0x7f0f002a;

  public static final int qq = 0x7f0f002b;

  public static final int qq_pindao = 0x7f0f002c;

  public static final int realme = 0x7f0f002d;

  public static final int redmi = 0x7f0f002e;

  public static final int samsung = 0x7f0f002f;

  public static final int sectorsfix1 = 0x7f0f0030;

  public static final int sectorsfix2 = 0x7f0f0031;

  public static final int sectorsfix3 = 0x7f0f0032;

  public static final int sectorsfix4 = 0x7f0f0033;

  public static final int sectorsfix5 = 0x7f0f0034;

  public static final int sony = 0x7f0f0035;

  public static final int splash = 0x7f0f0036;

  public static final int splash_31 = 0x7f0f0037;

  public static final int tab_user_default = 0x7f0f0038;

  public static final int ueityato = 0x7f0f0039;

  public static final int unihertz = 0x7f0f003a;

  public static final int vivo = 0x7f0f003b;

  public static final int xiaobawang = 0x7f0f003c;

  public static final int xiaomi = 0x7f0f003d;

  public static final int xiaotiancai = 0x7f0f003e;

  public static final int yijia = 0x7f0f003f;

  public static final int zte = 0x7f0f0040;

  /**
   * Private so no instance can be created; the fields are meant to be read statically.
   */
  private R$mipmap() {}
}
