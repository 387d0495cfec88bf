/*
 * Exposes a process-wide lifecycle registry that repeats every event of the process lifecycle.
 */
@file:JvmName("LocalAuthPluginKt")

package com.atlassian.mobilekit.appchrome.plugin.auth.localauth

import android.annotation.SuppressLint
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner

/**
 * createUnsafe leaves out the main-thread checks of a normal LifecycleRegistry. The observer
 * forwards each process event into it.
 */
@SuppressLint("VisibleForTests")
val UnsafeProcessLifecycleRegistry = LifecycleRegistry.createUnsafe(ProcessLifecycleOwner.get()).also { registry ->
  ProcessLifecycleOwner.get().lifecycle.addObserver(
    LifecycleEventObserver { _, event ->
      registry.handleLifecycleEvent(event)
    }
  )
}
