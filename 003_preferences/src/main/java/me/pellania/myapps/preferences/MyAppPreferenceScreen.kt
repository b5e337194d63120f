/*
 * Adds a titled category to a preference screen and fills it with one icon preference per entry of
 * MyApp.entries.android. Tapping an entry opens its URL.
 */
package me.pellania.myapps.preferences

import android.content.Intent
import android.net.Uri
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceScreen
import me.pellania.myapps.android.R
import me.pellania.myapps.extensions.android
import me.pellania.myapps.models.MyApp

/**
 * Build the category of my apps
 */
fun PreferenceScreen.myApps() {
    val myAppsCategory = PreferenceCategory(context).apply {
        setTitle(R.string.header)
        // The category joins the screen before any child is added, so the preference manager is
        // set when its children attach.
        this@myApps.addPreference(this)
    }
    MyApp.entries.android.forEach {
        myAppsCategory.addPreference(
            MyAppPreference(context).apply {
                title = it.displayName
                setSummary(it.description)
                setIcon(it.icon)
                // With this intent and no click listener, a tap starts whichever activity handles
                // viewing the entry's URL.
                intent = Intent(Intent.ACTION_VIEW, Uri.parse(it.url))
            }
        )
    }
}
