/*
 * Builds seven L_2 text styles at class load that differ only in size (12 to 20 sp), weight and
 * font family. They are passed together to one ListItemTheme stored in typography. localTypography
 * is a separate l1_2 built with FragmentClickLambda.Identity.
 */
package theme;

import Z0.L_2;

import font.FontFamilies;
import font.TextWeights;

import app.sync.ListItemTheme;

import app.concurrency.l1_2;

import units.CursorUtil;

public abstract class CeloTextStyles {

    public static final ListItemTheme typography;
    public static final l1_2 localTypography;

    static {
        // Every style shares the leading 0L and the trailing 16777177, and only style2 uses the
        // mono family.
        L_2 style1 = new L_2(
                0L,
                CursorUtil.sp(14),
                TextWeights.normal,
                FontFamilies.regular,
                16777177);

        L_2 style2 = new L_2(
                0L,
                CursorUtil.sp(20),
                TextWeights.medium,
                FontFamilies.mono,
                16777177);

        L_2 style3 = new L_2(
                0L,
                CursorUtil.sp(18),
                TextWeights.bold,
                FontFamilies.regular,
                16777177);

        L_2 style4 = new L_2(
                0L,
                CursorUtil.sp(16),
                TextWeights.bold,
                FontFamilies.regular,
                16777177);

        L_2 style5 = new L_2(
                0L,
                CursorUtil.sp(16),
                TextWeights.normal,
                FontFamilies.regular,
                16777177);

        L_2 style6 = new L_2(
                0L,
                CursorUtil.sp(14),
                TextWeights.medium,
                FontFamilies.regular,
                16777177);

        L_2 style7 = new L_2(
                0L,
                CursorUtil.sp(12),
                TextWeights.normal,
                FontFamilies.regular,
                16777177);

        // Arguments are positional and not in creation order: style2 (20 sp mono) comes first and
        // style1 (14 sp normal) sixth. Renumbering the locals or swapping arguments silently moves
        // a style to another slot.
        typography = new ListItemTheme(
                style2,
                style3,
                style4,
                style5,
                style6,
                style1,
                style7,
                11527);

        localTypography = new l1_2(FragmentClickLambda.Identity);
    }
}
