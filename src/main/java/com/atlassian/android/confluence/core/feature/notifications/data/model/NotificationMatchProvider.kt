package com.atlassian.android.confluence.core.feature.notifications.data.model

import com.atlassian.android.confluence.core.push.data.PushNotification
import com.atlassian.mobilekit.module.cloudplatform.notifications.client.CloudNotification

/**
 * The two match checks only test for a non-null result, so a provider defines matching entirely
 * through the two getters.
 */
interface NotificationMatchProvider {

  fun matchExistsFor(cn: CloudNotification, inside: List<PushNotification>): Boolean =
      getPushNotification(cn, inside) != null

  fun cnMatchExistsFor(pn: PushNotification, inside: List<CloudNotification>): Boolean =
      getCloudNotification(pn, inside) != null

  /**
   *  Given a push notification, get its matching cloud notification based on provider criteria
   */
  fun getCloudNotification(pn: PushNotification, cns: List<CloudNotification>): CloudNotification?

  /**
   *  Given a cloud notification, get its matching push notification based on provider criteria
   */
  fun getPushNotification(cn: CloudNotification, pns: List<PushNotification>): PushNotification?
}
