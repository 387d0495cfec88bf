package com.atlassian.android.confluence.core.feature.viewpage.reactions
