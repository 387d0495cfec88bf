package com.atlassian.android.confluence.core.feature.feedback.core

import android.graphics.Bitmap

import java.io.File

/**
 * An interface for persisting and retrieving images
 */
interface ImageStore {

    /**
     * Stores the given image using the given identifier
     *
     * @return true if stored, else false if not stored
     */
    fun storeImage(identifier: String, image: Bitmap): Boolean

    /**
     * Returns a file for the given image identifier.
     */
    fun getImage(identifier: String): File?

    /**
     * Deletes the file for the given image identifier.
     */
    fun delete(identifier: String): Boolean
}
