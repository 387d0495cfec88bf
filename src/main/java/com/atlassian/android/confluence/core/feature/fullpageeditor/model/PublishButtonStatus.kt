/*
 * Two-state flag for whether the publish button is enabled or disabled.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.model

enum class PublishButtonStatus { ENABLED, DISABLED }
