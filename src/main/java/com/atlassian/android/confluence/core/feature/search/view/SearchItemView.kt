/*
 * Renders one search result as a card row with a content-type icon, a line giving the container
 * and the time since the last update, a title and an excerpt. Title and excerpt arrive as HTML
 * containing @@@hl@@@ and @@@endhl@@@ markers. convertHighlights strips the HTML, optionally trims
 * the excerpt to start just before its first highlight, then removes the markers and colors the
 * enclosed text.
 */
package com.atlassian.android.confluence.core.feature.search.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import com.atlassian.android.confluence.core.common.external.android.context.themeAttributeColorFor
import com.atlassian.android.confluence.core.common.util.dimenPixelSizeFor
import com.atlassian.android.confluence.core.common.util.getFriendlyFormatTimeSince
import com.atlassian.android.confluence.core.common.util.stringFor
import com.atlassian.android.confluence.core.common.util.android.SystemUtils
import com.atlassian.android.confluence.core.feature.search.R
import com.atlassian.android.confluence.core.feature.search.model.SearchResultModel

internal class SearchItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val paddingVerticalLazy = dimenPixelSizeFor(R.dimen.list_item_padding_vertical)
    private val paddingHorizontalLazy = dimenPixelSizeFor(R.dimen.list_item_padding_horizontal)
    private val highlightColorLazy = themeAttributeColorFor(R.attr.searchHighlightTextColor)
    private val updatedStringLazy = stringFor(R.string.search_last_updated)

    private val paddingVertical: Int
        get() = paddingVerticalLazy.value
    private val paddingHorizontal: Int
        get() = paddingHorizontalLazy.value
    private val highlightColor: Int
        get() = highlightColorLazy.value
    private val updatedString: String
        get() = updatedStringLazy.value

    init {
        LayoutInflater.from(context).inflate(R.layout.view_search_card, this, true)
        isClickable = true
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        setBackgroundResource(SystemUtils.getAttribute(getContext(), R.attr.selectableItemBackground))
    }

    @SuppressLint("SetTextI18n")
    fun bind(searchResult: SearchResultModel) {
        findViewById<AppCompatImageView>(R.id.content_icon_iv)
            ?.apply {
                val resourceId = searchResult.contentType.getContentResourceIcon()
                setImageResource(resourceId)
                visibility = View.VISIBLE
            }

        val friendlyUpdateTime = getFriendlyFormatTimeSince(searchResult.modifiedDate, context, resources)
        // Container name and relative update time are joined with a middle dot by string
        // concatenation, which is why SetTextI18n is suppressed.
        findViewById<TextView>(R.id.middle_tv).text = "${searchResult.containerName}・$updatedString $friendlyUpdateTime"
        findViewById<TextView>(R.id.title_tv).text = convertHighlights(searchResult.title, false)
        findViewById<TextView>(R.id.excerpt_tv).text = convertHighlights(searchResult.subTitle, true)
        setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
    }

    private fun trimExcerpt(source: String): String {
        return when {
            // If the text already starts at a highlight once whitespace is ignored, there is
            // nothing to trim, and the original string is kept with its whitespace.
            source.trim().startsWith("@@@hl@@@") -> source
            else -> {
                TRIM_EXCERPT.matcher(source)
                    .let {
                        when {
                            it.find() -> source.substring(it.start(), source.length)
                            else -> source
                        }
                    }
            }
        }
    }

    @Suppress("DEPRECATION")
    fun convertHighlights(source: String?, trimExcerpt: Boolean): Spanned {
        return Html.fromHtml(source).toString()
            .let { if (trimExcerpt) this.trimExcerpt(it) else it }
            .run {
                val builder = SpannableStringBuilder()
                var currentIndex = 0

                // The lazy inner group pairs each opener with the nearest closer that follows it,
                // so several highlights in one string stay separate. currentIndex marks where
                // plain text resumes.
                EXCERPT_HIGHLIGHT_PATTERN.matcher(this)
                    .apply {
                        while (find()) {
                            // the rest of the string that was not within highlight tags
                            builder.append(this@run.substring(currentIndex, start()))
                            // the string within the highlight tags appended without tags
                            builder.append(group(2))
                            // set color on appended string, prior to adding the rest of the
                            // string to the builder
                            builder.setSpan(
                                ForegroundColorSpan(highlightColor),
                                builder.length - group(2).length,
                                builder.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            // Resume after the closing marker. Because the span is exclusive at
                            // both ends, text appended next does not take the highlight color.
                            currentIndex = end()
                        }
                    }

                // Appends the text after the last highlight, or the whole string when nothing
                // matched.
                builder.append(substring(currentIndex, length))
            }
    }

    /**
     * Maps the content type to an icon. Any other value, null included, gets the default avatar
     * drawable.
     */
    @DrawableRes
    private fun String?.getContentResourceIcon(): Int =
        when (this) {
            BLOG_POST -> R.drawable.blogpost
            PAGE -> R.drawable.page
            else -> R.drawable.ic_user_avatar_default
        }
}
