package com.atlassian.android.confluence.core.push.provider

/* normal result cases */
object Successful : PushRegistrationResult()
