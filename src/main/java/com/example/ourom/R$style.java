/*
 * Integer identifiers for seven style and theme resources, including the app theme, a splash theme
 * and dialog styles; the class cannot be instantiated.
 */
package com.example.ourom;

public final class R$style {
  public static final int BaseDialogFragmentAnimations = 0x7f120122;

  public static final int BaseDialogFragmentStyle = 0x7f120123;

  public static final int CustomDialog = 0x7f120127;

  public static final int SplashTheme = 0x7f1201bf;

  public static final int Theme_OuRom = 0x7f1202bf;

  public static final int TransparentActivityTheme = 0x7f120338;

  public static final int UCropActivityTheme = 0x7f120339;

  private R$style() {}
}
