/*
 * Declares an internal marker annotation with no parameters or members.
 */
package com.atlassian.android.confluence.core.feature.tree.di

internal annotation class ScrollToNewContent
