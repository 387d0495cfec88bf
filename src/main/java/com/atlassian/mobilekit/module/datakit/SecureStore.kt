/*
 * Secure store that combines base store operations with the ability to be reset.
 */
package com.atlassian.mobilekit.module.datakit

interface SecureStore : BaseStore, ResettableStore
