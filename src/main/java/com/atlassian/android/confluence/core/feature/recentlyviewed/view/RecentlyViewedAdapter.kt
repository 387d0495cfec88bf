/*
 * Groups recently viewed pages under date headings and sends every row's clicks out through one
 * relay. It overrides the heading base adapter. sectionSpecs supplies five date buckets and their
 * headings, createView makes rows, and bindView fills them. onCreateViewHolder subscribes each new
 * row's clicks to clickEvents and keeps the subscription in a shared composite, which
 * onDetachedFromRecyclerView clears.
 */
package com.atlassian.android.confluence.core.feature.recentlyviewed.view

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.atlassian.android.confluence.core.R
import com.atlassian.android.confluence.core.common.ui.base.list.adapter.heading.HeadingAdapter
import com.atlassian.android.confluence.core.common.ui.base.list.adapter.heading.HeadingAdapter.HeadingViewHolder
import com.atlassian.android.confluence.core.common.ui.base.list.adapter.heading.SectionSpec
import com.atlassian.android.confluence.core.common.util.crashDuringDev
import com.atlassian.android.confluence.core.common.util.view.isFromLastMonthTillToday
import com.atlassian.android.confluence.core.common.util.view.isFromLastWeekTillToday
import com.atlassian.android.confluence.core.common.util.view.isFromYesterdayTillToday
import com.atlassian.android.confluence.core.common.util.view.isMoreThanAMonthOld
import com.atlassian.android.confluence.core.common.util.view.isToday
import com.atlassian.android.confluence.core.feature.recentlyviewed.data.models.RecentlyViewedPageMetadata
import com.jakewharton.rxbinding3.view.detaches
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

import org.joda.time.LocalDate

class RecentlyViewedAdapter(private val context: Context) :
    HeadingAdapter<RecentlyViewedPageMetadata, RecentlyViewedItemView>() {

    /**
     * Consumers subscribe once here rather than to each row; errors from a row go to
     * crashDuringDev, not into this relay.
     */
    val clickEvents: PublishRelay<RecentPageOpenEvent> = PublishRelay.create()

    /**
     * Holds the click subscriptions made in onCreateViewHolder; it is cleared rather than
     * disposed, so it can accept new ones if the adapter is attached again.
     */
    private val detachFromRecyclerViewCompositeDisposable = CompositeDisposable()

    override val sectionSpecs: List<SectionSpec<RecentlyViewedPageMetadata>>
        get() {
            // Taken once per read of sectionSpecs so all five predicates compare against the same
            // date, and the buckets follow the current day each time they are read.
            val today = LocalDate.now()
            // Headings are picked by enum ordinal, so this array must list them in the order
            // RecentsSectionType declares its constants.
            val recentsHeadings = context.resources.getStringArray(R.array.recently_viewed_headings)

            val res = listOf<SectionSpec<RecentlyViewedPageMetadata>>(
                SectionSpec(RecentsSectionType.TODAY.name,
                            { pageMetadata -> pageMetadata.lastSeen.isToday(today) },
                            recentsHeadings[RecentsSectionType.TODAY.ordinal]),
                SectionSpec(RecentsSectionType.YESTERDAY.name,
                            { pageMetadata -> pageMetadata.lastSeen.isFromYesterdayTillToday(today) },
                            recentsHeadings[RecentsSectionType.YESTERDAY.ordinal]),
                SectionSpec(RecentsSectionType.THIS_WEEK.name,
                            { pageMetadata -> pageMetadata.lastSeen.isFromLastWeekTillToday(today) },
                            recentsHeadings[RecentsSectionType.THIS_WEEK.ordinal]),
                SectionSpec(RecentsSectionType.THIS_MONTH.name,
                            { pageMetadata -> pageMetadata.lastSeen.isFromLastMonthTillToday(today) },
                            recentsHeadings[RecentsSectionType.THIS_MONTH.ordinal]),
                SectionSpec(RecentsSectionType.MORE_THAN_A_MONTH_AGO.name,
                            { pageMetadata -> pageMetadata.lastSeen.isMoreThanAMonthOld(today) },
                            recentsHeadings[RecentsSectionType.MORE_THAN_A_MONTH_AGO.ordinal]))

            return res
        }

    override fun createView(parent: ViewGroup): RecentlyViewedItemView = RecentlyViewedItemView(parent.context)

    // The row's clicks are taken once its holder is made: the holder sets its own click listener,
    // which would replace the row's.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeadingViewHolder<RecentlyViewedPageMetadata> {
        val holder = super.onCreateViewHolder(parent, viewType)
        // A holder whose view is not a RecentlyViewedItemView is returned without any click
        // subscription.
        val view = holder.itemView as? RecentlyViewedItemView ?: return holder

        val attachEvents = view.clicks
            .takeUntil(parent.detaches())
            .subscribe(clickEvents, crashDuringDev())

        // Kept so onDetachedFromRecyclerView can cancel any subscriptions still open.
        detachFromRecyclerViewCompositeDisposable += attachEvents

        return holder
    }

    override fun bindView(
        view: RecentlyViewedItemView,
        item: RecentlyViewedPageMetadata,
        position: Int
    ) {
        view.bind(item, position)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Disposes every subscription added so far while leaving the composite usable.
        detachFromRecyclerViewCompositeDisposable.clear()
    }
}
