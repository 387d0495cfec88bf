package com.atlassian.android.confluence.core.feature.inlinecomments.di
