/*
 * Rx mapper that removes trailing whitespace from a title and keeps leading spaces.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor

import io.reactivex.functions.Function

internal object TrimEndFunction : Function<CharSequence, CharSequence> {
    override fun apply(title: CharSequence) = title.trimEnd()
}
