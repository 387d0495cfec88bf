/*
 * A user-facing message held either as a string resource resolved through a Context or as literal
 * text.
 */
package com.atlassian.android.confluence.core.common.error

import android.content.Context
import androidx.annotation.StringRes

sealed class UserMessage {
    abstract fun getMessage(context: Context): String

    data class FromResource(@StringRes val message: Int) : UserMessage() {
        override fun getMessage(context: Context): String {
            return context.getString(message)
        }
    }

    data class FromString(private val message: String) : UserMessage() {
        override fun getMessage(context: Context): String {
            return message
        }

        /**
         * Replaces the text with a fixed placeholder, so the message itself is not shown when the
         * object is printed or logged.
         */
        override fun toString(): String = "FromString(██)"
    }
}
