/*
 * Result of createFile, holding only the new file's id.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.upload

data class CreatedFile(val id: String)
