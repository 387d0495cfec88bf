package com.atlassian.android.confluence.core.common.internal.account.model
