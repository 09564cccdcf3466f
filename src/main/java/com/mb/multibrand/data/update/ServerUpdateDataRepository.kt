/*
 * Reads the update-check base address from Firebase Remote Config under update_v2_url, appends a
 * fixed name path, fetches the server's update version from that address and converts it into
 * DomainUpdateData.
 */
package com.mb.multibrand.data.update

import android.util.Log
import com.mb.multibrand.data.firebase.remote.FirebaseRemoteDataSource
import com.mb.multibrand.data.update.api.UpdateVersionApi
import com.mb.multibrand.data.update.mapper.UpdateDataToDomainMapper
import com.mb.multibrand.domain.AbstractRepository
import com.mb.multibrand.domain.update.dto.DomainUpdateData
import com.mb.multibrand.domain.update.repository.UpdateDataRepository
import javax.inject.Inject

class ServerUpdateDataRepository @Inject constructor(
    private val firebaseRemoteDataSource: FirebaseRemoteDataSource,
    private val updateVersionApi: UpdateVersionApi,
    private val dataToDomainUpdateMapper: UpdateDataToDomainMapper
) : AbstractRepository(), UpdateDataRepository {
    companion object {
        private const val UPDATE_URL_KEY = "update_v2_url"
    }

    /**
     * Runs inside handle, so exceptions from the remote config or network call are processed by
     * AbstractRepository.
     */
    override suspend fun fetch(): DomainUpdateData = handle {
        val updateUrl = firebaseRemoteDataSource.fetchConfigByKey(UPDATE_URL_KEY)

        Log.d("slap", "Update version url is $updateUrl")
        // The config value is joined directly, so it must end with a slash for name/jet to become
        // its own path segment.
        val url = "${updateUrl}name/jet"
        Log.d("slap", "Update url $url")
        val remoteData =
            updateVersionApi.getServerUpdateVersion(url).map(dataToDomainUpdateMapper)
        Log.d("slap", "Remote data is $remoteData")
        remoteData
    }
}
