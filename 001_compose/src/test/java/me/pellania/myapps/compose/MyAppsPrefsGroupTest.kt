/*
 * Checks under Robolectric that myApps() inside PrefsScreen shows the group title and the expected
 * name and summary texts for Tally and Tides, leaves Ledger out, and opens a store page when a row
 * is clicked. The steps run in order: build the activity, set its content, query nodes, click,
 * then read the intent the click started.
 */
package me.pellania.myapps.compose

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.jamal.composeprefs3.ui.PrefsScreen
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyAppsPrefsGroupTest {
    /**
     * The empty rule launches no activity of its own; it finds nodes in whatever content the test
     * sets on the activity it builds itself.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun showsTheAndroidAppsAndOpensTheirPagesOnClick() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { PrefsScreen { myApps() } }

        listOf("My apps", "Tally", "Counts taps", "Tides", "Tide times")
            .forEach { compose.onNodeWithText(it).assertExists() }
        // Ledger is in MyApp but has no MyAppAndroid entry, so no row may appear for it.
        compose.onNodeWithText("Ledger").assertDoesNotExist()
        compose.onNodeWithText("Tides").performClick()
        // Returns the intent handed to startActivity by the click; its action and data are joined
        // into one string for a single comparison.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(
            "android.intent.action.VIEW https://play.google.com/store/apps/details?id=me.pellania.tides",
            "${intent.action} ${intent.data}"
        )
    }
}
