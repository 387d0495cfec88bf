/*
 * Loads drawables through AppCompatResources, which also inflates vector drawables on older
 * Android versions. JvmName sets the Java-facing class name.
 */
@file:JvmName("ExtensionsKt")

package com.atlassian.mobilekit.module.actions

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources

fun Context.getDrawableById(@DrawableRes drawableId: Int): Drawable? = AppCompatResources.getDrawable(this, drawableId)
