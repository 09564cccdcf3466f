/*
 * Drives the update screen in three steps: getUpdateVersion fetches update info and passes it with
 * this view model to checkUpdateVersion, fetchFile downloads the apk, and saveFile writes a
 * response body to apkFile. Results leave through LiveData as the raw download response and the
 * saved file, and any failure in a step sets UiState.Error instead.
 */
package com.mb.multibrand.presentation.update

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mb.multibrand.data.update.api.DownloadUpdateApi
import com.mb.multibrand.domain.update.repository.UpdateDataRepository
import com.mb.multibrand.presentation.update.dto.UiUpdateData
import dagger.Lazy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Response
import java.io.File

class UpdateViewModel(
    private val updateDataRepository: UpdateDataRepository,
    private val downloadUpdateApi: Lazy<DownloadUpdateApi>,
    private val apkFile: File,
) : ViewModel() {

    val updateDataLiveData = MutableLiveData<UiUpdateData>()
    val uiStateLiveData = MutableLiveData<UiState>()
    val immutableUpdateDataLiveData: LiveData<UiUpdateData> = updateDataLiveData
    val immutableUiState: LiveData<UiState> = uiStateLiveData

    private val fileLiveData = MutableLiveData<Response<ResponseBody>>()
    val immutableFileLiveData: LiveData<Response<ResponseBody>> = fileLiveData
    private val saveLiveData = MutableLiveData<File>()
    val immutableSaveLiveData: LiveData<File> = saveLiveData

    fun getUpdateVersion() {
        viewModelScope.launch {
            try {
                val data = updateDataRepository.fetch()
                checkUpdateVersion(this@UpdateViewModel, UiUpdateData(data.version, data.isDismiss))
            } catch (e: Exception) {
                fail(e)
            }
        }
    }

    fun fetchFile() {
        // Set before the request starts, so the screen shows download progress at once and fail
        // later replaces it with Error; setting value needs the main thread, so callers must call
        // from it.
        uiStateLiveData.value = UiState.Download
        viewModelScope.launch {
            try {
                // get() builds the download API on first use; an HTTP error status still arrives
                // as a Response, so only network, parsing or build failures reach fail.
                fileLiveData.value = downloadUpdateApi.get().downloadFile()
            } catch (e: Exception) {
                fail(e)
            }
        }
    }

    /** Writes the apk to the file that [Install] installs from; a missing body fails. */
    fun saveFile(body: ResponseBody?) {
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    // use closes both streams even if the copy throws, and opening the output
                    // stream overwrites any earlier apk in that file.
                    body!!.byteStream().use { input -> apkFile.outputStream().use { input.copyTo(it) } }
                }
                saveLiveData.value = apkFile
            } catch (e: Exception) {
                fail(e)
            }
        }
    }

    private fun fail(e: Exception) {
        Log.d("updateex", "update failed: $e")
        uiStateLiveData.value = UiState.Error
    }
}
