/*
 * Retrofit PUT that sends a CloudToken as a JSON body to a full url given on each call.
 */
package com.mb.multibrand.data.firebase.push.api

import com.mb.multibrand.data.firebase.push.datasource.CloudToken
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Url

interface UpdatePushApi {
    @PUT
    suspend fun putMessengerData(@Url url: String, @Body cloudToken: CloudToken)
}
