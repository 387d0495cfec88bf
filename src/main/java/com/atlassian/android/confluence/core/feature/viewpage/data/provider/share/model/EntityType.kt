/*
 * Closed set of shareable entity kinds, whose only case is Page.
 */
package com.atlassian.android.confluence.core.feature.viewpage.data.provider.share.model

sealed class EntityType {
    object Page : EntityType()
}
