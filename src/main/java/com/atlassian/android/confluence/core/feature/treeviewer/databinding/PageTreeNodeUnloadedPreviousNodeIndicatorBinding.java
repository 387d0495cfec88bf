/*
 * Wraps a layout whose only bound view is its FrameLayout root, used as a placeholder row in the
 * page tree. Both inflate overloads funnel into bind, which only null-checks and casts the root.
 */
package com.atlassian.android.confluence.core.feature.treeviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.confluence.core.feature.treeviewer.R;

/**
 * An item on the page tree view indicating that the previous page tree node isn't loaded.
 */
public final class PageTreeNodeUnloadedPreviousNodeIndicatorBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private PageTreeNodeUnloadedPreviousNodeIndicatorBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PageTreeNodeUnloadedPreviousNodeIndicatorBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PageTreeNodeUnloadedPreviousNodeIndicatorBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attachToRoot is false lets the root take layout params from parent
        // without being added. addView below attaches it only on request, and parent must then be
        // non-null.
        View root = inflater.inflate(R.layout.page_tree_node_unloaded_previous_node_indicator, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PageTreeNodeUnloadedPreviousNodeIndicatorBinding bind(@NonNull View rootView) {
        // Without this check a null root would pass through the cast and yield a binding holding
        // null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view is not a FrameLayout. There are no children to
        // look up, so no missing-id error can occur.
        return new PageTreeNodeUnloadedPreviousNodeIndicatorBinding((FrameLayout) rootView);
    }
}
