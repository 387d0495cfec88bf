/*
 * Shows one starred page as a card with its title, a bottom line built from space and author
 * names, the author's avatar and a save button, and turns taps into events on two relays. bind
 * only stores the item and its row and fills the views. Click subscriptions are built in
 * onAttachedToWindow from the stored item and cleared in onDetachedFromWindow. So a card emits
 * events only if bind ran before it was attached.
 */
package com.atlassian.android.confluence.core.feature.starred.view

import android.content.Context
import android.view.View
import com.atlassian.android.confluence.core.base.R
import com.atlassian.android.confluence.core.base.databinding.ViewContentCardBinding
import com.atlassian.android.confluence.core.common.external.rxjava.throttleClicks
import com.atlassian.android.confluence.core.common.util.crashDuringDev
import com.atlassian.android.confluence.core.common.util.dimenPixelSizeFor
import com.atlassian.android.confluence.core.common.view.ContentView
import com.atlassian.android.confluence.core.feature.starred.data.model.StarredPageMetadata
import com.atlassian.android.confluence.core.feature.starred.data.model.toOpenEvent
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.detaches
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

class StarredItemView(context: Context) : ContentView(context) {
    /**
     * Emits an open event carrying the row position. StarredPagesAdapter forwards it to its own
     * relay.
     */
    val pageOpenClick = PublishRelay.create<StarredPageOpenEvent>()
    val unStarClick = PublishRelay.create<UnStarEvent>()

    /**
     * Looks up the card's child views on this view itself, so they must already exist when the
     * view is constructed.
     */
    private val binding = ViewContentCardBinding.bind(this)
    private var clickCompositeDisposable = CompositeDisposable()
    private val paddingVertical by dimenPixelSizeFor(R.dimen.list_item_padding_vertical)
    private val paddingHorizontal by dimenPixelSizeFor(R.dimen.list_item_padding_horizontal)

    /**
     * Both the row and the item are kept for onAttachedToWindow to build listeners. The item stays
     * null until the first bind, and while it is null no listeners attach.
     */
    private var position = 0
    private var boundStarredPageMetadata: StarredPageMetadata? = null

    fun bind(starredPageMetadata: StarredPageMetadata, position: Int) {
        this.position = position
        boundStarredPageMetadata = starredPageMetadata
        binding.titleTv.text = starredPageMetadata.title
        binding.bottomTv.text = getBottomText(
                starredPageMetadata.spaceName,
                starredPageMetadata.authorDisplayName
        )

        binding.authorIv.setUserAvatar(starredPageMetadata.authorPicUrl)

        // Every bound item gets the saved icon and the unsave description, so a tap on this button
        // is always read as an unstar.
        binding.saveBtn.visibility = View.VISIBLE
        binding.saveBtn.setImageResource(R.drawable.ic_save_saved)
        binding.saveBtn.contentDescription = context.getString(R.string.action_unsave)
        // Right padding is set to zero, so the save button sits against the card's edge.
        setPadding(paddingHorizontal, paddingVertical, 0, paddingVertical)
    }

    private fun attachOnClickListener(
        savedPageMetadata: StarredPageMetadata,
        position: Int
    ) {
        // Unstar taps stop when the button detaches. Unlike the card tap below, they are not
        // throttled.
        clickCompositeDisposable += binding.saveBtn.clicks()
                .takeUntil(binding.saveBtn.detaches())
                .map {
                    UnStarEvent.Tap(savedPageMetadata.id, savedPageMetadata.title)
                }
                .subscribe(unStarClick, crashDuringDev())

        // Card taps are throttled, then the stored row, for example 3, goes into toOpenEvent to
        // build the open event.
        clickCompositeDisposable += clicks()
                .takeUntil(detaches())
                .throttleClicks()
                .map { position }
                .map { savedPageMetadata.toOpenEvent(it) }
                .subscribe(pageOpenClick, crashDuringDev())
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Listeners use the item from the latest bind before attachment.
        boundStarredPageMetadata?.let { attachOnClickListener(it, position) }
    }

    override fun onDetachedFromWindow() {
        // clear disposes the current subscriptions but keeps the container usable, so the next
        // attach can add new ones.
        clickCompositeDisposable.clear()
        super.onDetachedFromWindow()
    }
}
