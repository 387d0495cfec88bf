package com.atlassian.mobilekit.module.configs.state

import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * Gson needs this anonymous TypeToken subclass to keep the HashMap key and value types, which
 * erasure would otherwise drop.
 */
internal val stringObjectMapType: Type = object : TypeToken<HashMap<String, Any>>() {}.type
