/*
 * Subclass of EmptyStateView that adds no behaviour of its own. Its three constructors pass
 * straight to the parent, so it can be built in code or inflated from XML, with or without a
 * default style attribute.
 */
package com.atlassian.android.common.ui.aui;

import android.content.Context;
import android.util.AttributeSet;

import com.atlassian.android.confluence.core.common.internal.view.EmptyStateView;

public class ErrorStateView extends EmptyStateView {

    public ErrorStateView(Context context) {
        super(context);
    }

    public ErrorStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ErrorStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
