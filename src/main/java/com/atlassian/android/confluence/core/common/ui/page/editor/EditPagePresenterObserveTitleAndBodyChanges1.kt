/*
 * Rx mapping that strips trailing whitespace from a title while keeping leading whitespace, e.g. "
 * Notes " becomes "  Notes".
 */
package com.atlassian.android.confluence.core.common.ui.page.editor

import io.reactivex.functions.Function

internal object EditPagePresenterObserveTitleAndBodyChanges1 : Function<CharSequence, CharSequence> {
    override fun apply(title: CharSequence) = title.trimEnd()
}
