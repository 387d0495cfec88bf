/*
 * Wraps an Error raised while converting content to or from JSON, keeping it as the cause.
 */
package com.atlassian.mobilekit.module.editor.content

class ContentParsingException(message: String, ex: Error) : Exception(message, ex)
