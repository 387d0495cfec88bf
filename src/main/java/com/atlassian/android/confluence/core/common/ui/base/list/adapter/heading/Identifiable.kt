package com.atlassian.android.confluence.core.common.ui.base.list.adapter.heading

/**
 * This interface is used by the HeadingAdapter to uniquely identify items within the adapter
 *
 * Implement this on T
 */
interface Identifiable {

    /**
     * Compared with equals to match rows between updates. It should stay stable and be unique
     * within the list.
     */
    val identifier: Any
}
