/*
 * Holds a fixed set of 29 layout sizes as float values: spacings, corner sizes, icon, badge and
 * row sizes. All are set by the no-argument constructor, so every instance carries the same
 * numbers. equals compares field by field through DimenUtils.dimenEquals and stops at the first
 * mismatch. hashCode folds the float bit patterns into one int with multiplier 31, and toString
 * labels each value formatted by DimenUtils.dimenToString with its field name. The three methods
 * cover the same fields in the same order, so adding or renaming a size means editing the
 * constructor and all three.
 */
package theme;

import strings.Hashing;

import app.consent.compose.ComposeHelpers;

import dimens.DimenUtils;

import app.helpers.InteropUtils;

public final class CeloDimensions {

    /**
     * The default_space_* fields form a scale around default_space (16), with the suffix naming
     * the multiple: 0_5x holds 8 = 16 × 0.5 and 1_5x holds 24 = 16 × 1.5. The 0_12x entry holds 2,
     * which is 16 × 0.125.
     */
    public final float default_space_0_12x;
    public final float default_space_0_25x;
    public final float default_space_0_5x;
    public final float default_space_0_625x;
    public final float default_space_0_75x;
    public final float default_space_0_875x;
    /**
     * Base unit of the scale. Changing it alone does not rescale the other entries, because each
     * one is its own literal in the constructor.
     */
    public final float default_space;
    public final float default_space_1_25x;
    public final float default_space_1_5x;
    public final float default_space_1_75x;
    public final float default_space_2x;
    /**
     * The scale jumps from 2x to 4x; there is no 3x entry, so 48 has no named field.
     */
    public final float default_space_4x;
    public final float default_space_5x;
    public final float default_space_6x;
    /**
     * Sizes from here on are standalone values, not multiples tied to default_space. Some coincide
     * with spacing entries: trailing_icon_size and default_space_1_5x are both 24.
     */
    public final float round_corner_radius;
    public final float item_profile_size_medium;
    public final float item_profile_size_large;
    public final float loading_indicator_size_small;
    public final float loading_indicator_size_large;
    public final float trailing_icon_size;
    public final float file_icon_size_large;
    public final float bottom_sheet_corner_size;
    public final float item_row_min_height;
    public final float unread_msg_badge_size;
    public final float msgTypeIconSize;
    public final float patient_table_head_width;
    public final float arrow_icon_size;
    public final float edit_profile_photo_button_height;
    public final float small_corner_size;

