/*
 * Editor dependency contract that combines the fabric, analytics context, media services, media
 * picker and emoji factories, and adds emoji source and loader creation. The default methods hold
 * no logic of their own. Each one forwards to the matching static helper on
 * EditorCoreComponent$_CC, passing this and any argument, so an implementer gets that behaviour
 * unless it overrides the method.
 */
package com.atlassian.mobilekit.editor.core;

import com.atlassian.mobilekit.fabric.FabricComponent;
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProviderFactory;
import com.atlassian.mobilekit.module.editor.dependency.MediaPickerFactory;
import com.atlassian.mobilekit.module.editor.dependency.MediaServicesFactoryProvider;
import com.atlassian.mobilekit.module.editor.media.MediaPickerWrapper;
import com.atlassian.mobilekit.module.emoji.EmojiFactory;
import com.atlassian.mobilekit.module.emoji.EmojiLoadingBridge;
import com.atlassian.mobilekit.module.emoji.EmojiSource;
import com.atlassian.mobilekit.module.mediaservices.apiclient.loaders.MediaUploader;
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaCollection;
import com.atlassian.mobilekit.module.mediaservices.picker.listener.MediaPickerListener;
import com.atlassian.mobilekit.module.mentions.MentionProvider;
import com.atlassian.mobilekit.module.mentions.MentionServiceFactory;

public interface EditorCoreComponent extends FabricComponent, AnalyticsContextProviderFactory,
        MediaServicesFactoryProvider, MediaPickerFactory, EmojiFactory {

    EmojiSource createEmojiSource();

    EmojiLoadingBridge createLoader();

    /**
     * Marked deprecated; like the other defaults, it only forwards to the helper.
     */
    @Deprecated
    default MentionServiceFactory getMentionServiceFactory() {
        return EditorCoreComponent$_CC.$default$getMentionServiceFactory(this);
    }

    default MentionProvider createMentionProvider() {
        return EditorCoreComponent$_CC.$default$createMentionProvider(this);
    }

    /**
     * The listener is passed through unchanged to the helper that builds the picker wrapper.
     */
    default MediaPickerWrapper createMediaPicker(MediaPickerListener mediaPickerListener) {
        return EditorCoreComponent$_CC.$default$createMediaPicker(this, mediaPickerListener);
    }

    /**
     * One of two overloads: this one takes no collection, the other takes a MediaCollection, and
     * each forwards to its own helper overload.
     */
    default MediaUploader createMediaUploader() {
        return EditorCoreComponent$_CC.$default$createMediaUploader(this);
    }

    default MediaUploader createMediaUploader(MediaCollection mediaCollection) {
        return EditorCoreComponent$_CC.$default$createMediaUploader(this, mediaCollection);
    }
}
