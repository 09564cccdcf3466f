/*
 * Supplies Retrofit services and Firebase objects to the graph. One singleton Retrofit with a Gson
 * converter serves the version, messenger and push-token APIs, which all pass full urls; the
 * download API gets its own Retrofit whose base url is read from remote config at the moment it is
 * provided. The push-token data source is assembled by hand from new storage objects rather than
 * from their bindings.
 */
package com.mb.multibrand.di

import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.mb.multibrand.data.firebase.push.CloudTokenDataSource
import com.mb.multibrand.data.firebase.push.api.UpdatePushApi
import com.mb.multibrand.data.firebase.push.storage.UpdatePushUrlStorage
import com.mb.multibrand.data.firebase.push.storage.WorkerTokenStorage
import com.mb.multibrand.data.firebase.remote.FirebaseRemoteDataSource
import com.mb.multibrand.data.site.messenger.MessengerApi
import com.mb.multibrand.data.storage.launch.InstallLaunchId
import com.mb.multibrand.data.update.api.DownloadUpdateApi
import com.mb.multibrand.data.update.api.UpdateVersionApi
import com.mb.multibrand.di.qualifiers.ApplicationContext
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import javax.inject.Singleton

@Module
object NetworkModule {

    // Every call but the apk download names its full url with @Url; this base is never called.
    @Provides @Singleton
    fun retrofit(): Retrofit = retrofit("http://localhost/")

    /**
     * Unscoped, but getInstance returns the default Firebase app's shared instance, so every
     * consumer sees the same fetched config.
     */
    @Provides
    fun remoteConfig(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    @Provides
    fun updateVersionApi(retrofit: Retrofit): UpdateVersionApi = retrofit.create(UpdateVersionApi::class.java)

    @Provides
    fun messengerApi(retrofit: Retrofit): MessengerApi = retrofit.create(MessengerApi::class.java)

    @Provides
    fun updatePushApi(retrofit: Retrofit): UpdatePushApi = retrofit.create(UpdatePushApi::class.java)

    // The apk lies beside the update data, at the update_v2_url that the update check fetched;
    // ask for it lazily, once that fetch has been activated.
    @Provides
    fun downloadUpdateApi(remoteConfig: FirebaseRemoteConfig): DownloadUpdateApi =
        retrofit(remoteConfig.getString("update_v2_url")).create(DownloadUpdateApi::class.java)

    /**
     * Each call builds a fresh CloudTokenDataSource with new storage objects, which read and write
     * the same preference files as the injected ones.
     */
    @Provides
    fun cloudTokenDataSource(
        @ApplicationContext context: Context,
        service: UpdatePushApi,
        firebaseRemoteDataSource: FirebaseRemoteDataSource,
    ): CloudTokenDataSource = CloudTokenDataSource.Base(
        service,
        FirebaseMessaging.getInstance(),
        WorkerTokenStorage.Base(context),
        InstallLaunchId.Base(context),
        firebaseRemoteDataSource,
        UpdatePushUrlStorage.Base(context),
    )

    /**
     * Retrofit throws IllegalArgumentException for a base url that is not a valid http or https
     * url or whose path lacks a trailing slash, so the remote download url must meet both.
     */
    private fun retrofit(baseUrl: String): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
}
