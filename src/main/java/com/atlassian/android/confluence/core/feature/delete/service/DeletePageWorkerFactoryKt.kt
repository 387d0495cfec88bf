/*
 * Input Data keys written by the worker factory and read by DefaultPageDeleter.
 */
@file:JvmName("DeletePageWorkerFactoryKt")

package com.atlassian.android.confluence.core.feature.delete.service

const val EXTRA_PAGE_ID = "EXTRA_PAGE_ID"
const val EXTRA_PAGE_TITLE = "EXTRA_PAGE_TITLE"
