/*
 * Builds UpdateViewModel with the update repository, the download API and the file from
 * Install.apkFile, whatever modelClass asks for.
 */
package com.mb.multibrand.presentation.update

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.mb.multibrand.data.update.api.DownloadUpdateApi
import com.mb.multibrand.di.qualifiers.ApplicationContext
import com.mb.multibrand.domain.update.repository.UpdateDataRepository
import dagger.Lazy
import javax.inject.Inject

class UpdateAppViewModelFactory @Inject constructor(
    @ApplicationContext private val context: Context,
    private val updateDataRepository: UpdateDataRepository,
    private val downloadUpdateApi: Lazy<DownloadUpdateApi>,
) : ViewModelProvider.Factory {

    /**
     * dagger.Lazy defers building the download API, and with it the remote-config read of its base
     * url, until the view model first calls get().
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        UpdateViewModel(updateDataRepository, downloadUpdateApi, Install.apkFile(context)) as T
}
