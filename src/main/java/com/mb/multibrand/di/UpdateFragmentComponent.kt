/*
 * Subcomponent that injects UpdateFragment, reached through AppComponent.updateFragmentComponent.
 */
package com.mb.multibrand.di

import com.mb.multibrand.presentation.update.UpdateFragment
import dagger.Subcomponent

@Subcomponent
interface UpdateFragmentComponent {

    fun inject(fragment: UpdateFragment)

    @Subcomponent.Builder
    interface Builder {
        fun build(): UpdateFragmentComponent
    }
}
