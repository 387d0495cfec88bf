/*
 * Renders comment HTML for notification items by running the inherited markup conversion first and
 * then trimming the styled result with excerptOf, so the limit applies to visible text rather than
 * raw markup.
 */
package com.atlassian.android.confluence.core.common.ui.home.content.notification.view

import android.content.Context
import android.text.Spanned
import android.util.AttributeSet
import com.atlassian.android.confluence.core.common.util.excerptOf
import com.atlassian.android.confluence.core.common.view.markup.ConfluenceMarkupView

/**
 * Limit handed to excerptOf; it is measured against the converted Spanned, so HTML tags in the
 * source don't count toward it.
 */
private const val COMMENT_EXCERPT_CHAR_LENGTH = 200

/**
 * Extends the standard Confluence markup support, just shortening the excerpt for notification comments
 */
class NotificationCommentMarkupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConfluenceMarkupView(context, attrs, defStyleAttr) {

    override fun convertFromHtml(text: CharSequence): Spanned {
        // Conversion runs before trimming so a cut can't land inside an unparsed HTML tag.
        val htmlText = super.convertFromHtml(text)
        return htmlText.excerptOf(COMMENT_EXCERPT_CHAR_LENGTH)
    }
}
