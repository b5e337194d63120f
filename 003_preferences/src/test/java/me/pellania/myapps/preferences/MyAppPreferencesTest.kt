/*
 * Checks that PreferenceScreen.myApps() adds one category whose rows have, for each Android app, a
 * title, a summary, an icon and a VIEW intent for its store page. It then binds the first row to a
 * view holder built from that row's own layout to check how its icon is wrapped. Rows are read in
 * category order, so the expected list must follow MyApp order.
 */
package me.pellania.myapps.preferences

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.core.view.get
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceManager
import androidx.preference.PreferenceViewHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MyAppPreferencesTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun myAppsAddsACategoryOfAndroidAppRowsWithRoundedIcons() {
        val screen = PreferenceManager(context).createPreferenceScreen(context)
        screen.myApps()

        // The "1" in the first expected string checks that the category is the screen's only
        // preference.
        val category = screen.getPreference(0) as PreferenceCategory
        val rows = (0 until category.preferenceCount).map { category.getPreference(it) }
        // The prefix stops before the app id; each row adds the lowercased enum name, as
        // MyAppAndroid.url builds it, e.g. TIDES gives ".tides".
        val page = "android.intent.action.VIEW https://play.google.com/store/apps/details?id=me.pellania"
        // Ledger has no Android version, so it has no row.
        assertEquals(
            listOf(
                "1 My apps",
                "Tally|Counts taps|true|$page.tally",
                "Tides|Tide times|true|$page.tides"
            ),
            listOf("${screen.preferenceCount} ${category.title}") + rows.map {
                "${it.title}|${it.summary}|${it.icon != null}|${it.intent?.action} ${it.intent?.data}"
            }
        )

        // Binding a row moves its icon into an 8dp rounded card, first in the icon's former parent.
        val holder = PreferenceViewHolder.createInstanceForTests(
            LayoutInflater.from(context).inflate(rows[0].layoutResource, null)
        )
        // The icon and its parent are taken before binding, because binding moves the icon, after
        // which icon.parent would be the card instead.
        val icon = holder.findViewById(android.R.id.icon)!!
        val parent = icon.parent as LinearLayout
        rows[0].onBindViewHolder(holder)
        val card = parent[0] as CardView
        // The radius is in pixels, so the expected value is 8 times the density, e.g. 8f at
        // density 1.0; pairing it with card[0] also checks that the card holds this same icon
        // view.
        assertEquals(icon to 8 * context.resources.displayMetrics.density, card[0] to card.radius)
    }
}
