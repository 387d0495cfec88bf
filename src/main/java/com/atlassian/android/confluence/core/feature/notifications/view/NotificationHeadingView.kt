/*
 * Heading row for one notification date section. bind() stores the section and shows its title.
 * clearClicked() emits that stored section on each tap of the clear label. bind() must therefore
 * run before any tap, or the stream throws IllegalArgumentException.
 */
package com.atlassian.android.confluence.core.feature.notifications.view

import android.content.Context
import android.view.View
import android.widget.TextView
import com.atlassian.android.confluence.core.R
import com.atlassian.android.confluence.core.common.view.ContentHeadingView
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable

class NotificationHeadingView(context: Context) : ContentHeadingView(context) {

    private val headings = context.resources.getStringArray(R.array.recently_viewed_headings)
    private val clearTv = findViewById<TextView>(R.id.clear_tv)
    private var notificationSection: NotificationSection? = null

    fun bind(data: NotificationListHeading) {
        notificationSection = data.section
        // Titles are picked by the section type's ordinal, so the string array must follow the
        // enum order, with TODAY at index 0.
        findViewById<TextView>(R.id.heading_tv).text = headings[data.section.type.ordinal]
        clearTv.visibility = View.VISIBLE
    }

    fun clearClicked(): Observable<NotificationSection> = clearTv.clicks().map { notificationSection ?: throw IllegalArgumentException("NotificationSection is null, this must be set in bind()") }
}
