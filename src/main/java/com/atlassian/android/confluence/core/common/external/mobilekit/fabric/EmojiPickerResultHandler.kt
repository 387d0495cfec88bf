/*
 * Relays results passed to onNewEmojiPickerResult to every current collector of resultStream
 * through one shared flow.
 */
package com.atlassian.android.confluence.core.common.external.mobilekit.fabric

import com.atlassian.android.confluence.core.di.authenticated.AccountScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

@AccountScope
class EmojiPickerResultHandler : EmojiPickerResultStreamProvider {

    /**
     * With no replay or buffer, emit waits for current collectors, and a result sent while none
     * collect is lost.
     */
    private val emojiPickerResultChannel = MutableSharedFlow<EmojiPickerResult>()

    suspend fun onNewEmojiPickerResult(result: EmojiPickerResult) {
        emojiPickerResultChannel.emit(result)
    }

    override fun resultStream(): Flow<EmojiPickerResult> {
        return emojiPickerResultChannel
    }
}
