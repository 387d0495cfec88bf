/*
 * Preference store that combines base store operations with observation of keys.
 */
package com.atlassian.mobilekit.module.datakit

interface PreferenceStore : BaseStore, ObservableStore
