/*
 * Adds a settings group, headed by a localized string, to a PrefsScope, holding one MyAppPref item
 * for each MyApp entry kept by the android extension.
 */
package me.pellania.myapps.compose

import androidx.compose.ui.res.stringResource
import com.jamal.composeprefs3.ui.GroupHeader
import com.jamal.composeprefs3.ui.PrefsScope
import me.pellania.myapps.android.R
import me.pellania.myapps.extensions.android
import me.pellania.myapps.models.MyApp

fun PrefsScope.myApps() = prefsGroup({
    GroupHeader(stringResource(R.string.header))
}) {
    // Items appear in the order this list yields them.
    MyApp.entries.android.forEach { app ->
        prefsItem {
            MyAppPref(app)
        }
    }
}
