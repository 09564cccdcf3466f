/*
 * Retrofit endpoint returning the update APK as a raw response body.
 */
package com.mb.multibrand.data.update.api

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET

interface DownloadUpdateApi {
    @GET("jet.apk")
    suspend fun downloadFile(): Response<ResponseBody>
}
