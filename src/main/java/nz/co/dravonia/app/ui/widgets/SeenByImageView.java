/*
 * Draws a row of up to five circular avatars from right to left, plus a sixth "+" circle when
 * there are more entries, or a placeholder icon when the list is empty. setEntries stores the
 * AvatarModel list, starts a Glide load into a SeenByImageTarget for each entry with a non-blank
 * label, then redraws. drawEntry paints one avatar either from its drawable, scaled to cover a
 * clipped circle, or as a coloured circle with centred text, and draws a ring over both. onMeasure
 * asks for the size dimension plus padding in each direction.
 */
package nz.co.dravonia.app.ui.widgets;

import androidx.core.content.ContextCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import timber.log.Timber;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.bumptech.glide.signature.ObjectKey;

import app.ui.profile2.AvatarModel;
import app.ui.profile2.SeenByImageTarget;

import java.util.List;
import java.util.Objects;

public final class SeenByImageView extends AppCompatImageView {
    public final int[] colors;
    public final int fillColor;
    public final VectorDrawableCompat placeholderIcon;
    /**
     * Raw List of AvatarModel items; onDraw casts each element before passing it to drawEntry.
     */
    public List entries;
    public final Path clipPath;
    public final Paint strokePaint;
    /**
     * Reused for the overflow circle; its text is set to "+" on each draw.
     */
    public final AvatarModel overflowEntry;
    public final int size;
    public final int padding;
    public final float textSize;
    public final Paint textPaint;
    public final Paint fillPaint;

