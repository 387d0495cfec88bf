/*
 * Client-side notification record built by the mapper from the remote model; objectAri is parsed
 * from objectId, so both hold the same identifier in two forms.
 */
package com.atlassian.mobilekit.module.cloudplatform.notifications.client

import com.atlassian.mobilekit.ari.Ari
import com.atlassian.mobilekit.module.datakit.databasestore.BaseCreatable

import java.util.Date

data class CloudNotification(
    val id : String,    
    val title : String,
    val template : String,
    val objectAri: Ari,
    val objectId : String,
    val eventType : String,  
    val timestamp : Date,
    val isRead : Boolean,
    val direct : Boolean,
    val grouping : Grouping?,
    val metadata : Metadata,
    val avatars: ArrayList<NotificationAvatar>
) : BaseCreatable()
