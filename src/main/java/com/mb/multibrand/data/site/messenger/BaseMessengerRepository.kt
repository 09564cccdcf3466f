/*
 * Collects device and app metadata and uploads it to a messenger endpoint whose base address comes
 * from Firebase Remote Config. dispatchAppData builds the target URL from that base, the package
 * name and the stored session id. It reads the saved AppsFlyer JSON only for its id. It gathers
 * the Firebase token, push availability, locale and the caller's host, project name and user id
 * into one map for MessengerApi. Any exception along the way is passed to HandleError, and
 * whatever that returns is thrown.
 */
package com.mb.multibrand.data.site.messenger

import android.app.NotificationManager
import android.content.Context
import android.util.Log
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.mb.multibrand.BuildConfig
import com.mb.multibrand.data.analytic.datasource.SessionIdStorage
import com.mb.multibrand.data.storage.appsflyer.AppsFlyerData
import com.mb.multibrand.data.storage.firebase.FirebaseToken
import com.mb.multibrand.di.qualifiers.ApplicationContext
import com.mb.multibrand.domain.HandleError
import com.mb.multibrand.domain.site.MessengerRepository
import com.mb.multibrand.presentation.site.messenger.PushReach
import com.mb.multibrand.shared.cache.Serialization
import java.util.Locale
import javax.inject.Inject

class BaseMessengerRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val messengerApi: MessengerApi,
    private val remoteConfig: FirebaseRemoteConfig,
    private val sessionIdStorage: SessionIdStorage,
    private val handleError: HandleError<Exception>,
    private val firebaseToken: FirebaseToken,
    private val pushReach: PushReach,
    private val appsFlyerData: AppsFlyerData.Base,
    private val serialization: Serialization,
): MessengerRepository {
    override suspend fun dispatchAppData(
        host: String,
        userId: String,
        projectName: String
    ) {
        try {
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val remoteUrl = remoteConfig.getString("serverv7_url")
            Log.d("messenger url ", "remote url is $remoteUrl")
            val url =
                remoteUrl + "adata/" + context.applicationContext.packageName + "/" + sessionIdStorage.read()
            Log.d("messenger url ", "remote url is $url")
            val params = HashMap<String, Any?>()
            // The stored JSON is parsed into a plain HashMap, so the id is looked up by key; if
            // the key is absent, the text null is sent as appsflyer_id.
            val appsFlyerMap = serialization.fromJson(appsFlyerData.read(), HashMap<String, Any?>()::class.java)
            params["host"] = host
            params["fb_token"] = firebaseToken.read()
            params["fb_projectId"] = FirebaseApp.getInstance().options.projectId.toString()
            // Push availability is sent as the string form of the check's result, not as a
            // Boolean.
            params["push_receive"] =
                pushReach.checkPushIsAvailable(notificationManager).toString()
            params["platform"] = "Android"
            params["project_name"] = projectName
            params["release_version"] = BuildConfig.VERSION_NAME
            params["fb_project_name"] = "com.casinojt.jet"
            params["appsflyer_id"] = appsFlyerMap["appsflyer_id"].toString()
            params["locale"] = Locale.getDefault().toLanguageTag()
            params["uuid"] = userId
            Log.d("messenger url", "messenger data is $params")

            // The upload is the last step, so a failure in any earlier read stops the call before
            // anything is sent.
            messengerApi.putMessengerData(url, params)

        } catch (e: Exception) {
            throw handleError.handle(e)
        }
    }
}
