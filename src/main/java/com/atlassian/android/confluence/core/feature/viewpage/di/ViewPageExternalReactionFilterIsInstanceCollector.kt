/*
 * Forwards only EmojiPicked values to the wrapped collector and quietly drops everything else,
 * null included, so unlike the casting collectors it accepts any upstream value.
 */
package com.atlassian.android.confluence.core.feature.viewpage.di

import com.atlassian.android.confluence.core.common.external.mobilekit.fabric.EmojiPickerResult
import kotlinx.coroutines.flow.FlowCollector

internal class ViewPageExternalReactionFilterIsInstanceCollector(
    private val collector: FlowCollector<Any>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (value) {
            is EmojiPickerResult.EmojiPicked -> {
                collector.emit(value)
            }
            else -> {
            }
        }
    }
}
