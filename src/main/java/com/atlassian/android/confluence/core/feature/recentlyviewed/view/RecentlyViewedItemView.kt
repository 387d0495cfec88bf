/*
 * Shows one recently viewed page through the inherited ContentView bind and turns taps into open
 * events. bind stores the page and its position, and the clicks stream reads both when a tap
 * arrives. Taps that arrive before any bind are logged and dropped.
 */
package com.atlassian.android.confluence.core.feature.recentlyviewed.view

import android.content.Context
import androidx.core.content.ContextCompat
import com.atlassian.android.confluence.core.R
import com.atlassian.android.confluence.core.common.view.ContentView
import com.atlassian.android.confluence.core.feature.recentlyviewed.data.models.RecentlyViewedPageMetadata
import com.atlassian.android.confluence.core.feature.recentlyviewed.data.models.toOpenEvent
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable

/**
 * Lozenge text used for UNKNOWN, so the row shows no lozenge words.
 */
private const val EMPTY = ""
private const val TAG = "RecentlyViewedItemView"

/**
 * A row of the recently viewed list: title, space and author, the author's avatar and a lozenge
 * for drafts and unpublished changes. Taps come out of [clicks] as open events for the bound page.
 */
class RecentlyViewedItemView(context: Context) : ContentView(context) {

    /**
     * Set only by bind; the clicks stream reads it on each tap, so rebinding the row changes which
     * page later taps open.
     */
    private var boundPageMetadata: RecentlyViewedPageMetadata? = null
    private var position = 0

    /**
     * Built once when the view is constructed, so every subscriber shares the same tap source.
     */
    val clicks: Observable<RecentPageOpenEvent> = clicks()
        .filter {
            val bound = boundPageMetadata != null
            if (!bound) Sawyer.safe.w(TAG, "Click on a row with no page bound")
            bound
        }
        .map { requireNotNull(boundPageMetadata).toOpenEvent(position) }

    fun bind(pageMetadata: RecentlyViewedPageMetadata, position: Int) {
        boundPageMetadata = pageMetadata
        this.position = position

        // UNKNOWN carries resource id 0, which is not a valid string resource, so it must not
        // reach getString.
        val lozengeText = when (pageMetadata.lozengeType) {
            RecentlyViewedLozengeType.UNKNOWN -> EMPTY
            else -> context.getString(pageMetadata.lozengeType.textResId)
        }
        bind(
            title = pageMetadata.title,
            left = pageMetadata.spaceName,
            right = pageMetadata.authorName,
            profilePicUrl = pageMetadata.authorPicUrl,
            lozengeText = lozengeText,
            lozengeTextColor = ContextCompat.getColor(context, R.color.recently_viewed_lozenge_text),
            lozengeBackground = R.drawable.recently_viewed_lozenge_background
        )
    }
}
