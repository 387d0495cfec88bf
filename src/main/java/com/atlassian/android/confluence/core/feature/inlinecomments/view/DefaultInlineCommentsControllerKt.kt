/*
 * Holds the reset value that the controller starts with and posts.
 */
package com.atlassian.android.confluence.core.feature.inlinecomments.view

const val STATE_RESET = 0
