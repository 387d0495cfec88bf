/*
 * Models a draft body as either an HTML string or an ADF JSON string. Each form exposes its raw
 * text through value and decides emptiness in its own way.
 */
package com.atlassian.android.confluence.core.common.internal.model.content.draft

import com.atlassian.mobilekit.module.editor.content.Content

sealed class DraftBody {

    abstract val value: String

    abstract fun isEmpty(): Boolean

    data class HtmlBody(val html: String) : DraftBody() {
        override val value: String = html

        override fun isEmpty() = html.isEmpty()

        override fun toString() = "HtmlBody(██)"
    }

    data class AdfBody(val contentJson: String) : DraftBody() {
        /**
         * The JSON is parsed once, when the instance is built. isEmpty then judges the parsed
         * content rather than the raw string's length.
         */
        private val content = Content.fromJson(contentJson)

        override fun isEmpty() = content.isEmpty()

        override fun toString() = "AdfBody(██)"

        override val value: String = contentJson
    }
}
