/*
 * Declares a marker annotation kept at runtime so reflection can detect it.
 */
package com.atlassian.android.confluence.core.model.provider.page.draft

@Retention(AnnotationRetention.RUNTIME)
annotation class GraphQLEditPublish
