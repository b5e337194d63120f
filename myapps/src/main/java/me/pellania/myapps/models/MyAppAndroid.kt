package me.pellania.myapps.models

import me.pellania.myapps.android.R

/** The apps of [MyApp] that have an Android version; description and icon are resource ids. */
enum class MyAppAndroid(val description: Int, val icon: Int) {
    /**
     * Each name must match a MyApp entry, because MyApp.valueOf throws otherwise.
     */
    TALLY(R.string.tally_description, R.drawable.tally),
    /**
     * The URL uses the lowercased name, so TIDES gives id me.pellania.tides.
     */
    TIDES(R.string.tides_description, R.drawable.tides);

    val displayName: String
        get() = MyApp.valueOf(name).displayName

    /** The app's store page, named after the app. */
    val url: String
        get() = "https://play.google.com/store/apps/details?id=me.pellania.${name.lowercase()}"
}
