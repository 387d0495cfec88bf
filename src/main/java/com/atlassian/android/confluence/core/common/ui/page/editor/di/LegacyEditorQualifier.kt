/*
 * Declares a marker annotation with no members, targets or meta-annotations.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor.di

annotation class LegacyEditorQualifier
