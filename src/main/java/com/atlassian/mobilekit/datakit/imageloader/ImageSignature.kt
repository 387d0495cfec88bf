/*
 * Declares an object that yields a key of any type.
 */
package com.atlassian.mobilekit.datakit.imageloader

interface ImageSignature {
    fun getKey(): Any
}
