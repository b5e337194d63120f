/*
 * Adds a preferences group under a localized header, with one MyAppPref row for each MyAppAndroid
 * constant.
 */
package me.pellania.myapps.compose

import androidx.compose.ui.res.stringResource
import com.jamal.composeprefs3.ui.GroupHeader
import com.jamal.composeprefs3.ui.PrefsScope
import me.pellania.myapps.models.MyAppAndroid

fun PrefsScope.myApps() {
    prefsGroup({
        GroupHeader(title = stringResource(R.string.myapps_title))
    }) {
        // Rows appear in the enum's declaration order.
        MyAppAndroid.values().forEach { app ->
            prefsItem {
                MyAppPref(app)
            }
        }
    }
}
