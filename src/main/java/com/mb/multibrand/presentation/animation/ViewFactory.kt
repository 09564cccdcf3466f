/*
 * Finds a child view by the resource name of its id rather than a generated R constant.
 */
package com.mb.multibrand.presentation.animation

import android.view.View
import javax.inject.Inject

interface ViewFactory {

    fun createViewByName(view: View, viewName: String): View?

    class Base @Inject constructor() : ViewFactory {
        override fun createViewByName(view: View, viewName: String): View? {
            // Looks up the view id by its resource name
            val viewId =
                view.context.resources.getIdentifier(viewName, "id", "com.casinojt.jet")
            // Returns null when no view under this one has the resolved id.
            return view.findViewById(viewId)
        }
    }
}
