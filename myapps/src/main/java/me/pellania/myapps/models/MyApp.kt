package me.pellania.myapps.models

/** Every app of mine, on any platform, in list order. */
enum class MyApp(val displayName: String) {
    /**
     * Entry order is list order; MyAppAndroid matches these entries by name.
     */
    TALLY("Tally"),
    LEDGER("Ledger"),
    TIDES("Tides"),
}
