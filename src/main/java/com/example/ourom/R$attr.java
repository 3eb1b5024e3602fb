package com.example.ourom;

/**
 * Attribute IDs use type byte 0x04. Changing a value by hand points lookups at another entry.
 */
public final class R$attr {
    private R$attr() {}
    public static final int radius_size = 0x7f0403f1;
    public static final int type = 0x7f04054e;
}
