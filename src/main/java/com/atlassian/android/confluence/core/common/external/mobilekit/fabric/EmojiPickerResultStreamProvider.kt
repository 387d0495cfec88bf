/*
 * Lets consumers subscribe to emoji picker results without emitting them.
 */
package com.atlassian.android.confluence.core.common.external.mobilekit.fabric

import kotlinx.coroutines.flow.Flow

interface EmojiPickerResultStreamProvider {
    fun resultStream(): Flow<EmojiPickerResult>
}
