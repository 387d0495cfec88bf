/*
 * Tag and experience-name constants for push analytics; only push-opened is public.
 */
@file:JvmName("PushExperienceDelegateKt")

package com.atlassian.android.confluence.core.push

private const val TAG = "PushExperienceDelegate"

private const val PUSH_RECEIVED = "push-received"

const val PUSH_OPENED = "push-opened"
