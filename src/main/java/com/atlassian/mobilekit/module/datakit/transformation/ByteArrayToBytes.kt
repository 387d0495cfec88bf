package com.atlassian.mobilekit.module.datakit.transformation

/**
 * Transforms [ByteArray] data to [ByteArray].
 */
internal object ByteArrayToBytes : (ByteArray) -> ByteArray {
    override fun invoke(data: ByteArray): ByteArray {
        // Returns the same array instance, not a copy, so later writes are shared.
        return data
    }
}
