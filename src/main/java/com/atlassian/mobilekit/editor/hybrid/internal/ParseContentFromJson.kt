/*
 * Hands parsing of a possibly null JSON string to ContentParser.fromJson.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

import com.atlassian.mobilekit.module.editor.content.ContentParser

internal fun parseContentFromJson(contentJson: String?) = ContentParser.fromJson(contentJson)
