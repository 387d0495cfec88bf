/*
 * Declares Completable-returning page actions, adding watch and save operations to the database
 * liking contract it extends.
 */
package com.atlassian.android.confluence.core.feature.viewpage.actions.provider

import com.atlassian.android.confluence.viewpagecomments.viewpage.like.LikeContract
import io.reactivex.Completable

interface PageActionsProvider : LikeContract.DbPageLiker {


    fun watch(pageId: Long): Completable

    fun unwatch(pageId: Long): Completable

    fun save(pageId: Long): Completable

    fun unsave(pageId: Long): Completable

    /**
     * Takes the target saved state as a flag, unlike the paired save and unsave calls.
     */
    fun setIsSaved(pageId: Long, isSaved: Boolean): Completable
}
