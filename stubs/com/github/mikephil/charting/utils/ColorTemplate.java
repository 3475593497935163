/*
 * Stand-in for MPAndroidChart v3.0.3 (com.github.PhilJay, served only from JitPack, which is not
 * reachable here): the library's colour palettes.
 */
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {

    // Five colours each, of this stand-in's own choosing: teals, warm brights, soft tones,
    // strong tones and light tones.
    public static final int[] LIBERTY_COLORS = {
            0xFF004D40, 0xFF00796B, 0xFF009688, 0xFF4DB6AC, 0xFFB2DFDB
    };
    public static final int[] JOYFUL_COLORS = {
            0xFFE91E63, 0xFFFF9800, 0xFFFFEB3B, 0xFF8BC34A, 0xFF03A9F4
    };
    public static final int[] PASTEL_COLORS = {
            0xFF9FA8DA, 0xFFA5D6A7, 0xFFFFCC80, 0xFFCE93D8, 0xFFEF9A9A
    };
    public static final int[] COLORFUL_COLORS = {
            0xFFD32F2F, 0xFF1976D2, 0xFF388E3C, 0xFFFBC02D, 0xFF7B1FA2
    };
    public static final int[] VORDIPLOM_COLORS = {
            0xFFC5E1A5, 0xFFFFF59D, 0xFFFFE0B2, 0xFFB3E5FC, 0xFFF8BBD0
    };

    public static int getHoloBlue() {
        return Color.rgb(51, 181, 229);
    }
}
