/*
 * Renders one tappable preference row for a MyAppAndroid entry. The row uses the entry's display
 * name as its title, a string resource as its summary and a drawable clipped to rounded corners as
 * its leading icon. Tapping the row fires an ACTION_VIEW intent on the entry's url through the
 * context captured during composition.
 */
package me.pellania.myapps.compose

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.jamal.composeprefs3.ui.prefs.TextPref
import me.pellania.myapps.models.MyAppAndroid

@Composable
fun MyAppPref(myApp: MyAppAndroid) {
    // The context is read here because the onClick lambda runs outside composition, where
    // LocalContext cannot be read.
    val context = LocalContext.current
    // The NEW_TASK flag lets the activity start even when the captured context is not an Activity.
    TextPref(
        title = myApp.displayName,
        summary = stringResource(myApp.description),
        onClick = {
            // Opens the app's page in a browser
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(myApp.url))
            browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            ContextCompat.startActivity(context, browserIntent, null)
        },
        enabled = true,
        leadingIcon = {
            Box(
                modifier = Modifier
                    .padding(
                        end = 8.dp,
                    )
            ) {
                // The 44dp icon plus the Box's 8dp end padding makes the leading slot 52dp wide.
                Image(
                    painter = painterResource(id = myApp.icon),
                    contentDescription = myApp.displayName,
                    modifier = Modifier
                        .size(44.dp)
                        .clip(RoundedCornerShape(8.dp))
                )
            }
        }
    )
}