    public SeenByImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.overflowEntry = new AvatarModel("", null, null, 14);
        this.entries = CollectionsKt.emptyList();
        // The text size is an integer resource multiplied by the screen density, giving pixels.
        this.textSize = (float)this.getContext().getResources().getInteger(2131427408) * this.getResources().getDisplayMetrics().density;
        float density = this.getResources().getDisplayMetrics().density;
        float density2 = this.getResources().getDisplayMetrics().density;
        Paint textP = new Paint(1);
        textP.setColor(-7829368);
        textP.setTextSize(this.textSize);
        this.textPaint = textP;
        Paint strokeP = new Paint();
        Context ctx = this.getContext();
        int strokeColor = ContextCompat.getColor(ctx, 2131100647);
        strokeP.setColor(strokeColor);
        // The stroke width is 5 raw pixels and is not scaled by density.
        strokeP.setStrokeWidth(5.0F);
        strokeP.setStyle(Paint.Style.STROKE);
        strokeP.setAntiAlias(true);
        this.strokePaint = strokeP;
        Paint fillP = new Paint(1);
        fillP.setStyle(Paint.Style.FILL_AND_STROKE);
        this.fillPaint = fillP;
        // Colour table that drawEntry indexes with AvatarModel.resourceId.
        int[] markerColors = this.getResources().getIntArray(2130903040);
        this.colors = markerColors;
        this.size = this.getResources().getDimensionPixelSize(2131166366);
        this.clipPath = new Path();
        VectorDrawableCompat icon = VectorDrawableCompat.create(this.getResources(), 2131231133, null);
        Objects.requireNonNull(icon);
        this.placeholderIcon = icon;
        icon.setTint(ContextCompat.getColor(this.getContext(), 2131100654));
        this.fillColor = ContextCompat.getColor(this.getContext(), 2131099739);
        this.padding = this.getResources().getDimensionPixelOffset(2131165296);
    }

    /**
     * x and y are the circle centre. save and restore keep the clip inside the drawable branch.
     */
    public final void drawEntry(Canvas canvas, float x, float y, float radius, AvatarModel entry) {
        String message = "drawEntry: " + (entry.drawable == null) + " " + entry.label;
        Timber.Forest.d(message, new Object[0]);
        Drawable drawable = entry.drawable;
        if (drawable != null) {
            Objects.requireNonNull(drawable);
            canvas.save();
            Paint fill = this.fillPaint;
            fill.setColor(this.fillColor);
            canvas.drawCircle(x, y, radius, fill);
            Path path = this.clipPath;
            path.reset();
            path.addCircle(x, y, radius, Path.Direction.CW);
            canvas.clipPath(path);
            // Scale the drawable so that it covers the whole circle, centred on it
            float diameter = 2.0F * radius;
            // Keeping the smaller ratio makes the shorter side equal the diameter. Example: a
            // 200x100 drawable in a circle of radius 25 (diameter 50) gives ratios 4 and 2, so 2
            // is kept and the image becomes 100x50. dx is then 25 and dy 0, the bounds overhang 25
            // px on each side, and the clip trims the overhang.
            float scale = drawable.getMinimumWidth() / diameter;
            float heightScale = drawable.getMinimumHeight() / diameter;
            if (scale > heightScale) {
                scale = heightScale;
            }

            int scaledWidth = (int) (drawable.getMinimumWidth() / scale);
            int scaledHeight = (int) (drawable.getMinimumHeight() / scale);
            int diameterPx = (int) diameter;
            int dx = (scaledWidth - diameterPx) / 2;
            int dy = (scaledHeight - diameterPx) / 2;
            drawable.setBounds((int) (x - radius) - dx, (int) (y - radius) - dy, (int) (x + radius) + dx, (int) (y + radius) + dy);
            drawable.draw(canvas);
            canvas.restore();
        } else {
            // Without a drawable, resourceId picks the fill colour from colors and must be a valid
            // index into that array. With no index, only the text and the ring are drawn.
            Number colorIndex = entry.resourceId;
            if (colorIndex != null) {
                int color = colorIndex.intValue();
                Paint fill = this.fillPaint;
                fill.setColor(this.colors[color]);
                canvas.drawCircle(x, y, radius, fill);
                canvas.drawCircle(x, y, radius, this.strokePaint);
            }

            Paint text = this.textPaint;
            float textWidth = text.measureText(entry.text);
            float descent = text.descent();
            // Subtracting half of ascent plus descent centres the glyphs vertically on y.
            float textY = y - (text.ascent() + descent) / 2.0F;
            canvas.drawText(entry.text, x - textWidth / 2.0F, textY, text);
        }

        // The ring is drawn last, so in every case it sits on top of the image or the fill.
        canvas.drawCircle(x, y, radius, this.strokePaint);
    }

    public final List<AvatarModel> getEntries() {
        return this.entries;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = (float)this.getMeasuredWidth();
        float halfHeight = (float)this.getMeasuredHeight() / 2.0F;
        float radius = (float)this.getMeasuredHeight() / 2.0F;
        // With an empty list nothing is drawn unless the ImageView has a drawable set.
        if (this.entries.isEmpty()) {
            Drawable drawable = this.getDrawable();
            if (drawable == null) {
                return;
            }

            canvas.save();
            float centerX = width / 2.0F;
            Paint fill = this.fillPaint;
            fill.setColor(this.fillColor);
            canvas.drawCircle(centerX, halfHeight, radius, fill);
            Path path = this.clipPath;
            path.reset();
            path.addCircle(centerX, halfHeight, radius, Path.Direction.CW);
            canvas.clipPath(path);
            // Uses the same cover scaling as drawEntry, but measured against the whole view. The
            // resulting offsets, inset by padding, set the bounds of the placeholder icon.
            float scale = (float)drawable.getMinimumWidth() / this.getMeasuredWidth();
            float heightScale = (float)drawable.getMinimumHeight() / this.getMeasuredHeight();
            if (scale > heightScale) {
                scale = heightScale;
            }

            int scaledWidth = (int) (drawable.getMinimumWidth() / scale);
            int scaledHeight = (int) (drawable.getMinimumHeight() / scale);
            int dx = (scaledWidth - this.getMeasuredWidth()) / 2;
            int dy = (scaledHeight - this.getMeasuredHeight()) / 2;
            int padding = this.padding;
            this.placeholderIcon.setBounds(padding - dx, padding - dy, this.getMeasuredWidth() + dx - padding, this.getMeasuredHeight() + dy - padding);
            this.placeholderIcon.draw(canvas);
            canvas.restore();
        } else {
            String message = "drawEntries: " + this.entries.size();
            int count = 0;
            Timber.Forest.d(message, new Object[0]);
            // Reapplied before each pass because the same Paint draws the text of every entry.
            this.textPaint.setTextSize(this.textSize);
            // Example: width 300 and height 40 give radius 20. Centres fall at 280, 238, 196, 154
            // and 112, each 2.1 radii left of the one before, and the overflow circle goes at 70.
            float startX = width - radius;
            // At most five avatars, drawn right to left and overlapping
            for (Object item : CollectionsKt.take((Iterable) this.entries, 5)) {
                int next = count + 1;
                if (count < 0) {
                    CollectionsKt.throwIndexOverflow();
                }

                this.drawEntry(canvas, startX - count * radius * (float) 2.1, halfHeight, radius, (AvatarModel) item);
                count = next;
            }

            // Only more than five entries add the "+" circle; exactly five shows no overflow.
            if (this.entries.size() > 5) {
                AvatarModel overflow = this.overflowEntry;
                overflow.text = "+";
                this.drawEntry(canvas, startX - 5 * radius * (float) 2.1, halfHeight, radius, overflow);
            }
        }

    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int horizontal = this.size + this.getPaddingRight() + this.getPaddingLeft();
        // resolveSizeAndState fits each requested size to the parent's measure spec.
        setMeasuredDimension(View.resolveSizeAndState(horizontal, widthMeasureSpec, 1), View.resolveSizeAndState(this.size + this.getPaddingTop() + this.getPaddingBottom(), heightMeasureSpec, 0));
    }

    public final void setEntries(List<AvatarModel> value) {
        this.entries = value;
        for (AvatarModel entry : value) {
            String url = entry.label;
            // Entries with a null or blank label get no load here.
            if (url != null && !StringsKt.isBlank(url)) {
                String label = entry.label;
                // The label serves as both the URL and the cache signature. The result goes to a
                // SeenByImageTarget built for this entry and this view.
                Glide.with(this.getContext()).load(label).signature(new ObjectKey(label)).centerCrop().into(new SeenByImageTarget(entry, this));
            }
        }

        this.invalidate();
    }
}
