/*
 * Attribute ids for a round image view, with index constants 0 and 1 pointing into that array.
 */
package com.example.ourom;

public final class R$styleable {
  public static final int[] RoundImageView = new int[] {
    0x7f0403f1, 0x7f04054e
  };

  public static final int RoundImageView_radius_size = 0;

  public static final int RoundImageView_type = 1;

  private R$styleable() {}
}
