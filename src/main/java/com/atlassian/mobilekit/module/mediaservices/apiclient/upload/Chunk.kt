/*
 * Records a file slice's hash, offset and length, and its eTag joins the hash and length, such as
 * "ab-5".
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.upload

data class Chunk(val sha1: String, val offsetInFile: Long, val length: Int) {
    val eTag: String = "$sha1-$length"
}
