/*
 * Contract for reading a page's server id and whether one exists yet.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor.di

interface RemotePageIdProvider {
    val remotePageId: Long
    val hasRemotePageId: Boolean
}