    /**
     * Takes no arguments and assigns only literals, so no instance can hold other values and two
     * instances differ only in identity.
     */
    public CeloDimensions() {
        // The scale runs 2, 4, 8, 10, 12, 14, 16, 20, 24, 28, 32, 64, 80, 96, so its entries
        // strictly increase in declaration order.
        this.default_space_0_12x = 2.0f;
        this.default_space_0_25x = 4.0f;
        this.default_space_0_5x = 8.0f;
        this.default_space_0_625x = 10.0f;
        this.default_space_0_75x = 12.0f;
        this.default_space_0_875x = 14.0f;
        this.default_space = 16.0f;
        this.default_space_1_25x = 20.0f;
        this.default_space_1_5x = 24.0f;
        this.default_space_1_75x = 28.0f;
        this.default_space_2x = 32.0f;
        this.default_space_4x = 64.0f;
        this.default_space_5x = 80.0f;
        this.default_space_6x = 96.0f;
        // round_corner_radius (10), bottom_sheet_corner_size (8) and small_corner_size (4) are
        // three independent corner values.
        this.round_corner_radius = 10.0f;
        this.item_profile_size_medium = 36.0f;
        this.item_profile_size_large = 50.0f;
        this.loading_indicator_size_small = 20.0f;
        this.loading_indicator_size_large = 64.0f;
        this.trailing_icon_size = 24.0f;
        this.file_icon_size_large = 40.0f;
        this.bottom_sheet_corner_size = 8.0f;
        this.item_row_min_height = 72.0f;
        this.unread_msg_badge_size = 20.0f;
        this.msgTypeIconSize = 12.0f;
        this.patient_table_head_width = 115.0f;
        this.arrow_icon_size = 30.0f;
        this.edit_profile_photo_button_height = 40.0f;
        this.small_corner_size = 4.0f;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity shortcut; a null or differently typed other fails the instanceof test and
        // returns false.
        if (this == other) return true;
        if (!(other instanceof CeloDimensions)) return false;
        CeloDimensions cd = (CeloDimensions) other;
        // Each field goes through DimenUtils.dimenEquals rather than ==, in declaration order,
        // returning false at the first difference. The last field's result is returned directly.
        if (!DimenUtils.dimenEquals(this.default_space_0_12x, cd.default_space_0_12x)) return false;
        if (!DimenUtils.dimenEquals(this.default_space_0_25x, cd.default_space_0_25x)) return false;
        if (!DimenUtils.dimenEquals(this.default_space_0_5x, cd.default_space_0_5x)) return false;
        if (!DimenUtils.dimenEquals(this.default_space_0_625x, cd.default_space_0_625x)) return false;
        if (!DimenUtils.dimenEquals(this.default_space_0_75x, cd.default_space_0_75x)) return false;
        if (!DimenUtils.dimenEquals(this.default_space_0_875x, cd.default_space_0_875x)) return false;
        if (!DimenUtils.dimenEquals(this.default_space, cd.default_space)) return false;
        if (!DimenUtils.dimenEquals(this.default_space_1_25x, cd.default_space_1_25x)) return false;
        if (!DimenUtils.dimenEquals(this.default_space_1_5x, cd.default_space_1_5x)) return false;
        if (!DimenUtils.dimenEquals(this.default_space_1_75x, cd.default_space_1_75x)) return false;
        if (!DimenUtils.dimenEquals(this.default_space_2x, cd.default_space_2x)) return false;
        if (!DimenUtils.dimenEquals(this.default_space_4x, cd.default_space_4x)) return false;
        if (!DimenUtils.dimenEquals(this.default_space_5x, cd.default_space_5x)) return false;
        if (!DimenUtils.dimenEquals(this.default_space_6x, cd.default_space_6x)) return false;
        if (!DimenUtils.dimenEquals(this.round_corner_radius, cd.round_corner_radius)) return false;
        if (!DimenUtils.dimenEquals(this.item_profile_size_medium, cd.item_profile_size_medium)) return false;
        if (!DimenUtils.dimenEquals(this.item_profile_size_large, cd.item_profile_size_large)) return false;
        if (!DimenUtils.dimenEquals(this.loading_indicator_size_small, cd.loading_indicator_size_small)) return false;
        if (!DimenUtils.dimenEquals(this.loading_indicator_size_large, cd.loading_indicator_size_large)) return false;
        if (!DimenUtils.dimenEquals(this.trailing_icon_size, cd.trailing_icon_size)) return false;
        if (!DimenUtils.dimenEquals(this.file_icon_size_large, cd.file_icon_size_large)) return false;
        if (!DimenUtils.dimenEquals(this.bottom_sheet_corner_size, cd.bottom_sheet_corner_size)) return false;
        if (!DimenUtils.dimenEquals(this.item_row_min_height, cd.item_row_min_height)) return false;
        if (!DimenUtils.dimenEquals(this.unread_msg_badge_size, cd.unread_msg_badge_size)) return false;
        if (!DimenUtils.dimenEquals(this.msgTypeIconSize, cd.msgTypeIconSize)) return false;
        if (!DimenUtils.dimenEquals(this.patient_table_head_width, cd.patient_table_head_width)) return false;
        if (!DimenUtils.dimenEquals(this.arrow_icon_size, cd.arrow_icon_size)) return false;
        if (!DimenUtils.dimenEquals(this.edit_profile_photo_button_height, cd.edit_profile_photo_button_height)) return false;
        return DimenUtils.dimenEquals(this.small_corner_size, cd.small_corner_size);
    }

