/*
 * Turns a collab edit error message into an editor event. The message is parsed as JSON into
 * CollabEditError, and only the unauthorized status is mapped to a PermissionLost event. A parse
 * syntax error is logged and the effect yields null. Exceptions handled by onException are also
 * logged and yield null.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler

import com.atlassian.android.confluence.core.common.error.ErrorCodes
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.FullPageEditorEffect
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.FullPageEditorEvent
import com.atlassian.android.confluence.mobius.ErrorCatchingEffectHandler
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

/**
 * Parses collab edit errors and identifies if the user's permission has been lost,
 * i.e. the parsed error has status 401.
 */
class CollabEditErrorEffectHandler() :
    ErrorCatchingEffectHandler<FullPageEditorEffect.CollabEditError, FullPageEditorEvent>() {

    /**
     * Returns null both when parsing fails and when the status is anything other than
     * unauthorized.
     */
    override suspend fun onHandle(effect: FullPageEditorEffect.CollabEditError): FullPageEditorEvent.CollabEdit? {
        val parsedData = parseCollabEditError(effect.message)
        return parsedData?.let {
            // Gson can leave data null when the JSON has no data field, despite its non-null
            // Kotlin type, hence the safe call.
            if (it.data?.status == ErrorCodes.HTTP_UNAUTHORIZED) {
                FullPageEditorEvent.CollabEdit.PermissionLost
            } else null
        }
    }

    /**
     * Logs and returns null rather than an error event.
     */
    override fun onException(t: Throwable, effect: FullPageEditorEffect.CollabEditError): FullPageEditorEvent? {
        Sawyer.safe.wtf(TAG, t, "Unable to parse collab edit error")
        return null
    }
}

private const val TAG = "CollabEditErrorEffectHandler"

/**
 * Only JsonSyntaxException is caught here; other exceptions propagate to the caller.
 */
private fun parseCollabEditError(message: String): CollabEditError? {

    try {
        return Gson().fromJson(message, CollabEditError::class.java)
    } catch (e: JsonSyntaxException) {
        Sawyer.safe.wtf(TAG, e, "Unable to parse collab edit error")
    }

    return null
}
