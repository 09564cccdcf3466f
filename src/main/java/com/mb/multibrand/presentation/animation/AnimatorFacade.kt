/*
 * Bundles the splash views with an Animator so callers start and stop the splash with one call
 * each. stop also shows the logo, which run leaves untouched; null views and null list entries go
 * to the Animator as they are.
 */
package com.mb.multibrand.presentation.animation

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import com.facebook.shimmer.ShimmerFrameLayout

interface AnimatorFacade {
    fun run()
    fun stop()

    class Base(
        private val shimmerList: List<ShimmerFrameLayout?>,
        private val linearLayoutList: List<LinearLayoutCompat?>,
        private val imageView: ImageView?,
        private val logoImageView: ImageView?,
        private val animator: Animator,
    ) : AnimatorFacade {

        override fun run() = animator.startAnimation(linearLayoutList, shimmerList, imageView)

        override fun stop() {
            animator.stopAnimation(linearLayoutList, shimmerList, imageView)
            logoImageView?.visibility = View.VISIBLE
        }
    }
}
