/*
 * A focusable dropdown that shows a scrolling list of users under an anchor view. The list,
 * adapter and layout manager are wired once at construction; callers pass users to setData and
 * call show, and each setData call replaces the adapter's data.
 */
package com.atlassian.android.confluence.core.feature.viewpage.metadata.ui.footer.popup

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.confluence.core.common.internal.account.model.User
import com.atlassian.android.confluence.core.feature.viewpage.R

internal class UserPopupWindow(context: Context) : PopupWindow(context) {

    private val recyclerView: RecyclerView = UserPopupRecyclerView(context)
    private val adapter = UserPopupAdapter()

    init {
        // Lets the popup take focus, so it receives key events such as back.
        isFocusable = true
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Draws the border line behind the list.
        setBackgroundDrawable(context.getDrawable(R.drawable.border_line))

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter

        contentView = recyclerView
    }

    fun setData(data: List<User>) {
        adapter.setData(data)
    }

    fun show(anchorView: View) {
        // Places the popup below the anchor, lined up with its left edge.
        showAsDropDown(anchorView)
    }
}
