/*
 * Contract a host implements to feed the media services client: it supplies the Android Context
 * and the user-tracking object. It answers auth requests through a callback object rather than a
 * return value.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient;

import android.content.Context;
import android.net.Uri;

import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianUserTracking;
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.MediaAuthContext;
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.MediaServicesAuth;

public interface MediaServicesConfiguration {
   void authRequest(MediaAuthContext authContext, MediaServicesConfiguration.MediaServicesAuthRequest request);

   Context getContext();

   AtlassianUserTracking getAtlassianUserTracking();

   /**
    * Result callback for authRequest: onSuccess carries the auth and a Uri, and onFailed carries
    * nothing.
    */
   public interface MediaServicesAuthRequest {
      void onSuccess(MediaServicesAuth auth, Uri uri);

      void onFailed();
   }
}
