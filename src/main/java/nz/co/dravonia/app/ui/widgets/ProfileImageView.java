/*
 * Draws a circular profile picture for a ProfileDetails and can draw a removal icon over it. When
 * the details have no image URL, onDraw paints a filled circle with the first letters of the first
 * and last names. Otherwise it starts a Glide circle-crop load into this view whenever loadedUrl
 * differs from the URL. setDetails turns blank URLs into null and clears loadedUrl when the
 * details change. onAttachedToWindow also clears it, so the next draw requests the image again
 * after detach has cleared the Glide request.
 */
package nz.co.dravonia.app.ui.widgets;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;

import androidx.core.content.ContextCompat;

import app.inject.StyleableAttrs;

import app.screens.ResourceProvider;

import app.ui.profile2.ProfileDetails;
import app.ui.profile2.ProfileImageLoadListener;


import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;

import java.util.Objects;

import nz.co.dravonia.app.infrastructure.utils.ViewUtils2;

public final class ProfileImageView extends AppCompatImageView {
    public boolean removable;
    /**
     * URL for which the current image counts as loaded; null makes onDraw request the image.
     */
    public String loadedUrl;
    public final Path clipPath;
    public ProfileDetails details;
    public final Paint textPaint;
    /**
     * Resolved on first use by getRemoveIconDimen and cached after that.
     */
    public final Lazy removeIconDimen;
    public final Paint circlePaint;
    public boolean doNotDisturb;

