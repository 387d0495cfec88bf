/*
 * Wraps a plain list of strings, one per chunk.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.upload

data class Chunks(val chunks: List<String>)
