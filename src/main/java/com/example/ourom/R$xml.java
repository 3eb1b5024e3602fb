/*
 * Identifiers for three XML resources; the private constructor blocks instantiation.
 */
package com.example.ourom;

public final class R$xml {
  public static final int backup_rules = 0x7f140000;

  public static final int filepaths = 0x7f140001;

  public static final int shortcuts = 0x7f140007;

  private R$xml() {}
}
