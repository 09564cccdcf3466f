/*
 * Three interchangeable strategies start and stop a loading visual on views the caller passes in:
 * a frame-by-frame drawable on an image view, shimmer layers over layout blocks, or a blink
 * animation loaded from resources. Each takes the same three arguments and ignores the ones it
 * does not use, so a caller can swap strategies without changing its calls. Only the drawable
 * strategy keeps state between calls, so its stopAnimation must follow startAnimation on the same
 * instance.
 */
package com.mb.multibrand.presentation.animation

import android.graphics.drawable.AnimationDrawable
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import com.facebook.shimmer.ShimmerFrameLayout
import com.mb.multibrand.R

interface Animator {

    fun startAnimation(
        linearLayoutList: List<LinearLayoutCompat?>,
        shimmerList: List<ShimmerFrameLayout?>,
        imageView: ImageView?
    )

    fun stopAnimation(
        linearLayoutList: List<LinearLayoutCompat?>,
        shimmerList: List<ShimmerFrameLayout?>,
        imageView: ImageView?
    )

    class DrawableAnimator : Animator {
        // Set by startAnimation so stopAnimation can halt the same drawable; while null, stop only
        // hides the view.
        private var animationDrawable: AnimationDrawable? = null
        override fun startAnimation(
            linearLayoutList: List<LinearLayoutCompat?>,
            shimmerList: List<ShimmerFrameLayout?>,
            imageView: ImageView?
        ) {
            val context = imageView?.context
            // Clears the foreground image so the animated background set below is what shows.
            imageView?.setImageDrawable(null)
            val logoId =
                context?.resources?.getIdentifier("splash_screen_anim", "drawable", "com.casinojt.jet")
            if (logoId != null) {
                imageView?.setBackgroundResource(logoId)
            }

            animationDrawable = imageView?.background as AnimationDrawable
            animationDrawable?.start()
        }

        override fun stopAnimation(
            linearLayoutList: List<LinearLayoutCompat?>,
            shimmerList: List<ShimmerFrameLayout?>,
            imageView: ImageView?
        ) {
            animationDrawable?.stop()
            imageView?.visibility = View.INVISIBLE
        }

    }


    class ShimmerAnimation : Animator {
        override fun startAnimation(
            linearLayoutList: List<LinearLayoutCompat?>,
            shimmerList: List<ShimmerFrameLayout?>,
            imageView: ImageView?
        ) {
            // Start hides the layout blocks while the shimmer layers run; null entries in either
            // list are skipped.
            for (linearLayout in linearLayoutList) {
                linearLayout?.visibility = View.INVISIBLE
            }
            for (aShimmer in shimmerList) {
                aShimmer?.startShimmer()
            }
        }

        override fun stopAnimation(
            linearLayoutList: List<LinearLayoutCompat?>,
            shimmerList: List<ShimmerFrameLayout?>,
            imageView: ImageView?
        ) {
            // Stop halts and hides every shimmer, then hides the layout blocks and the image view
            // too.
            for (aShimmer in shimmerList) {
                aShimmer?.stopShimmer()
                aShimmer?.visibility = View.INVISIBLE
            }
            for (linearLayout in linearLayoutList) {
                linearLayout?.visibility = View.INVISIBLE
            }
            imageView?.visibility = View.INVISIBLE
        }

    }

    class SplashAnimator : Animator {
        override fun startAnimation(
            linearLayoutList: List<LinearLayoutCompat?>,
            shimmerList: List<ShimmerFrameLayout?>,
            imageView: ImageView?
        ) {
            Log.d("viewanim", "push data is : $imageView")
            // The blink animation comes from the app's own resources, unlike the drawable found by
            // name above.
            val alphaAnimation = AnimationUtils.loadAnimation(imageView?.context, R.anim.blink)
            imageView?.startAnimation(alphaAnimation)
        }

        override fun stopAnimation(
            linearLayoutList: List<LinearLayoutCompat?>,
            shimmerList: List<ShimmerFrameLayout?>,
            imageView: ImageView?
        ) {
            Log.d("viewanim", "animation was stopped: $imageView")
            // clearAnimation detaches the blink so the hidden view stops animating.
            imageView?.visibility = View.INVISIBLE
            imageView?.clearAnimation()
        }

    }
}
