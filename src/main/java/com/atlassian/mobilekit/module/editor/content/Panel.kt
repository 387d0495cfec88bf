package com.atlassian.mobilekit.module.editor.content

enum class Panel(val label: String) {
    NOTE("note"),
    SUCCESS("success"),
    ERROR("error"),
    WARNING("warning"),
    INFO("info"),
    CUSTOM("custom");

    companion object {
        /**
         * Matching ignores case. Unknown labels fall back to INFO.
         */
        fun from(label: String): Panel {
            return Panel.values().firstOrNull {
                it.label.equals(label, true)
            } ?: INFO
        }
    }
}
