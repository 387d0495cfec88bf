/*
 * Public factory that returns the shared scheduler, plus helpers that write and read the job
 * identifier in WorkManager input data under one fixed key.
 */
@file:JvmName("MobileKitSchedulerImplKt")

package com.atlassian.mobilekit.scheduler

import android.content.Context
import androidx.work.Data

fun MobileKitScheduler(context: Context): MobileKitScheduler = MobileKitSchedulerImpl.getInstance(context)

internal fun Data.Builder.putIdentifier(identifier: String): Data.Builder =
    putString("mobilekit-job-identifier", identifier)

internal fun Data.getIdentifier(): String? = getString("mobilekit-job-identifier")
