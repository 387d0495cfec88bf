/*
 * Holds recognition output: optional plain text and an optional table given as rows of cell
 * strings.
 */
package com.atlassian.mobilekit.module.imagify

data class TextRecognizerResult(val plainText: String? = null, val table: List<List<String>>? = null)
