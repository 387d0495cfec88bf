/*
 * Holds one user's account id from a metadata response.
 */
package com.atlassian.android.confluence.core.feature.viewpage.metadata.data.network.model

data class RestMetadataUserAccountId(val accountId: String)
