package me.pellania.myapps.extensions

import kotlin.enums.EnumEntries
import me.pellania.myapps.models.MyApp
import me.pellania.myapps.models.MyAppAndroid

/** The android filter: the Android versions, of the same name, of these entries, in MyApp order. */
val EnumEntries<MyApp>.android: List<MyAppAndroid>
    get() = mapNotNull { app -> MyAppAndroid.entries.find { it.name == app.name } }
