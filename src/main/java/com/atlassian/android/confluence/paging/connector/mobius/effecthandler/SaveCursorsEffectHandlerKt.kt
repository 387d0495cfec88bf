/*
 * Holds the log tag used when saving paging cursors fails.
 */
@file:JvmName("SaveCursorsEffectHandlerKt")

package com.atlassian.android.confluence.paging.connector.mobius.effecthandler

const val TAG = "SaveCursorsEffectHandler"
