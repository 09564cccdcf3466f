/*
 * Builds an AnimatorFacade for a fragment's view by finding the splash image view by resource name
 * through ViewFactory and pairing it with the view lists and a strategy from AnimatorFactory. Each
 * call re-resolves the image view into a field, so the most recent fragment view wins.
 */
package com.mb.multibrand.presentation.animation

import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import com.facebook.shimmer.ShimmerFrameLayout
import javax.inject.Inject

interface AnimatorFacadeFactory {

    fun createFacade(fragmentView: View): AnimatorFacade

    class Base @Inject constructor(
        private val viewFactory: ViewFactory,
        private val animatorFactory: AnimatorFactory
    ) : AnimatorFacadeFactory {
        private val shimmerList: MutableList<ShimmerFrameLayout?> = ArrayList()
        private var imageView: ImageView? = null
        private val linearLayoutList: MutableList<LinearLayoutCompat?> = ArrayList()
        private var logoImageView: ImageView? = null

        companion object {
            private const val shimmerHolderName = "shimmerBlock"
            private const val linearLayoutBlockName = "linearLayoutBlock"
            private const val splashImageViewName = "splashImageView"
            private const val siteLogoImageViewName = "siteLogoImageView"
        }

        override fun createFacade(fragmentView: View): AnimatorFacade {
            Log.d("viewanim", " this is jet")
            // The nullable cast means a layout without a view of this name yields a facade whose
            // image view is null.
            imageView = viewFactory.createViewByName(fragmentView, splashImageViewName) as ImageView?
            Log.d("viewanim", " this is image view $imageView")
            // animatorFactory.create() runs once per facade, so each facade gets the strategy
            // returned by that call.
            return AnimatorFacade.Base(
                shimmerList,
                linearLayoutList,
                imageView,
                logoImageView,
                animatorFactory.create()
            )
        }
    }
}
