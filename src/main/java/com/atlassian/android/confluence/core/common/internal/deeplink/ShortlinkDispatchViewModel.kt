/*
 * Resolves a received shortlink intent on the IO dispatcher within viewModelScope, and keeps the
 * last job and its URI so that a call for the same URI awaits that job.
 */
package com.atlassian.android.confluence.core.common.internal.deeplink

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * Caches the in-flight deferred so that a repeated request for the same URL reuses it
 */
class ShortlinkDispatchViewModel(
    private val shortlinkIntentResolver: ShortlinkIntentResolver,
) : ViewModel() {
    private var inProgress: Deferred<Intent?>? = null
    private var inProgressUrl: Uri? = null

    /**
     * A call whose data differs starts a new job and overwrites both fields. A finished job for
     * the same URI returns its stored result again.
     */
    suspend fun resolveDispatchIntent(receivedIntent: Intent): Intent? =
        (
            inProgress.takeIf { receivedIntent.data == inProgressUrl }
                ?: viewModelScope.async(Dispatchers.IO) {
                    shortlinkIntentResolver.resolve(receivedIntent)
                }
            )
            .also { inProgress = it }
            .also { inProgressUrl = receivedIntent.data }
            .await()
}
