/*
 * Supplies fallback bodies for EditorCoreComponent methods as static helpers that take the
 * component as an explicit _this argument. Media picker and uploader creation goes to whatever
 * getMediaServicesFactory() returns on that component, and mention provider creation to whatever
 * getMentionServiceFactory() returns. Each helper's result therefore depends entirely on those two
 * getters.
 */
package com.atlassian.mobilekit.editor.core;

import com.atlassian.mobilekit.module.editor.media.MediaPickerWrapper;
import com.atlassian.mobilekit.module.mediaservices.apiclient.loaders.MediaUploader;
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaCollection;
import com.atlassian.mobilekit.module.mediaservices.picker.listener.MediaPickerListener;
import com.atlassian.mobilekit.module.mentions.MentionProvider;
import com.atlassian.mobilekit.module.mentions.MentionServiceFactory;

public final class EditorCoreComponent$_CC {
    /**
     * Returns null without consulting _this.
     */
    @Deprecated
    public static MentionServiceFactory $default$getMentionServiceFactory(EditorCoreComponent _this) {
        return null;
    }

    /**
     * The listener is handed on unchanged, so picker events reach the caller's listener.
     */
    public static MediaPickerWrapper $default$createMediaPicker(EditorCoreComponent _this, MediaPickerListener mediaPickerListener) {
        return _this.getMediaServicesFactory().createMediaPicker(mediaPickerListener);
    }

    public static MediaUploader $default$createMediaUploader(EditorCoreComponent _this) {
        return _this.getMediaServicesFactory().createMediaUploader();
    }

    /**
     * Targets a specific MediaCollection, where the overload above passes none to the factory.
     */
    public static MediaUploader $default$createMediaUploader(EditorCoreComponent _this, MediaCollection mediaCollection) {
        return _this.getMediaServicesFactory().createMediaUploader(mediaCollection);
    }

    /**
     * Fetches the component's mention service factory and passes null as the only argument to
     * createProvider.
     */
    public static MentionProvider $default$createMentionProvider(EditorCoreComponent _this) {
        return _this.getMentionServiceFactory().createProvider(null);
    }
}
