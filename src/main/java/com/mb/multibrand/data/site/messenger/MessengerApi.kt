/*
 * Retrofit PUT of a free-form parameter map, as JSON, to a full url.
 */
package com.mb.multibrand.data.site.messenger

import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Url

interface MessengerApi {
    @PUT
    suspend fun putMessengerData(@Url url: String, @Body params: HashMap<String, Any?>)
}
