/*
 * Builds a fixed-size keypad key from XML attributes, either as a centred image or as a button
 * showing a digit over an optional smaller second line. Attribute 2 chooses the mode. Both modes
 * take their square size from attribute 0 and their background from attribute 3. Only button mode
 * stores a digit, which callers read through getDigit(); in image mode it stays empty.
 */
package nz.co.dravonia.app.ui.widgets;

import kotlin.text.StringsKt;

import app.inject.StyleableAttrs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;

public final class PINButton extends FrameLayout {
    public String digit;

    public PINButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.digit = "";
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, StyleableAttrs.attrsE);
        try {
            int dimensionPixelOffset = obtainStyledAttributes.getDimensionPixelOffset(0, 0);
            int resourceId = obtainStyledAttributes.getResourceId(3, 0);
            if (obtainStyledAttributes.getBoolean(2, false)) {
                ImageView imageView = new ImageView(context, null, 0);
                imageView.setImageResource(obtainStyledAttributes.getResourceId(7, 0));
                // The image view gets a square of the configured size, which is 0 when the
                // attribute is unset.
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(dimensionPixelOffset, dimensionPixelOffset);
                lp.gravity = 17;
                imageView.setLayoutParams(lp);
                imageView.setScaleType(ImageView.ScaleType.CENTER);
                imageView.setBackgroundResource(resourceId);
                this.addView(imageView);
            } else {
                AppCompatButton button = new AppCompatButton(context, null, 0);
                String d = obtainStyledAttributes.getString(1);
                // A missing digit attribute becomes an empty string, so the label below can still
                // be built.
                if (d == null) {
                    d = "";
                }
                this.setDigit(d);
                // The default text size is 12 converted into pixels through the display metrics.
                float textSize = obtainStyledAttributes.getDimension(5, TypedValue.applyDimension(1, 12.0f, this.getResources().getDisplayMetrics()));
                int textColor = obtainStyledAttributes.getColor(4, Color.WHITE);
                int bgResId = obtainStyledAttributes.getResourceId(3, 0);
                String text = obtainStyledAttributes.getString(6);
                // A missing or blank second line is replaced by a single space, so every key still
                // has two lines of text. Example: digit "2" with text "ABC" gives "2\nABC"; the
                // newline is at index 1, so the span below covers indices 2 to 5.
                SpannableStringBuilder spannable = text != null && !StringsKt.isBlank(text) ? new SpannableStringBuilder(this.getDigit() + "\n" + text) : new SpannableStringBuilder(this.getDigit() + "\n ");
                // Second line (letters) is drawn smaller than the digit
                RelativeSizeSpan span = new RelativeSizeSpan(0.4f);
                spannable.setSpan(span, StringsKt.indexOf(spannable, "\n", 0, false) + 1, spannable.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                button.setText((CharSequence)spannable);
                // Unit 0 takes textSize as the pixel value that getDimension returned.
                button.setTextSize(0, textSize);
                button.setTextColor(textColor);
                button.setBackgroundResource(bgResId);
                this.addView(button);
                // The size is set after addView because the button has no layout params until the
                // FrameLayout assigns them; these lines change the params already attached.
                button.getLayoutParams().height = dimensionPixelOffset;
                button.getLayoutParams().width = dimensionPixelOffset;
                button.setGravity(17);
            }
        } finally {
            obtainStyledAttributes.recycle();
        }
    }

    public final String getDigit() {
        return this.digit;
    }

    public final void setDigit(String value) {
        this.digit = value;
    }
}
