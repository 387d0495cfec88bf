/*
 * Defines the single event a share-user row can emit: a user being selected.
 */
package com.atlassian.android.confluence.core.feature.viewpage.share.ui

sealed class ShareUserEvent {
    data class UserSelectedEvent(val shareUser: ShareUser) : ShareUserEvent()
}
