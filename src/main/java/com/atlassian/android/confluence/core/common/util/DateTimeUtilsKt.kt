/*
 * Parses ISO text into a DateTime and passes null straight through.
 */
@file:JvmName("DateTimeUtilsKt")

package com.atlassian.android.confluence.core.common.util

import org.joda.time.DateTime

fun parseNullable(dateTime: String?): DateTime? = dateTime?.let { DateTime.parse(it) }
