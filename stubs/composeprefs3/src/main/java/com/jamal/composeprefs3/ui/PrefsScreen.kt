// A stand-in for ComposePrefs3, which no registry serves: only what this project calls.
package com.jamal.composeprefs3.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable

/** Collects a screen's items in order. */
class PrefsScope {
    internal val contents = mutableListOf<@Composable () -> Unit>()

    /** Adds one item. */
    fun prefsItem(content: @Composable () -> Unit) {
        contents += content
    }

    /** Adds [header], then what [items] adds. */
    fun prefsGroup(header: @Composable () -> Unit, items: PrefsScope.() -> Unit) {
        prefsItem(header)
        items()
    }
}

/** Draws the items that [content] adds, in a column. */
@Composable
fun PrefsScreen(content: PrefsScope.() -> Unit) = Column {
    PrefsScope().apply(content).contents.forEach { it() }
}

/** A group's title. */
@Composable
fun GroupHeader(title: String) = BasicText(title)
