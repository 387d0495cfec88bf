/*
 * Reports a page body entity as usable only when both its body and local format are non-null.
 */
@file:JvmName("PageBodyStreamerKt")

package com.atlassian.android.confluence.core.feature.viewpage.body.provider

import com.atlassian.android.confluence.core.feature.viewpage.body.data.db.PageBodyEntity

internal fun hasValidPageBodyFormat(pageBodyEntity: PageBodyEntity) = pageBodyEntity.body != null && pageBodyEntity.localPageBodyFormat != null
