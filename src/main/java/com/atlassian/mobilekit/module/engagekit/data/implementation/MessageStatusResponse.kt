/*
 * Tells the status listener which message should begin showing or begin stopping.
 */
package com.atlassian.mobilekit.module.engagekit.data.implementation

sealed class MessageStatusResponse {
    data class Starting(val messageId: String) : MessageStatusResponse()
    data class Stopping(val messageId: String) : MessageStatusResponse()
}
