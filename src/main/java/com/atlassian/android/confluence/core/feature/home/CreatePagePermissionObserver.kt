/*
 * Contract for reading create-page permission either as a current snapshot or as a stream of
 * changes.
 */
package com.atlassian.android.confluence.core.feature.home

import io.reactivex.Observable

interface CreatePagePermissionObserver {

    /**
     * Whether the user has permission to create new pages
     */
    fun hasPermission(): Boolean

    /**
     * Provides an observable view of whether the user has permission to create new pages.
     */
    fun permissionStream(): Observable<Boolean>
}
