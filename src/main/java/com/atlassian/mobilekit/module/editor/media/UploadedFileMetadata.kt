/*
 * Uploaded file details; private properties are visible outside only through equals, hashCode and
 * toString.
 */
package com.atlassian.mobilekit.module.editor.media

data class UploadedFileMetadata(
        private val id: String,
        private val name: String,
        private val mimeType: String,
        private val collectionName: String,
        private val size: Long
)
