/*
 * Each create call gives a fresh SplashAnimator instance.
 */
package com.mb.multibrand.presentation.animation

import javax.inject.Inject

interface AnimatorFactory {
    fun create(): Animator

    /** This app's splash animation. */
    class Base @Inject constructor() : AnimatorFactory {
        override fun create(): Animator = Animator.SplashAnimator()
    }
}