    /**
     * defStyleAttr is accepted, but 0 is passed to the superclass.
     */
    public ProfileImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, 0);
        this.removeIconDimen = LazyKt.lazy(new ResourceProvider(context, 5));
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, StyleableAttrs.attrsF);
        // removable is the only value taken from the XML attributes.
        this.removable = obtainStyledAttributes.getBoolean(0, false);
        float scaleDensity = this.getResources().getDisplayMetrics().density;
        int[] values = this.getResources().getIntArray(2130903040);
        Paint p = new Paint(1);
        p.setStyle(Paint.Style.FILL_AND_STROKE);
        this.circlePaint = p;
        Paint textP = new Paint(1);
        textP.setColor(-1);
        this.textPaint = textP;
        this.clipPath = new Path();
        obtainStyledAttributes.recycle();
    }

    /**
     * Unboxes the lazily computed value, which must be a Number or the cast fails.
     */
    private final int getRemoveIconDimen() {
        Object dimen = this.removeIconDimen.getValue();
        return ((Number) dimen).intValue();
    }

    public ProfileImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public final void clearImage() {
        // With details cleared, the next draw neither paints initials nor starts a load. The Glide
        // clear then drops any request aimed at this view.
        this.setDetails(null);
        RequestManager requestManager = Glide.with(this.getContext().getApplicationContext());
        requestManager.clear(this);
    }

    public final ProfileDetails getDetails() {
        return this.details;
    }

    public final boolean getDoNotDisturb() {
        return this.doNotDisturb;
    }

    public final boolean getRemovable() {
        return this.removable;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The reset happens only when a URL is set, which avoids an extra invalidate on attach.
        if (this.loadedUrl != null) {
            this.loadedUrl = null;
            this.invalidate();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Uses the application context, as the loads started in onDraw do, so the same request
        // manager clears them.
        RequestManager requestManager = Glide.with(this.getContext().getApplicationContext());
        requestManager.clear(this);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no details and neither flag set, only the superclass drawing happens.
        if (this.details != null || this.removable || this.doNotDisturb) {
            this.clipPath.reset();
            // The measured size gives the centre. The circle radius is half the height, so a view
            // wider than it is tall leaves empty space at the sides.
            float halfWidth = (float)this.getMeasuredWidth() / 2.0F;
            float halfHeight = (float)this.getMeasuredHeight() / 2.0F;
            ProfileDetails details = this.details;
            if (details != null) {
                String url = details.profileImageUrl;
                if (url == null) {
                    // No image: draw a filled circle with the initials
                    Object lastInitial = "";
                    String firstName = details.firstName;
                    Object firstInitial;
                    if (firstName == null || (firstInitial = StringsKt.firstOrNull(firstName)) == null) {
                        firstInitial = "";
                    }
                    ProfileDetails current = this.details;
                    if (current != null) {
                        String lastName = current.lastName;
                        if (lastName != null) {
                            Character firstCharOrNull = StringsKt.firstOrNull(lastName);
                            if (firstCharOrNull != null) {
                                lastInitial = firstCharOrNull;
                            }
                        }
                    }

                    // Example: first name "Ana" and last name "Lee" give "AL". A missing or empty
                    // name adds nothing, so the text can be one letter or empty.
                    String initials = "" + firstInitial + lastInitial;
                    Paint circle = this.circlePaint;
                    circle.setColor(ViewUtils2.getThemeColor(this, 2131099836));
                    canvas.drawCircle(halfWidth, halfHeight, halfHeight, circle);
                    Paint text = this.textPaint;
                    float textX = halfWidth - text.measureText(initials) / 2.0F;
                    float descent = text.descent();
                    // This centres the text on the baseline. Ascent is negative, so with ascent
                    // -30 and descent 8 the baseline sits 11 px below the centre and the glyphs
                    // straddle it.
                    canvas.drawText(initials, textX, halfHeight - (text.ascent() + descent) / 2.0F, text);
                } else if (!Objects.equals(this.loadedUrl, url)) {
                    Context context = this.getContext();
                    SharedPreferences prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", 0);
                    // The stored int is added to the cache signature, so changing it makes Glide
                    // treat the same URL as a new image instead of reusing the cached one.
                    int imageId = prefs.getInt("ProfileImageKey", 0);
                    ProfileImageLoadListener listener = new ProfileImageLoadListener(url, this);
                    ObjectKey key = new ObjectKey(url + imageId);
                    Glide.with(this.getContext().getApplicationContext()).load(url).apply(new RequestOptions().circleCrop()).listener((RequestListener<Drawable>) listener).signature(key).into(this);
                }
            }

            if (this.removable) {
                // Integer division: a 60 px dimension puts the icon's left edge 10 px right of
                // centre. Its top edge is at the vertical centre, so the icon sits in the lower
                // right.
                float iconX = halfWidth + this.getRemoveIconDimen() / 6;
                Context context = this.getContext();
                Drawable icon = ContextCompat.getDrawable(context, 2131231258);
                Objects.requireNonNull(icon);
                // The icon is rasterised at its intrinsic size into a fresh bitmap on every draw.
                Bitmap bitmap = Bitmap.createBitmap(icon.getIntrinsicWidth(), icon.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                Canvas bitmapCanvas = new Canvas(bitmap);
                icon.setBounds(0, 0, bitmapCanvas.getWidth(), bitmapCanvas.getHeight());
                icon.draw(bitmapCanvas);
                canvas.drawBitmap(bitmap, iconX, halfHeight, null);
            }

        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Paint text = this.textPaint;
        // Initials are one third of the width, so a 90 px wide view gets 30 px text.
        text.setTextSize(w / 3);
    }

    public final void setDetails(ProfileDetails value) {
        ProfileDetails updated;
        if (value != null) {
            String url = value.profileImageUrl;
            // Blank image URLs are treated as missing
            updated = ProfileDetails.withProfileImageUrl(value, url == null || StringsKt.isBlank(url) ? null : url);
        } else {
            updated = null;
        }

        // Only a change by equals clears loadedUrl and triggers a redraw. An equal value is still
        // stored, so the field holds the latest instance.
        if (!Objects.equals(this.details, updated)) {
            this.details = updated;
            this.loadedUrl = null;
            this.invalidate();
        } else {
            this.details = updated;
        }
    }

    /**
     * These setters do not invalidate; the flags take effect on the next draw.
     */
    public final void setDoNotDisturb(boolean doNotDisturb) {
        this.doNotDisturb = doNotDisturb;
    }

    public final void setRemovable(boolean removable) {
        this.removable = removable;
    }
}
