/*
 * Declares two top-level length limits, one for names and one for keys.
 */
@file:JvmName("SpaceRequestValidatorKt")

package com.atlassian.android.confluence.core.feature.spacecreate.state.effecthandler

const val MAX_NAME_LENGTH = 200

const val MAX_KEY_LENGTH = 255
