/*
 * Holds one theme palette in final fields: a materialColors object plus eight colors stored as
 * long values, all set once by the constructor. equals, hashCode and toString each cover all nine
 * fields in declaration order. equals uses ConversationScreensKt.areEqual for the object and
 * Color2.equalsColor for each color. A field added to the class has to be added to all three
 * methods, or equal palettes could hash or print differently.
 */
package theme;

import strings.Hashing;

import colors.Color2;

import app.ui.conversation.ConversationScreensKt;

import app.consent.compose.ComposeHelpers;

import com.google.android.gms.internal.measurement.m3_2;

import material.ImageUrlResolver;

import hashing.LongHashing;

public final class CeloColors {

    /**
     * The only object-typed field: hashCode calls its own hashCode() first, and equals compares it
     * through ConversationScreensKt.areEqual.
     */
    public final ImageUrlResolver materialColors;
    /**
     * Each color is a raw long, so comparison and printing go through Color2 helpers instead of
     * plain long equality or Long.toString.
     */
    public final long primaryTextColor;
    public final long secondaryTextColor;
    public final long disabled;
    public final long divider;
    public final long infoTextColor;
    public final long headerBackground;
    public final long lightBlue;
    public final long lightPink;

    public CeloColors(ImageUrlResolver materialColors, long primaryTextColor, long secondaryTextColor, long disabled, long divider, long infoTextColor, long headerBackground, long lightBlue, long lightPink) {
        this.materialColors = materialColors;
        this.primaryTextColor = primaryTextColor;
        this.secondaryTextColor = secondaryTextColor;
        this.disabled = disabled;
        this.divider = divider;
        this.infoTextColor = infoTextColor;
        this.headerBackground = headerBackground;
        this.lightBlue = lightBlue;
        this.lightPink = lightPink;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity shortcut; the instanceof test below also returns false when other is null.
        if (this == other) return true;
        if (!(other instanceof CeloColors)) return false;
        CeloColors cv = (CeloColors) other;
        if (!ConversationScreensKt.areEqual(this.materialColors, cv.materialColors)) return false;
        if (!Color2.equalsColor(this.primaryTextColor, cv.primaryTextColor)) return false;
        if (!Color2.equalsColor(this.secondaryTextColor, cv.secondaryTextColor)) return false;
        if (!Color2.equalsColor(this.disabled, cv.disabled)) return false;
        if (!Color2.equalsColor(this.divider, cv.divider)) return false;
        if (!Color2.equalsColor(this.infoTextColor, cv.infoTextColor)) return false;
        if (!Color2.equalsColor(this.headerBackground, cv.headerBackground)) return false;
        if (!Color2.equalsColor(this.lightBlue, cv.lightBlue)) return false;
        return Color2.equalsColor(this.lightPink, cv.lightPink);
    }

    @Override
    public final int hashCode() {
        // The running value and 31 are passed to m3_2.d together with each next color. lightPink
        // is added last through LongHashing.hash with no multiply after it, so field order is part
        // of the hash.
        int result = this.materialColors.hashCode() * 31;
        result = m3_2.d(this.primaryTextColor, result, 31);
        result = m3_2.d(this.secondaryTextColor, result, 31);
        result = m3_2.d(this.disabled, result, 31);
        result = m3_2.d(this.divider, result, 31);
        result = m3_2.d(this.infoTextColor, result, 31);
        result = m3_2.d(this.headerBackground, result, 31);
        result = m3_2.d(this.lightBlue, result, 31);
        return LongHashing.hash(this.lightPink) + result;
    }

    @Override
    public final String toString() {
        // All eight colors are converted first and appended later. Each appendAll call passes a
        // value, the next label, a value and the label after that, so the text reads
        // CeloColors(materialColors=…, primaryTextColor=…, …, lightPink=…).
        String s1 = Color2.colorToString(this.primaryTextColor);
        String s2 = Color2.colorToString(this.secondaryTextColor);
        String s3 = Color2.colorToString(this.disabled);
        String s4 = Color2.colorToString(this.divider);
        String s5 = Color2.colorToString(this.infoTextColor);
        String s6 = Color2.colorToString(this.headerBackground);
        String s7 = Color2.colorToString(this.lightBlue);
        String s8 = Color2.colorToString(this.lightPink);
        StringBuilder sb = new StringBuilder("CeloColors(materialColors=");
        sb.append(this.materialColors);
        sb.append(", primaryTextColor=");
        sb.append(s1);
        sb.append(", secondaryTextColor=");
        ComposeHelpers.appendAll(sb, s2, ", disabled=", s3, ", divider=");
        ComposeHelpers.appendAll(sb, s4, ", infoTextColor=", s5, ", headerBackground=");
        ComposeHelpers.appendAll(sb, s6, ", lightBlue=", s7, ", lightPink=");
        return Hashing.appendAndBuild(sb, s8, ")");
    }
}
