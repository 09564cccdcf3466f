/*
 * Maps each interface the app injects to the class Dagger builds for it. Every entry is a @Binds
 * alias, so the implementation's own @Inject constructor and scope decide how it is made; no entry
 * here adds a scope of its own.
 */
package com.mb.multibrand.di

import com.mb.multibrand.data.analytic.datasource.SessionIdStorage
import com.mb.multibrand.data.firebase.push.storage.WorkerTokenStorage
import com.mb.multibrand.data.firebase.remote.FirebaseRemoteDataSource
import com.mb.multibrand.data.site.attributes.deeplink.partner.ManageDeeplink
import com.mb.multibrand.data.site.attributes.deeplink.partner.ManageDeeplinkDivision
import com.mb.multibrand.data.site.attributes.mapper.LocalToCloudRemoteData
import com.mb.multibrand.data.site.attributes.storage.FirstLaunchStorage
import com.mb.multibrand.data.site.messenger.BaseMessengerRepository
import com.mb.multibrand.data.storage.firebase.FirebaseToken
import com.mb.multibrand.data.update.ServerUpdateDataRepository
import com.mb.multibrand.domain.HandleError
import com.mb.multibrand.domain.site.MessengerRepository
import com.mb.multibrand.domain.update.repository.UpdateDataRepository
import com.mb.multibrand.presentation.animation.AnimatorFacadeFactory
import com.mb.multibrand.presentation.animation.AnimatorFactory
import com.mb.multibrand.presentation.animation.ViewFactory
import com.mb.multibrand.presentation.site.Event
import com.mb.multibrand.presentation.site.messenger.InAppEvent
import com.mb.multibrand.presentation.site.messenger.PushReach
import com.mb.multibrand.presentation.site.messenger.token.WorkManagerWrapper
import com.mb.multibrand.presentation.site.service.SiteJsScriptExecutor
import com.mb.multibrand.presentation.update.Install
import com.mb.multibrand.shared.cache.Serialization
import dagger.Binds
import dagger.Module

@Module
abstract class AppModule {
    /**
     * ServerUpdateDataRepository is what UpdateAppViewModelFactory receives as its
     * UpdateDataRepository.
     */
    @Binds abstract fun updateDataRepository(repository: ServerUpdateDataRepository): UpdateDataRepository
    @Binds abstract fun firebaseRemoteDataSource(source: FirebaseRemoteDataSource.Base): FirebaseRemoteDataSource
    @Binds abstract fun install(install: Install.Base): Install
    @Binds abstract fun viewFactory(factory: ViewFactory.Base): ViewFactory
    @Binds abstract fun animatorFactory(factory: AnimatorFactory.Base): AnimatorFactory
    @Binds abstract fun animatorFacadeFactory(factory: AnimatorFacadeFactory.Base): AnimatorFacadeFactory
    @Binds abstract fun workManagerWrapper(wrapper: WorkManagerWrapper.Base): WorkManagerWrapper
    @Binds abstract fun messengerRepository(repository: BaseMessengerRepository): MessengerRepository
    /**
     * SessionIdStorage.Base is unscoped, yet every instance returns the same id because it lives
     * in the companion object.
     */
    @Binds abstract fun sessionIdStorage(storage: SessionIdStorage.Base): SessionIdStorage
    /**
     * The implementation handles any Exception, so it is bound for HandleError<Exception> exactly;
     * asking for another type argument finds no binding.
     */
    @Binds abstract fun handleError(handleError: HandleError.Base): HandleError<Exception>
    /**
     * Any class asking for FirebaseToken reads the "worker_token" preference through
     * WorkerTokenStorage.Base, the same value the storages that NetworkModule builds by hand
     * write.
     */
    @Binds abstract fun firebaseToken(storage: WorkerTokenStorage.Base): FirebaseToken
    @Binds abstract fun pushReach(pushReach: PushReach.Base): PushReach
    @Binds abstract fun serialization(serialization: Serialization.Base): Serialization
    @Binds abstract fun siteJsScriptExecutor(executor: SiteJsScriptExecutor.Base): SiteJsScriptExecutor
    @Binds abstract fun inAppEvent(event: InAppEvent.Base): InAppEvent
    @Binds abstract fun event(event: Event.Base): Event
    @Binds abstract fun localToCloudRemoteData(mapper: LocalToCloudRemoteData.Base): LocalToCloudRemoteData
    /**
     * FirstLaunchStorage.Base is unscoped, so each injection gets a new instance, but all share
     * one preferences flag, so only the first read among them answers "true".
     */
    @Binds abstract fun firstLaunchStorage(storage: FirstLaunchStorage.Base): FirstLaunchStorage
    @Binds abstract fun manageDeeplinkDivision(division: ManageDeeplinkDivision.Base): ManageDeeplinkDivision
    @Binds abstract fun manageDeeplink(manageDeeplink: ManageDeeplink.Base): ManageDeeplink
}
