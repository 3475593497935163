package com.zensalio.txsystem;

/**
 * Holds the XML resource IDs, with type byte 0x12. For example, 2131886080 is 0x7F120000. The
 * constants are inlined into every class that uses them, so callers must be recompiled whenever a
 * value changes.
 */
public final class R$xml {
    /**
     * This is entry 0 of the xml type. Here the IDs do run in strict declaration order, from 0 to
     * 8.
     */
    public static final int file_paths = 2131886080;
    public static final int gs_keyboard_english = 2131886081;
    public static final int gs_keyboard_english_land = 2131886082;
    public static final int gs_keyboard_number = 2131886083;
    public static final int gs_keyboard_number_land = 2131886084;
    public static final int gs_keyboard_symbols_shift = 2131886085;
    public static final int gs_keyboard_symbols_shift_land = 2131886086;
    public static final int security_config = 2131886087;
    public static final int util_code_provider_paths = 2131886088;

    private R$xml() {
    }
}
