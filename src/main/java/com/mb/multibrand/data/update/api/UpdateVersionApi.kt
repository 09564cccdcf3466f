/*
 * Retrofit GET that loads update info from a full url into UpdateDto.
 */
package com.mb.multibrand.data.update.api

import com.mb.multibrand.data.update.dto.UpdateDto
import retrofit2.http.GET
import retrofit2.http.Url

interface UpdateVersionApi {
    @GET
    suspend fun getServerUpdateVersion(@Url url: String): UpdateDto
}
