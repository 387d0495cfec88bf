/*
 * Inline comment annotation whose type is always inlineComment; toState pairs it with a resolved
 * flag, and State maps to the JSON values active and resolved.
 */
package com.atlassian.mobilekit.module.editor.content

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

class InlineComment(
    id: String
) : MarkAnnotation(id, "inlineComment") {
    fun toState(isResolved: Boolean): InlineCommentState = InlineCommentState(comment = this, isResolved = isResolved)
    @Keep
    enum class State {
        @SerializedName("active")
        ACTIVE,
        @SerializedName("resolved")
        RESOLVED
    }
}
