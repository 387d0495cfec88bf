/*
 * Lays out a horizontal row of avatar views and, when the list is longer than the limit, a
 * trailing text view with the count of the rest. getDisplayableInformation decides the split, and
 * render rebuilds every child from the stored items on each change to items, avatarSize or
 * maxAvatars. The extra items go to one shared adapter, which the popup list shows when the count
 * is tapped.
 */
package com.atlassian.mobilekit.module.atlaskit.components

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.mobilekit.module.atlaskit.R
import java.util.UUID

/**
 * Splits the avatars into the displayable subset and the extra avatars counted by "extraAvatarCount".
 */
fun List<AvatarGroup.Item>.getDisplayableInformation(maxCount: Int): AvatarDisplayableInfo {
    // Past the limit, one more item moves to the extra list so that the count takes the last slot.
    // For example, 7 items with maxCount 5 give 3 extra and 4 shown, while 5 items show all 5.
    // maxCount must be at least 1, which maxAvatars enforces; with 0 and any items the end index
    // of the first subList goes negative.
    val extraAvatarsToTriggerImageDownloads =
        if (size <= maxCount) 0 else size - maxCount + 1
    val displayableSubSet = subList(0, size - extraAvatarsToTriggerImageDownloads)
    val extraAvatarCount = subList(size - extraAvatarsToTriggerImageDownloads, size)

    return AvatarDisplayableInfo(
        displayableSubSet,
        extraAvatarCount
    )
}

/**
 * A row of user avatars. When there are more items than [maxAvatars], the last slot shows how many are left
 * ("+3"); a tap on it lists them when the tooltip is enabled.
 */
class AvatarGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * One avatar of the group; [uuid] tells items apart when two have the same picture and name.
     */
    data class Item(
        val avatarUrl: String?,
        val displayName: String? = null,
        val uuid: String = UUID.randomUUID().toString()
    )

    var avatarSize: AvatarSize = AvatarSize.SMALL
        set(value) {
            field = value
            extraAvatarsAdapter.setAvatarSize(value)
            render()
        }

    var maxAvatars: Int = DEFAULT_MAX_AVATARS
        set(value) {
            field = value.coerceAtLeast(1)
            render()
        }

    var enableTooltip: Boolean = true

    private var items: List<Item> = emptyList()
    private val extraAvatarsAdapter = ExtraAvatarsAdapter(avatarSize)

    /**
     * This block has to come after items and extraAvatarsAdapter are set up, because the
     * avatarSize and maxAvatars setters it calls use both, and each of those assignments renders
     * again.
     */
    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        context.obtainStyledAttributes(attrs, R.styleable.AvatarGroup, defStyleAttr, 0).apply {
            try {
                avatarSize = AvatarSize.fromXmlAttr(getInt(R.styleable.AvatarGroup_avatarSize, AvatarSize.SMALL.xmlValue))
                maxAvatars = getInt(R.styleable.AvatarGroup_maxAvatars, DEFAULT_MAX_AVATARS)
                enableTooltip = getBoolean(R.styleable.AvatarGroup_enableTooltip, true)
            } finally {
                recycle()
            }
        }
    }

    fun setItems(newItems: List<Item>) {
        // Copies the list so that later changes by the caller can't alter what render splits.
        items = newItems.toList()
        render()
    }

    private fun render() {
        // Clears all children first so that repeated renders don't stack views.
        removeAllViews()
        val info = items.getDisplayableInformation(maxAvatars)
        info.displayableSubset.forEach { item ->
            addView(AvatarView(context).apply {
                size = avatarSize
                setUserAvatar(item.avatarUrl)
            })
        }
        val extraItems = info.extraAvatarCount
        if (extraItems.isNotEmpty()) {
            extraAvatarsAdapter.setData(extraItems)
            addView(TextView(context).apply {
                text = context.getString(R.string.ak_avatar_group_extra_count, extraItems.size)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, avatarSize.textSize())
                val margin = avatarSize.marginSize()
                setPaddingRelative(margin, 0, margin, 0)
                setOnClickListener { showExtraAvatars(it) }
            })
        }
    }

    private fun showExtraAvatars(anchor: View) {
        if (!enableTooltip) {
            // With the tooltip off, the tap is passed on as a click of the whole group.
            performClick()
            return
        }
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = extraAvatarsAdapter
            setBackgroundColor(context.getColor(R.color.N0))
        }
        // The popup reuses the adapter filled by the latest render, so it lists the items behind
        // the count now on screen.
        PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            .showAsDropDown(anchor)
    }

    private companion object {
        const val DEFAULT_MAX_AVATARS = 5
    }
}
