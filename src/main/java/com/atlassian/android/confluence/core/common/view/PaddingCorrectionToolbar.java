/*
 * Keeps the bottom padding the toolbar had once the base constructor finished. It writes that
 * value back at the start of every measure pass, so later changes to it are undone before the size
 * is worked out.
 */
package com.atlassian.android.confluence.core.common.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

import com.atlassian.android.confluence.core.base.R;

/**
 * A [Toolbar] that restores its original bottom padding before every measure pass,
 * so the padding set at construction time is kept.
 */
public class PaddingCorrectionToolbar extends Toolbar {

    private final int originalPaddingBottom;

    public PaddingCorrectionToolbar(Context context) {
        this(context, null);
    }

    public PaddingCorrectionToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.toolbarStyle);
    }

    public PaddingCorrectionToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Read after super so that padding from XML attributes and the style is included.
        originalPaddingBottom = getPaddingBottom();
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), originalPaddingBottom);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }
}
