/*
 * Saves feedback screenshots as bitmaps in a disk-only file store and lets callers read them back
 * as temporary files or delete them. Each public method first turns the identifier into a
 * lowercase key stripped of characters outside a-z, 0-9, underscore and hyphen, and an empty key
 * makes it fail. All three methods build the same Bitmap-typed key, so an image saved under one
 * identifier is found again under it.
 */
package com.atlassian.android.confluence.core.feature.feedback.storage

import android.content.Context
import android.graphics.Bitmap

import com.atlassian.android.confluence.core.feature.feedback.core.ImageStore
import com.atlassian.mobilekit.module.datakit.DatakitException
import com.atlassian.mobilekit.module.datakit.ExpirableKey
import com.atlassian.mobilekit.module.datakit.filestore.FileStore
import com.atlassian.mobilekit.module.datakit.filestore.DiskCacheType
import com.atlassian.mobilekit.module.datakit.filestore.MemoryCacheType
import com.atlassian.mobilekit.module.datakit.filestore.Storage
import com.atlassian.mobilekit.module.datakit.units.MiB

import java.io.File
import java.util.Locale

class FeedbackImageStore(context: Context) : ImageStore {

    companion object {
        // A disk cache space, don't change constants!
        private const val storeNameSpace = "feedback_images_dir"
        /**
         * Name given to each temporary file that getImage creates from a stored image.
         */
        private const val tempFileName = "feedback_screenshot"
        private const val storeName = "FeedbackImageStore"

        /**
         * Matches runs of characters outside the allowed set; replace removes every match, so runs
         * longer than 64 are removed piece by piece.
         */
        private val allowedKeyCharsRegexp = Regex("[^a-z0-9_-]{1,64}")
    }

    /**
     * Built on first use; images go only to internal storage, under an LRU disk cache capped at 20
     * MiB.
     */
    private val fileStore by lazy {
        FileStore(
            context,
            storeName,
            storeNameSpace,
            MemoryCacheType.None, // writing images to disk only, don't cache them in memory
            DiskCacheType.LRU(20.MiB.toBytes, Storage.INTERNAL),
        )
    }

    override fun storeImage(identifier: String, image: Bitmap): Boolean {
        identifier?.let {
            // A key that normalizes to empty, such as "#!.", returns false without writing
            // anything.
            normalizeIdentifier(it)?.takeIf { key -> key.isNotEmpty() }?.let { key ->
                fileStore.put(ExpirableKey(identifier = key, type = Bitmap::class.java), image ?: return false)
            } ?: return false
        } ?: return false
        return true
    }

    override fun getImage(identifier: String): File? {
        identifier?.let { id ->
            normalizeIdentifier(id)?.takeIf { key -> key.isNotEmpty() }?.let { key ->
                try {
                    // Copies the stored bitmap for this key out to a temporary file; a
                    // DatakitException falls through to the null return.
                    return fileStore.makeTemporaryFile(ExpirableKey(identifier = key, type = Bitmap::class.java), tempFileName)
                } catch (e: DatakitException) {
                    // carry on!
                }
            }
        }

        return null
    }

    /**
     * Returns false for an empty key; otherwise removes the entry under the same key that
     * storeImage writes.
     */
    override fun delete(identifier: String): Boolean {
        identifier?.let { id ->
            normalizeIdentifier(id)?.takeIf { key -> key.isNotEmpty() }?.let { key ->
                fileStore.remove(ExpirableKey(identifier = key, type = Bitmap::class.java))
            } ?: return false
        } ?: return false
        return true
    }

    /**
     * Lowercases with the default locale, then strips disallowed characters, so "Shot #1.png"
     * becomes "shot1png".
     */
    private fun normalizeIdentifier(identifier: String?): String? =
        identifier?.lowercase(Locale.getDefault())?.replace(allowedKeyCharsRegexp, "")
}
