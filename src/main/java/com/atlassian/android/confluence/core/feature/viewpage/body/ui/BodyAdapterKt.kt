/*
 * View type ids for body adapters: 1 for the HTML web view, 2 for the hybrid ADF renderer.
 */
@file:JvmName("BodyAdapterKt")

package com.atlassian.android.confluence.core.feature.viewpage.body.ui

internal const val VIEW_TYPE_WEB_VIEW = 1

internal const val VIEW_TYPE_HYBRID_RENDERER = 2
