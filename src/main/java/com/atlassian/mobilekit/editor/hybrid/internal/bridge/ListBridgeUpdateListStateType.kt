/*
 * Gson type token that keeps the generic List<Toggle> type at runtime.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.bridge

import com.atlassian.mobilekit.module.editor.toolbar.Toggle
import com.google.gson.reflect.TypeToken

class ListBridgeUpdateListStateType : TypeToken<List<Toggle>>()
