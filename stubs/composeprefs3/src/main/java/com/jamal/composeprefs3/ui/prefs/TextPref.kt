// A stand-in for ComposePrefs3, which no registry serves: only what this project calls.
package com.jamal.composeprefs3.ui.prefs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** [leadingIcon], then [title] over [summary]; clicks call [onClick] when [enabled]. */
@Composable
fun TextPref(
    title: String,
    summary: String,
    onClick: () -> Unit,
    enabled: Boolean,
    leadingIcon: @Composable () -> Unit,
) = Row(Modifier.clickable(enabled, onClick = onClick)) {
    leadingIcon()
    Column {
        BasicText(title)
        BasicText(summary)
    }
}
