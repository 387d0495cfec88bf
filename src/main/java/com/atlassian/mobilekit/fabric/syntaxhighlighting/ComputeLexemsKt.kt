/*
 * Gives the text after the last dot of a path's final name segment, or an empty string when there
 * is no dot.
 */
package com.atlassian.mobilekit.fabric.syntaxhighlighting

import java.io.File
import kotlin.io.extension

fun String.fileExtension() = File(this).extension
