package com.atlassian.mobilekit.module.editor.dependency

/**
 * Retrieves media picker factory, needed to display media picker UI
 */
interface MediaServicesFactoryProvider {
    /**
     * Used by MediaPickerFactory.from when no factory is registered directly.
     */
    val mediaServicesFactory: MediaPickerFactory
}
