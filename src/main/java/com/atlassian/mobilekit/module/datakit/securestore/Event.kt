/*
 * Outcomes of secure store encryption and decryption: two success singletons and two error
 * variants that carry the failing Result.Error.
 */
package com.atlassian.mobilekit.module.datakit.securestore

import com.atlassian.mobilekit.model.Result

internal sealed class Event {
    data class DecryptError(val result: Result.Error): Event()
    data class EncryptError(val result: Result.Error): Event()
    object EncryptSuccess: Event()
    object DecryptSuccess: Event()
}
