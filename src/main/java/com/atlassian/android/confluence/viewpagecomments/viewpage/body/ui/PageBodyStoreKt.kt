/*
 * True only when a body is loaded and its local format is ADF; no body gives false.
 */
@file:JvmName("PageBodyStoreKt")

package com.atlassian.android.confluence.viewpagecomments.viewpage.body.ui

import com.atlassian.android.confluence.core.feature.viewpage.metadata.data.network.model.PageBodyFormat

fun PageBodyStore.isBodyAdf() =
    pageBody?.localPageBodyFormat == PageBodyFormat.ADF
