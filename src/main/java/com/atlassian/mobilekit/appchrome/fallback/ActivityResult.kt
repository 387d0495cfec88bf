/*
 * Holds one delivered activity result; only resultCode and data are publicly readable.
 */
package com.atlassian.mobilekit.appchrome.fallback

import android.content.Intent

data class ActivityResult(
        private val requestCode: Int,
        val resultCode: Int,
        val data: Intent?)
