package com.atlassian.android.confluence.core.feature.inlinecomments.view

/**
 * One shared instance with a fixed message for a marker ref missing from the annotations.
 */
object MarkerRefNotFoundException : IllegalStateException("Inline comment deeplink: the marker ref was not found in the annotations list")
