/*
 * Draws an emoji drawable inline in text, scaled so its height matches the font's
 * ascent-to-descent height while keeping its aspect ratio. getSize reports the scaled width for
 * layout, and draw applies the same scale on the canvas, so layout and drawing agree. Edits are
 * detected by comparing the span's text with the source string it was created from.
 */
package com.atlassian.mobilekit.module.editor.render.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.atlassian.mobilekit.module.renderer.core.CallbackSpan;

public class EmojiSpan extends VerticallyAlignedImageSpan implements NonEditableSpan,
        CallbackSpan, WeightSpan {
    private final String id;
    private final String source;
    private final String fallback;
    private final String shortName;

    public EmojiSpan(Drawable drawable, String source, String id, String fallback, String shortName) {
        super(drawable, source);
        this.id = id;
        this.source = source;
        this.fallback = fallback;
        this.shortName = shortName;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return getScaledBounds(paint).width();
    }

    /**
     * Example: a 40x20 drawable with text height 10 gives scale 2, scaled width 20 and a 20x10
     * rectangle. Fractions are truncated by the int casts.
     */
    private Rect getScaledBounds(Paint paint) {
        Rect drawableBounds = getCachedDrawable().getBounds();
        float textHeight = paint.getFontMetrics().descent - paint.getFontMetrics().ascent;
        float scale = drawableBounds.height() / textHeight;
        float scaledWidth = drawableBounds.width() / scale;
        return new Rect(0, 0, (int)scaledWidth, (int)textHeight);
    }

    @Override
    public boolean hasBeenEdited(CharSequence charSequence) {
        return !source.equals(charSequence.toString());
    }

    @Override
    public void setCallback(Drawable.Callback callback) {
        getCachedDrawable().setCallback(callback);
    }

    public String getId() {
        return id;
    }

    public String getFallback() {
        return fallback;
    }

    public String getShortName() {
        return shortName;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getCachedDrawable();
        Rect emojiBounds = drawable.getBounds();
        Rect adjustedEmojiBounds = getScaledBounds(paint);
        try {
            canvas.save();
            // Ascent is negative, so this moves the origin from the baseline up to the top of the
            // text line before the drawable is drawn at its own bounds.
            canvas.translate(x, y + paint.getFontMetrics().ascent);
            // Same scaling as getScaledBounds: for example, truncated height 10 over drawable
            // height 20 gives 0.5. A zero-height drawable divides by 1 instead.
            float ratio = (adjustedEmojiBounds.height() + 0.f) / (emojiBounds.height() == 0? 1f: emojiBounds.height());
            canvas.scale(ratio, ratio);
            drawable.draw(canvas);
        } finally {
            canvas.restore();
        }
    }

    @Override
    public int getWeight() {
        return 2;
    }
}