    @Override
    public final int hashCode() {
        // Worked start: floatToIntBits(2.0f) is 0x40000000 (1073741824). Times 31 in int
        // arithmetic this wraps to 0xC0000000, i.e. -1073741824, which is ordinary int overflow
        // and still deterministic. floatToIntBits gives 0.0f and -0.0f different bits and maps
        // every NaN to one pattern.
        int result = Float.floatToIntBits(this.default_space_0_12x) * 31;
        // Each later step passes the field, the running value and 31 to ComposeHelpers.hashFloat.
        // The order of these steps is part of the hash, so reordering them changes every hash
        // code.
        result = ComposeHelpers.hashFloat(this.default_space_0_25x, result, 31);
        result = ComposeHelpers.hashFloat(this.default_space_0_5x, result, 31);
        result = ComposeHelpers.hashFloat(this.default_space_0_625x, result, 31);
        result = ComposeHelpers.hashFloat(this.default_space_0_75x, result, 31);
        result = ComposeHelpers.hashFloat(this.default_space_0_875x, result, 31);
        result = ComposeHelpers.hashFloat(this.default_space, result, 31);
        result = ComposeHelpers.hashFloat(this.default_space_1_25x, result, 31);
        result = ComposeHelpers.hashFloat(this.default_space_1_5x, result, 31);
        result = ComposeHelpers.hashFloat(this.default_space_1_75x, result, 31);
        result = ComposeHelpers.hashFloat(this.default_space_2x, result, 31);
        result = ComposeHelpers.hashFloat(this.default_space_4x, result, 31);
        result = ComposeHelpers.hashFloat(this.default_space_5x, result, 31);
        result = ComposeHelpers.hashFloat(this.default_space_6x, result, 31);
        result = ComposeHelpers.hashFloat(this.round_corner_radius, result, 31);
        result = ComposeHelpers.hashFloat(this.item_profile_size_medium, result, 31);
        result = ComposeHelpers.hashFloat(this.item_profile_size_large, result, 31);
        result = ComposeHelpers.hashFloat(this.loading_indicator_size_small, result, 31);
        result = ComposeHelpers.hashFloat(this.loading_indicator_size_large, result, 31);
        result = ComposeHelpers.hashFloat(this.trailing_icon_size, result, 31);
        result = ComposeHelpers.hashFloat(this.file_icon_size_large, result, 31);
        result = ComposeHelpers.hashFloat(this.bottom_sheet_corner_size, result, 31);
        result = ComposeHelpers.hashFloat(this.item_row_min_height, result, 31);
        result = ComposeHelpers.hashFloat(this.unread_msg_badge_size, result, 31);
        result = ComposeHelpers.hashFloat(this.msgTypeIconSize, result, 31);
        // Unlike its neighbours, this step skips hashFloat and folds the raw bits of
        // patient_table_head_width inline. It must stay in this position, since moving it shifts
        // every later multiply.
        result = (Float.floatToIntBits(this.patient_table_head_width) + result) * 31;
        result = ComposeHelpers.hashFloat(this.arrow_icon_size, result, 31);
        result = ComposeHelpers.hashFloat(this.edit_profile_photo_button_height, result, 31);
        // The last field is added with no multiply after it; for example, floatToIntBits(4.0f) =
        // 0x40800000 (1082130432) is added to the running value.
        return Float.floatToIntBits(this.small_corner_size) + result;
    }

