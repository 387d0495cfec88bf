/*
 * Describes where an image comes from: a URL with optional headers, an Android Uri, a resource id
 * or a local file. The loader branches on exactly these four subtypes. Each subtype defines
 * equality, hash and text from its own fields, so two instances built from the same source compare
 * equal.
 */
package com.atlassian.mobilekit.datakit.imageloader

import android.net.Uri

sealed class ImageModel {
    class URL(val url: String, val headers: HeadersProvider? = null) : ImageModel() {
        override fun equals(other: Any?): Boolean {
            return when {
                this === other -> true
                // URL equality also needs equal HeadersProvider values, so two identical URLs with
                // different provider objects compare unequal unless the provider defines equals.
                other is URL -> url == other.url && headers == other.headers
                else -> false
            }
        }

        override fun hashCode(): Int {
            var result = url.hashCode()
            // Combines the hashes the way a data class does: the url hash times 31 plus the
            // headers hash, with 0 when there are no headers.
            result = 31 * result + (headers?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "URL(url=$url, headers=$headers)"
        }
    }

    class URI(val uri: Uri) : ImageModel() {
        override fun equals(other: Any?): Boolean {
            return when {
                this === other -> true
                other is URI -> uri == other.uri
                else -> false
            }
        }

        override fun hashCode(): Int {
            return uri.hashCode()
        }

        override fun toString(): String {
            return "URI(uri=$uri)"
        }
    }

    class Resource(val resource: Int) : ImageModel() {
        override fun equals(other: Any?): Boolean {
            return when {
                this === other -> true
                other is Resource -> resource == other.resource
                else -> false
            }
        }

        override fun hashCode(): Int {
            // The resource id itself serves as the hash, which stays consistent with equality on
            // the id.
            return resource
        }

        override fun toString(): String {
            return "Resource(resource=$resource)"
        }
    }

    class File(val file: java.io.File) : ImageModel() {
        override fun equals(other: Any?): Boolean {
            return when {
                this === other -> true
                other is File -> file == other.file
                else -> false
            }
        }

        override fun hashCode(): Int {
            return file.hashCode()
        }

        override fun toString(): String {
            return "File(file=$file)"
        }
    }
}
