/*
 * A callback interface whose five methods all default to doing nothing, so an implementer
 * overrides only what it needs. Picks and errors each come in two overloads, one of which also
 * passes the MediaPicker that produced them.
 */
package com.atlassian.mobilekit.module.mediaservices.picker.listener;

import android.graphics.Bitmap;

import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem;
import com.atlassian.mobilekit.module.mediaservices.picker.MediaPicker;
import com.atlassian.mobilekit.module.mediaservices.picker.MediaUri;
import com.atlassian.mobilekit.module.mediaservices.picker.model.MediaPickerError;

import java.util.List;

/**
 * Receives what the media picker picked, or why it could not pick. Each callback does nothing
 * unless overridden.
 */
public interface MediaPickerListener {

    default void onFilesPicked(MediaPicker mediaPicker, List<? extends MediaUploadItem> mediaUploadItems) {
    }

    /**
     * This overload delivers the picked content as MediaUri values instead of upload items.
     */
    default void onFilesPicked(List<MediaUri> mediaUris) {
    }

    default void onMediaPickerError(MediaPicker mediaPicker, MediaPickerError mediaPickerError) {
    }

    default void onMediaPickerError(Throwable throwable) {
    }

    default void onBitmapReady(Bitmap bitmap) {
    }
}
