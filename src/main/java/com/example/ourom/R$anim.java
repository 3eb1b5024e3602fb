package com.example.ourom;

/**
 * Animation IDs use type byte 0x01. The values must match the resource table packaged with the
 * app.
 */
public final class R$anim {
    private R$anim() {}
    public static final int modal_in = 0x7f010029;
    public static final int modal_out = 0x7f01002a;
    public static final int ver_tran_in = 0x7f010032;
    public static final int ver_tran_out = 0x7f010033;
}