    @Override
    public final String toString() {
        // All 29 values are formatted up front. s0 to s28 follow field declaration order, and the
        // appends below consume them in that same order.
        String s0 = DimenUtils.dimenToString(this.default_space_0_12x);
        String s1 = DimenUtils.dimenToString(this.default_space_0_25x);
        String s2 = DimenUtils.dimenToString(this.default_space_0_5x);
        String s3 = DimenUtils.dimenToString(this.default_space_0_625x);
        String s4 = DimenUtils.dimenToString(this.default_space_0_75x);
        String s5 = DimenUtils.dimenToString(this.default_space_0_875x);
        String s6 = DimenUtils.dimenToString(this.default_space);
        String s7 = DimenUtils.dimenToString(this.default_space_1_25x);
        String s8 = DimenUtils.dimenToString(this.default_space_1_5x);
        String s9 = DimenUtils.dimenToString(this.default_space_1_75x);
        String s10 = DimenUtils.dimenToString(this.default_space_2x);
        String s11 = DimenUtils.dimenToString(this.default_space_4x);
        String s12 = DimenUtils.dimenToString(this.default_space_5x);
        String s13 = DimenUtils.dimenToString(this.default_space_6x);
        String s14 = DimenUtils.dimenToString(this.round_corner_radius);
        String s15 = DimenUtils.dimenToString(this.item_profile_size_medium);
        String s16 = DimenUtils.dimenToString(this.item_profile_size_large);
        String s17 = DimenUtils.dimenToString(this.loading_indicator_size_small);
        String s18 = DimenUtils.dimenToString(this.loading_indicator_size_large);
        String s19 = DimenUtils.dimenToString(this.trailing_icon_size);
        String s20 = DimenUtils.dimenToString(this.file_icon_size_large);
        String s21 = DimenUtils.dimenToString(this.bottom_sheet_corner_size);
        String s22 = DimenUtils.dimenToString(this.item_row_min_height);
        String s23 = DimenUtils.dimenToString(this.unread_msg_badge_size);
        String s24 = DimenUtils.dimenToString(this.msgTypeIconSize);
        String s25 = DimenUtils.dimenToString(this.patient_table_head_width);
        String s26 = DimenUtils.dimenToString(this.arrow_icon_size);
        String s27 = DimenUtils.dimenToString(this.edit_profile_photo_button_height);
        String s28 = DimenUtils.dimenToString(this.small_corner_size);
        // The builder is seeded with the opening label, the first two values and the third label.
        // After that, each appendAll call passes value, next label, value, next label, ending on
        // the label whose value comes next.
        StringBuilder sb = InteropUtils.builderOf("CeloDimensions(default_space_0_12x=", s0, ", default_space_0_25x=", s1,
                ", default_space_0_5x=");
        ComposeHelpers.appendAll(sb, s2, ", default_space_0_625x=", s3, ", default_space_0_75x=");
        ComposeHelpers.appendAll(sb, s4, ", default_space_0_875x=", s5, ", default_space=");
        ComposeHelpers.appendAll(sb, s6, ", default_space_1_25x=", s7, ", default_space_1_5x=");
        ComposeHelpers.appendAll(sb, s8, ", default_space_1_75x=", s9, ", default_space_2x=");
        ComposeHelpers.appendAll(sb, s10, ", default_space_4x=", s11, ", default_space_5x=");
        ComposeHelpers.appendAll(sb, s12, ", default_space_6x=", s13, ", round_corner_radius=");
        ComposeHelpers.appendAll(sb, s14, ", item_profile_size_medium=", s15, ", item_profile_size_large=");
        ComposeHelpers.appendAll(sb, s16, ", loading_indicator_size_small=", s17, ", loading_indicator_size_large=");
        ComposeHelpers.appendAll(sb, s18, ", trailing_icon_size=", s19, ", file_icon_size_large=");
        ComposeHelpers.appendAll(sb, s20, ", bottom_sheet_corner_size=", s21, ", item_row_min_height=");
        ComposeHelpers.appendAll(sb, s22, ", unread_msg_badge_size=", s23, ", msgTypeIconSize=");
        ComposeHelpers.appendAll(sb, s24, ", patient_table_head_width=", s25, ", arrow_icon_size=");
        ComposeHelpers.appendAll(sb, s26, ", edit_profile_photo_button_height=", s27, ", small_corner_size=");
        // s28 goes behind the small_corner_size label left by the previous call, followed by the
        // closing parenthesis.
        return Hashing.appendAndBuild(sb, s28, ")");
    }
}
