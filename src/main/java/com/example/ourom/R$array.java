package com.example.ourom;

/**
 * Typed-array IDs use type byte 0x03. Each value must equal its entry in the packaged resource
 * table.
 */
public final class R$array {
    private R$array() {}
    public static final int memArray = 0x7f030000;
    public static final int progressSort1Array = 0x7f030001;
    public static final int progressSort2Array = 0x7f030002;
    public static final int ratioArray = 0x7f030003;
}
