package com.atlassian.android.confluence.core.feature.onboarding.valueprop

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator
import com.tbuonomo.viewpagerdotsindicator.OnPageChangeListenerHelper

/**
 * Adds an looping behaviour before onBindViewHolder is called
 * It reports max integer value as the total number of elements and then binds each view holder
 * with the position mapped into the range of the delegate adapter
 * This scrolling way is like a conveyor adding first / last element to the other side. On any side you never reach the end point.
 *
 * The position provide from the wrapped adapter needs to be changed to the position as part of the delegate adapter.
 * Consumers of the adapter get the position value from the ViewHolder's position.
 * You can do this via ViewHolder.getBindingAdapterPosition(). Do not use ViewHolder.getAdapterPosition() which will extract the position from the wrapped Adapter.
 * The positionForLoopingDelegate function will convert the Looping Adapter position back to the associated Delegate Adapter position.
 */

fun <T : RecyclerView.ViewHolder> RecyclerView.Adapter<T>.positionForLoopingDelegate(position: Int): Int {
    // On a LoopingAdapter, the modulus is the delegate's item count rather than Int.MAX_VALUE.
    val actualAdapter = if (this is LoopingAdapter<*>) this.delegateAdapter else this
    // Precedence makes this position - (FIRST_ELEMENT_POSITION % n), then % n, so
    // FIRST_ELEMENT_POSITION maps to 0. With n = 4, FIRST % 4 = 3, so FIRST maps to 0, FIRST + 1
    // to 1 and FIRST - 1 to 3. An itemCount of 0 throws ArithmeticException.
    return (position - LoopingAdapter.FIRST_ELEMENT_POSITION % actualAdapter.itemCount) % actualAdapter.itemCount
}

class LoopingAdapter<T : RecyclerView.ViewHolder>(
    val delegateAdapter: RecyclerView.Adapter<T>
) : RecyclerView.Adapter<T>() {

    /**
     * Zero for an empty delegate, so no position is mapped with a zero divisor.
     */
    override fun getItemCount(): Int {
        return if (delegateAdapter.itemCount > 0) {
            Int.MAX_VALUE
        } else {
            0
        }
    }

    override fun onBindViewHolder(holder: T, position: Int) {
        delegateAdapter.bindViewHolder(holder, positionForLoopingDelegate(position))
    }

    override fun onBindViewHolder(holder: T, position: Int, payloads: MutableList<Any>) {
        delegateAdapter.onBindViewHolder(holder, positionForLoopingDelegate(position), payloads)
    }

    /**
     * View types and ids come from the delegate at the mapped position, so page FIRST + k and page
     * FIRST + k + n share them.
     */
    override fun getItemViewType(position: Int): Int {
        return delegateAdapter.getItemViewType(positionForLoopingDelegate(position))
    }

    override fun getItemId(position: Int): Long {
        return delegateAdapter.getItemId(positionForLoopingDelegate(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): T {
        return delegateAdapter.onCreateViewHolder(parent, viewType)
    }

    override fun setHasStableIds(hasStableIds: Boolean) {
        return delegateAdapter.setHasStableIds(hasStableIds)
    }

    override fun onViewRecycled(holder: T) {
        return delegateAdapter.onViewRecycled(holder)
    }

    override fun unregisterAdapterDataObserver(observer: RecyclerView.AdapterDataObserver) {
        return delegateAdapter.unregisterAdapterDataObserver(observer)
    }

    override fun onViewDetachedFromWindow(holder: T) {
        return delegateAdapter.onViewDetachedFromWindow(holder)
    }

    override fun onFailedToRecycleView(holder: T): Boolean {
        return delegateAdapter.onFailedToRecycleView(holder)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        return delegateAdapter.onAttachedToRecyclerView(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        return delegateAdapter.onDetachedFromRecyclerView(recyclerView)
    }

    /**
     * Observers are registered on the delegate, so its notify calls reach the RecyclerView with
     * delegate positions, not looping ones.
     */
    override fun registerAdapterDataObserver(observer: RecyclerView.AdapterDataObserver) {
        return delegateAdapter.registerAdapterDataObserver(observer)
    }

    override fun onViewAttachedToWindow(holder: T) {
        return delegateAdapter.onViewAttachedToWindow(holder)
    }

    companion object {
        /**
         * 1073741823: starting here leaves about a billion pages to scroll in either direction.
         */
        const val FIRST_ELEMENT_POSITION = Integer.MAX_VALUE / 2
    }
}

//  The position of viewPager2InfiniteAdapter should starts in the middle
//
// Ex.: pagerAdapter of a list of 4 elements with totalCount 8
//
//      position  0 % 4 -> 0 == curPage
//      position  1 % 4 -> 1
//      position  2 % 4 -> 2
//      position  3 % 4 -> 3
// currentPage position  4 % 4 -> 0
//      position  5 % 4 -> 1
//      position  6 % 4 -> 2
//      position  7 % 4 -> 3
fun <T : RecyclerView.ViewHolder> ViewPager2.setupLoopingAdapter(
    delegateAdapter: RecyclerView.Adapter<T>
): LoopingAdapter<T> {
    return LoopingAdapter(delegateAdapter).also { loopAdapter ->
        this.adapter = loopAdapter
        // Jump without animation; a smooth scroll would run through every page in between.
        this.setCurrentItem(LoopingAdapter.FIRST_ELEMENT_POSITION, false)
    }
}

fun BaseDotsIndicator.setViewPager2ForLoopingAdapter(viewPager2: ViewPager2, adapter: LoopingAdapter<*>) {
    // Currently we prevent interaction on the dots indicator
    dotsClickable = false
    // This installs the library's default pager. The pager below replaces it so the dots follow
    // delegate positions.
    setViewPager2(viewPager2)
    // Customization starts here
    val delegateAdapter = adapter.delegateAdapter
    pager = object : BaseDotsIndicator.Pager {

        var onPageChangeCallback: ViewPager2.OnPageChangeCallback? = null

        // The dot count is the delegate's size, not Int.MAX_VALUE.
        override val count: Int
            get() = delegateAdapter.itemCount

        override val currentItem: Int
            get() = adapter.positionForLoopingDelegate(viewPager2.currentItem)

        override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
            // Dots are set non-clickable above, and any call still fails here.
            throw UnsupportedOperationException("Clicking is not supported")
        }

        override fun addOnPageChangeListener(onPageChangeListenerHelper: OnPageChangeListenerHelper) {
            onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    // Looping positions are mapped into the delegate's range before they reach the
                    // indicator, so the highlighted dot matches the shown item.
                    adapter.positionForLoopingDelegate(position).let { adapterPosition ->
                        super.onPageScrolled(adapterPosition, positionOffset, positionOffsetPixels)
                        onPageChangeListenerHelper.onPageScrolled(adapterPosition, positionOffset)
                    }
                }
            }.also {
                viewPager2.registerOnPageChangeCallback(it)
            }
        }

        override fun removeOnPageChangeListener() {
            onPageChangeCallback?.let { viewPager2.unregisterOnPageChangeCallback(it) }
        }

        override val isNotEmpty: Boolean
            get() = delegateAdapter.itemCount > 0

        override val isEmpty: Boolean
            get() = delegateAdapter.itemCount == 0
    }
}
