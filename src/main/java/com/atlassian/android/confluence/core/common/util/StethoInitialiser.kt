/*
 * Declares a setup step that takes a Context and a step that receives an OkHttpClient builder.
 */
package com.atlassian.android.confluence.core.common.util

import android.content.Context
import okhttp3.OkHttpClient

interface StethoInitialiser {

    fun init(context: Context)

    fun addInterceptor(builder: OkHttpClient.Builder)

}
