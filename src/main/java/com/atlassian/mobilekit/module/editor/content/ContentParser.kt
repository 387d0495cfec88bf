/*
 * Converts between JSON and Content through one shared Gson instance that has the version-checking
 * adapter factory registered. Errors are rewrapped as ContentParsingException, with a printout of
 * the input made by ContentPrinter.
 */
package com.atlassian.mobilekit.module.editor.content

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object ContentParser {
    /**
     * Created on first use and then reused for all parsing and printing.
     */
    private val gson: Gson by lazy {
        GsonBuilder().registerTypeAdapterFactory(VersionCheckingContentAdapterFactory()).create()
    }
    
    fun fromJson(json: String?): Content {
        return try {
            // Gson returns null for null or blank input, which becomes an empty document.
            gson.fromJson(json, Content::class.java) ?: Content.emptyContent()
        } catch (ex: Error) {
            val nameInfo = json?.let {
                ContentPrinter.safeJsonPrint(it, false)
            } ?: "null"
            throw ContentParsingException("Unable to parse content from json: $nameInfo", ex)
        }
    }

    fun toJson(content:Content, pretty: Boolean):String {
        return try {
            if (pretty) {
                // The pretty printer is derived from the shared instance, so it keeps the
                // registered factory.
                gson.newBuilder().setPrettyPrinting().create().toJson(content)
            } else {
                gson.toJson(content)
            }
        } catch (ex: Error) {
            throw ContentParsingException("Unable to convert content to json: ${content.safeToString(false)}", ex)
        }
    }
}

fun Content.toJson(pretty: Boolean = false) = ContentParser.toJson(this, pretty)
