/*
 * Marker exception that is logged and shown when the launch Intent carries no EditPageRequest.
 */
package com.atlassian.android.confluence.core.feature.editors

internal class EditPageRequestNotFound : IllegalStateException()
