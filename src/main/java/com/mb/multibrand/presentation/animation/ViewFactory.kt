package com.mb.multibrand.presentation.animation

import android.view.View
import javax.inject.Inject

interface ViewFactory {

    fun createViewByName(view: View, viewId: String): View?

    class Base @Inject constructor() : ViewFactory {
        override fun createViewByName(view: View, viewId: String): View? {
            // Looks up the view id by its resource name
            val i =
                view.context.resources.getIdentifier(viewId, "id", "com.casinojt.jet")
            return view.findViewById(i)
        }
    }
}
