package com.atlassian.android.confluence.paging.connector

/**
 * User inputs to the Paging Contract
 */
sealed class PagingUserEvents {
    // Request refresh of the content
    object RefreshRequested : PagingUserEvents() {
        /**
         * Returns the simple class name, so logs show the event name instead of the default object
         * hash.
         */
        override fun toString() = PagingUserEvents.RefreshRequested::class.java.simpleName
    }

    // Source body cursor reached to bottom of the list
    object BottomOfListReached : PagingUserEvents() {
        override fun toString() = PagingUserEvents.BottomOfListReached::class.java.simpleName
    }

    /**
     * User retried refreshing/loading more data because of error in previous operation(s)
     */
    object RetryRequested : PagingUserEvents() {
        override fun toString() = PagingUserEvents.RetryRequested::class.java.simpleName
    }
}
