/*
 * Draws one saved-page row and reports taps on it as events on two relays. bind only records the
 * page and its position and fills the views. The tap subscriptions are built in onAttachedToWindow
 * from whatever was last bound and are cleared in onDetachedFromWindow, so a row that was never
 * bound emits nothing. Save-button taps become UnSaveEvent.Tap values on unSaveClick, and row taps
 * become open events carrying the row position on savedPageOpenClick.
 */
package com.atlassian.android.confluence.core.feature.saves.view

import android.content.Context
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import com.atlassian.android.confluence.core.base.R
import com.atlassian.android.confluence.core.common.external.rxjava.throttleClicks
import com.atlassian.android.confluence.core.common.util.crashDuringDev
import com.atlassian.android.confluence.core.common.util.dimenPixelSizeFor
import com.atlassian.android.confluence.core.common.view.ContentView
import com.atlassian.android.confluence.core.feature.saves.data.models.SavedPageMetadata
import com.atlassian.android.confluence.core.feature.saves.data.models.toOpenEvent
import com.atlassian.mobilekit.module.atlaskit.components.AvatarView
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.detaches
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

class SavedItemView(context: Context) : ContentView(context) {
    val savedPageOpenClick: PublishRelay<SavedPageOpenEvent> = PublishRelay.create()
    val unSaveClick: PublishRelay<UnSaveEvent> = PublishRelay.create()

    private val paddingVertical by dimenPixelSizeFor(R.dimen.list_item_padding_vertical)
    private val paddingHorizontal by dimenPixelSizeFor(R.dimen.list_item_padding_horizontal)

    /**
     * Null until the first bind, and onAttachedToWindow skips wiring clicks while it is null.
     */
    private var boundSavedPageMetadata: SavedPageMetadata? = null
    private var position: Int = 0

    private val clickCompositeDisposable = CompositeDisposable()

    fun bind(
        savedPageMetadata: SavedPageMetadata,
        position: Int
    ) {
        this.position = position
        boundSavedPageMetadata = savedPageMetadata

        findViewById<TextView>(R.id.title_tv).text = savedPageMetadata.title

        findViewById<TextView>(R.id.bottom_tv).text = getBottomText(savedPageMetadata.spaceName,
                savedPageMetadata.authorDisplayName)

        findViewById<AvatarView>(R.id.author_iv).setUserAvatarUrl(savedPageMetadata.authorPicUrl)

        // Right padding is zero, unlike the other three sides.
        setPadding(paddingHorizontal, paddingVertical, 0, paddingVertical)

        // The button always shows the saved state here, so tapping it means unsave.
        findViewById<ImageButton>(R.id.save_btn).visibility = View.VISIBLE
        findViewById<ImageButton>(R.id.save_btn).setImageResource(R.drawable.ic_save_saved)
        findViewById<ImageButton>(R.id.save_btn).contentDescription = context.getString(R.string.action_unsave)
    }

    private fun attachOnClickListener(savedPageMetadata: SavedPageMetadata, position: Int) {
        // takeUntil also ends this stream when the button leaves the window, on top of the clear
        // in onDetachedFromWindow.
        clickCompositeDisposable += findViewById<View>(R.id.save_btn).clicks()
                .takeUntil(findViewById<View>(R.id.save_btn).detaches())
                .map { UnSaveEvent.Tap(savedPageMetadata.id, savedPageMetadata.title) }
                .subscribe(unSaveClick, crashDuringDev())
        // Row taps are throttled to drop rapid repeats, and the position captured at attach time
        // becomes the event's row.
        clickCompositeDisposable += clicks()
                .takeUntil(this.detaches())
                .throttleClicks()
                .map { position }
                .map { savedPageMetadata.toOpenEvent(it) }
                .subscribe(savedPageOpenClick, crashDuringDev())
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        boundSavedPageMetadata?.let { attachOnClickListener(it, position) }
    }

    override fun onDetachedFromWindow() {
        // Clearing rather than disposing keeps the container usable, so the next attach can add
        // fresh subscriptions.
        clickCompositeDisposable.clear()
        super.onDetachedFromWindow()
    }
}
