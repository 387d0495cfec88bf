/*
 * Reads user overrides from a separate editor app's content provider, but only after checking that
 * the provider's app has exactly one signer and that it matches this app's single signer. The
 * query passes this app's package name as the selection argument, takes the JSON from the first
 * column name of the result, and parses it with Gson into a map. Failed verification, a thrown
 * query and a parse error each log and return an empty map.
 */
package com.atlassian.mobilekit.module.configs

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

internal class ContentResolverUserOverridesFetcher(
    context: Context,
    private val gson: Gson = Gson()
) : UserOverridesFetcher {

    /**
     * Holding the application context keeps an Activity from being held alive by this object.
     */
    private val context = context.applicationContext

    override fun fetchUserOverrides(): Map<String, Any?> {
        if (!verifyContentProvider()) {
            Sawyer.safe.e(TAG, "Invalid ConfigProvider signature")
            return emptyMap()
        }

        val contentResolver = context.contentResolver
        val uri = Uri.parse(AUTHORITY)
        val packageId = context.applicationContext.packageName
        val responseJSON: String? = try {
            contentResolver.query(uri, null, packageId, null, null)?.use {
                it.moveToFirst()
                // The payload travels in the column name, not in a row value.
                it.columnNames[0]
            }
        } catch (e: Exception) {
            Sawyer.safe.e(TAG, "Exception while querying for Configs Editor", e)
            return emptyMap()
        }

        return try {
            val type = object : TypeToken<HashMap<String, Any?>>() {}.type
            // A null JSON string makes Gson return null, which becomes an empty map here.
            gson.fromJson(responseJSON, type) ?: emptyMap()
        } catch (e: Exception) {
            Sawyer.safe.e(TAG, "Exception while querying for Configs Editor", e)
            emptyMap()
        }
    }

    private fun verifyContentProvider(): Boolean {
        val configsEditorProviderInfo = context.packageManager.resolveContentProvider(AUTHORITY_WITHOUT_SCHEME, 0)
            ?: return false

        val hostAppSignature = getSignatures(context.packageName)
        val providerAppSignature = getSignatures(configsEditorProviderInfo.packageName)

        // A package with zero or several signers, or a null signer array, is rejected.
        return if (hostAppSignature?.size == 1 && providerAppSignature?.size == 1) {
            hostAppSignature[0] == providerAppSignature[0]
        } else {
            false
        }
    }

    @SuppressLint("PackageManagerGetSignatures")
    private fun getSignatures(packageName: String) =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            context.packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES)
                .signingInfo
                .apkContentsSigners
        } else {
            context.packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
                .signatures
        }

    private companion object {
        const val TAG = "UserOverridesFetcher"
        const val AUTHORITY = "content://com.atlassian.configs.editor.ConfigsEditorProvider"
        const val AUTHORITY_WITHOUT_SCHEME = "com.atlassian.configs.editor.ConfigsEditorProvider"
    }
}
