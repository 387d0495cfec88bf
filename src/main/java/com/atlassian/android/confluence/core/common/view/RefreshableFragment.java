/*
 * Declares a single no-argument refresh() callback for fragments to implement.
 */
package com.atlassian.android.confluence.core.common.view;

public interface RefreshableFragment {
    void refresh();
}
