/*
 * Application-wide Dagger graph, built once in App.onCreate from the application Context, which it
 * binds under the ApplicationContext qualifier. Its getters let objects Dagger does not create,
 * such as UpdatePushWorker, pull dependencies from it.
 */
package com.mb.multibrand.di

import android.content.Context
import com.mb.multibrand.data.firebase.push.CloudTokenDataSource
import com.mb.multibrand.data.site.attributes.mapper.LocalToCloudRemoteData
import com.mb.multibrand.di.qualifiers.ApplicationContext
import com.mb.multibrand.domain.site.MessengerRepository
import com.mb.multibrand.presentation.site.Event
import com.mb.multibrand.presentation.site.messenger.InAppEvent
import com.mb.multibrand.presentation.site.messenger.token.WorkManagerWrapper
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [AppModule::class, NetworkModule::class])
interface AppComponent {

    /**
     * UpdateFragment is injected through this subcomponent, which sees the singletons of this
     * graph.
     */
    fun updateFragmentComponent(): UpdateFragmentComponent.Builder

    fun workManagerWrapper(): WorkManagerWrapper

    fun cloudTokenDataSource(): CloudTokenDataSource

    fun messengerRepository(): MessengerRepository

    fun inAppEvent(): InAppEvent

    fun event(): Event

    fun localToCloudRemoteData(): LocalToCloudRemoteData

    @Component.Factory
    interface Factory {
        fun create(@BindsInstance @ApplicationContext context: Context): AppComponent
    }
}
