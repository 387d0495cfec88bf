package com.atlassian.mobilekit.module.atlaskit.staging.span;

import android.graphics.RectF;

/**
 * Implemented by spans that report the rectangle they last occupied.
 */
public interface BoundedSpan {
    /** The latest known bounds of the span. */
    RectF getLatestBounds();
}
