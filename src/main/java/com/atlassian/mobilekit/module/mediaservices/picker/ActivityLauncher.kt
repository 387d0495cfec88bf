/*
 * Launch abstraction whose default launch just forwards to startActivityForResult, which
 * implementers supply.
 */
package com.atlassian.mobilekit.module.mediaservices.picker

import android.content.Intent

interface ActivityLauncher{
    fun startActivityForResult(intent: Intent, requestCode: Int)

    fun launch(intent: Intent, requestCode: Int) = startActivityForResult(intent, requestCode)
}
