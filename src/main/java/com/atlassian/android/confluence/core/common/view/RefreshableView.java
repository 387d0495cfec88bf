/*
 * Declares a single no-argument refresh() callback for views to implement.
 */
package com.atlassian.android.confluence.core.common.view;

public interface RefreshableView {
    void refresh();
}
