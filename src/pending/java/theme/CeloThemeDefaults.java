/*
 * Defines named color constants and builds the light and dark CeloColors palettes from them at
 * class load, plus localCeloColors built with FragmentClickLambda.Blank. Both palettes share the
 * secondary text, disabled, info text, header, lightBlue and lightPink colors. They differ in
 * primary text (white vs black), divider (color5 vs color6) and materialColors.
 */
package theme;

import androidx.compose.ui.graphics.a_2;

import colors.Color2;

import material.ImageUrlResolver;
import material.CombineMediaStateFunction;

import app.concurrency.l1_2;

public abstract class CeloThemeDefaults {

    /**
     * These four are initialized above the static block, and Java runs static initializers in
     * textual order, so the block already sees white and black when it uses them.
     */
    public static final long white = a_2.c(4294967295L);
    public static final long black = a_2.c(4278190080L);
    public static final long secondaryTextColorDefault = a_2.c(4285362808L);
    public static final long disabledColor = a_2.c(4291940822L);
    public static final long translucentBlack;
    public static final CeloColors lightCeloColors;
    public static final CeloColors darkCeloColors;
    public static final l1_2 localCeloColors;

    static {
        long color1 = a_2.c(4283017724L);
        long color2 = a_2.c(4280391411L);
        long color3 = a_2.c(4294909278L);
        long color4 = a_2.c(4292350039L);
        long color5 = a_2.c(4280163870L);
        long color6 = a_2.c(4292993505L);
        long color7 = a_2.c(4294198070L);
        long color8 = a_2.c(4293783021L);
        long color9 = a_2.c(4289517823L);
        long color10 = a_2.c(4294961390L);
        translucentBlack = a_2.c(3422552064L);
        long color12 = a_2.c(4290479868L);
        long color13 = a_2.c(4281794739L);
        long color14 = a_2.c(4278442694L);
        long color15 = a_2.c(4279374354L);

        // Light starts from a freshly built ImageUrlResolver and dark from
        // CombineMediaStateFunction.defaultColors(). Both copies pass the same color1 to color4,
        // color7 and 4128 but swap most of the white and black slots.
        lightCeloColors = new CeloColors(
                ImageUrlResolver.copy(new ImageUrlResolver(
                        color12, color13, color14, color14, color15,
                        color15, a_2.c(4291782265L),
                        Color2.surfaceA, Color2.surfaceA, Color2.surfaceB, Color2.surfaceB,
                        Color2.surfaceA, false),
                        color1, color2, color3, color4, black, color7,
                        black, white, white, white, black, 4128),
                white, secondaryTextColorDefault, disabledColor, color5, white, color8, color9, color10);

        darkCeloColors = new CeloColors(
                ImageUrlResolver.copy(CombineMediaStateFunction.defaultColors(),
                        color1, color2, color3, color4, white, color7,
                        white, white, black, black, white, 4128),
                black, secondaryTextColorDefault, disabledColor, color6, white, color8, color9, color10);

        localCeloColors = new l1_2(FragmentClickLambda.Blank);
    }
}
