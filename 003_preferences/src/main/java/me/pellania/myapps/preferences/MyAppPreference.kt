/*
 * Wraps this preference's icon in a flat CardView so it shows with rounded corners, done each time
 * the row is bound. The icon keeps its place at the front of the row; only its container changes.
 */
package me.pellania.myapps.preferences

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder

/**
 * Preference with an icon
 */
class MyAppPreference(
    context: Context
) : Preference(context) {

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        // On a recycled row the icon's parent is already the CardView, not a LinearLayout, so the
        // safe cast below yields null and it is not wrapped twice.
        val view = holder.findViewById(android.R.id.icon)
        (view.parent as? LinearLayout)?.let { parent ->
            parent.removeView(view)
            // Index 0 puts the card first in the row, where the icon was.
            parent.addView(CardView(context).apply {
                addView(view)
                elevation = 0f
                // 8 dp becomes pixels by screen density, e.g. 16 px at density 2.0.
                radius = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    8F,
                    context.resources.displayMetrics
                )
            }, 0)
        }
    }

}
