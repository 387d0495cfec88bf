package com.atlassian.android.confluence.core.feature.account.settings.di
