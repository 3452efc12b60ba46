/*
 * Centred vertical stack of an image, a primary text and a secondary text, configured from styled
 * attributes. The constructor passes the attributes through the setters before the child views
 * exist; the setters only push values to the views once ready is set at the end of the
 * constructor, and each view is filled from the stored fields as it is created.
 */
package nz.co.dravonia.app.ui.widgets;

import app.ui.conversation.ConversationScreensKt;

import app.inject.StyleableAttrs;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import nz.co.dravonia.app.infrastructure.utils.ViewUtils2;

public final class EmptyStateView extends LinearLayout {
    public final AppCompatImageView imageView;
    public final AppCompatTextView primaryTextView;
    public final AppCompatTextView secondaryTextView;
    // Private, so that Kotlin's `view.primaryText = ...` goes through the setters, which show it.
    private int drawableResId;
    private String primaryText;
    private String secondaryText;
    public boolean useMaxWidth;
    /**
     * Set last in the constructor; until then the setters only store values, because the child
     * views are still null.
     */
    public final boolean ready;

    /**
     * Builds wrap-content params with the given start and end margins and an 8 dp top margin,
     * converting dp to pixels by density and truncating: at density 2.75, 64 dp becomes 176 px and
     * 8 dp becomes 22 px.
     */
    public static LinearLayout.LayoutParams createLayoutParams(EmptyStateView view,
                                                               int startMarginDp, int endMarginDp) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-2, -2);
        lp.setMargins((int)(startMarginDp * view.getResources().getDisplayMetrics().density),
                (int)(8 * view.getResources().getDisplayMetrics().density),
                (int)(endMarginDp * view.getResources().getDisplayMetrics().density),
                (int)(0 * view.getResources().getDisplayMetrics().density));
        return lp;
    }

    public final int getDrawableResId() {
        return this.drawableResId;
    }

    public final void setDrawableResId(int drawableResId) {
        this.drawableResId = drawableResId;
        if (this.ready) {
            this.imageView.setImageResource(this.drawableResId);
        }

    }

    public final String getPrimaryText() {
        return this.primaryText;
    }

    public final void setPrimaryText(String primaryText) {
        this.primaryText = primaryText;
        if (this.ready) {
            this.primaryTextView.setText(this.primaryText);
        }

    }

    public final String getSecondaryText() {
        return this.secondaryText;
    }

    public final void setSecondaryText(String secondaryText) {
        this.secondaryText = secondaryText;
        if (this.ready) {
            this.secondaryTextView.setText(this.secondaryText);
        }

    }

    public final boolean getUseMaxWidth() {
        return this.useMaxWidth;
    }

    /**
     * Stores the flag only; the secondary text's max width is decided once, in the constructor.
     */
    public final void setUseMaxWidth(boolean useMaxWidth) {
        this.useMaxWidth = useMaxWidth;
    }

    public EmptyStateView(Context context, AttributeSet attrs) {
        super(context, attrs, 2132082702);
        // -1 stands for no drawable; the image view is only given a resource when the id differs
        // from it.
        this.drawableResId = -1;
        this.useMaxWidth = true;

        ConversationScreensKt.checkParameterNotNull(context, "context");
        this.setOrientation(1);
        this.setGravity(1);
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.attrsC);
        ConversationScreensKt.requireNotNullConcat(a, "obtainStyledAttributes(...)");

        int primaryTextAppearance;
        int primaryTextColor;
        int secondaryTextAppearance;
        int secondaryTextColor;
        // finally recycles the TypedArray even if reading an attribute throws.
        try {
            this.setDrawableResId(a.getResourceId(2, -1));
            String text = a.getString(0);
            this.setPrimaryText(text);
            text = a.getString(1);
            this.setSecondaryText(text);
            this.useMaxWidth = a.getBoolean(7, true);
            primaryTextAppearance = a.getResourceId(3, -1);
            // Text colours fall back to a theme colour when the attribute is absent; appearances
            // fall back to -1, meaning none is applied.
            primaryTextColor = a.getColor(4, ViewUtils2.getThemeColor(this, 2131100635));
            secondaryTextAppearance = a.getResourceId(5, -1);
            secondaryTextColor = a.getColor(6, ViewUtils2.getThemeColor(this, 2131100635));
        } finally {
            a.recycle();
        }

        this.imageView = new AppCompatImageView(context);
        if (this.drawableResId != -1) {
            this.imageView.setImageResource(this.drawableResId);
        }

        this.addView(this.imageView, createLayoutParams(this, 64, 64));
        this.primaryTextView = new AppCompatTextView(context);
        if (primaryTextAppearance != -1) {
            this.primaryTextView.setTextAppearance(primaryTextAppearance);
        }

        float textWidthDp = 228;
        // The colour is set after the text appearance so an explicit colour wins over any colour
        // in the appearance.
        this.primaryTextView.setTextColor(primaryTextColor);
        // Primary text is always capped at 228 dp of width; the secondary text gets the same cap
        // only when useMaxWidth is true, and at most four lines.
        this.primaryTextView.setMaxWidth((int)(textWidthDp * this.primaryTextView.getResources().getDisplayMetrics().density));
        this.primaryTextView.setGravity(17);
        this.primaryTextView.setText(this.primaryText);
        this.addView(this.primaryTextView, createLayoutParams(this, 16, 16));
        this.secondaryTextView = new AppCompatTextView(context);
        if (secondaryTextAppearance != -1) {
            this.secondaryTextView.setTextAppearance(secondaryTextAppearance);
        }

        this.secondaryTextView.setTextColor(secondaryTextColor);
        this.secondaryTextView.setGravity(17);
        this.secondaryTextView.setText(this.secondaryText);
        if (this.useMaxWidth) {
            this.secondaryTextView.setMaxWidth((int)(textWidthDp * this.secondaryTextView.getResources().getDisplayMetrics().density));
        }

        this.secondaryTextView.setMaxLines(4);
        this.addView(this.secondaryTextView, createLayoutParams(this, 16, 16));
        this.ready = true;
    }
}
