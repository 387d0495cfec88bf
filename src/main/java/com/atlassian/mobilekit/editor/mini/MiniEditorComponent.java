package com.atlassian.mobilekit.editor.mini;

import com.atlassian.mobilekit.editor.core.EditorCoreComponent;
import com.atlassian.mobilekit.module.editor.render.impl.EmojiGetter;

/**
 * Component for the mini editor, built on top of {@link EditorCoreComponent}.
 */
public interface MiniEditorComponent extends EditorCoreComponent {

    /**
     * Creates a fresh {@link MiniEditorConfigurationCapabilities}.
     *
     * @return a new {@link MiniEditorConfigurationCapabilities}
     */
    default MiniEditorConfigurationCapabilities createConfigurationCapabilities() {
        // The default builds a new instance on every call, so nothing is cached or shared between
        // callers.
        return new MiniEditorConfigurationCapabilities();
    }

    EmojiGetter createEmojiGetter();
}
