/*
 * Compares the version published for the site with the installed build version. When the site
 * version is newer, it sets the update data and then the UpdateReady state on the update view
 * model; otherwise it sets Empty.
 */
package com.mb.multibrand.presentation.update

import android.util.Log
import com.mb.multibrand.BuildConfig
import com.mb.multibrand.presentation.update.dto.UiUpdateData

fun checkUpdateVersion(
    viewModel: UpdateViewModel,
    updateData: UiUpdateData
) {

    Log.d("updateex", "update site version is " + updateData.version)
    Log.d("updateex", "update current version is " + BuildConfig.VERSION_NAME)

    // The dotted numbers are compared one by one, so "5.10" is newer than "5.7"; a missing
    // version means no update.
    if (isNewer(updateData.version, BuildConfig.VERSION_NAME)) {

        Log.d(
            "boobies",
            "new version is  "
                    + updateData.version
                    + " | old version is "
                    + BuildConfig.VERSION_NAME
        )

        // The update data is stored before the state changes to UpdateReady.
        viewModel.updateDataLiveData.value = updateData
        viewModel.uiStateLiveData.value = UiState.UpdateReady

    } else {
        viewModel.uiStateLiveData.value = UiState.Empty()
    }

}

private fun isNewer(version: String?, current: String): Boolean {
    if (version == null) return false
    // Site parts that are not numbers count as 0, and the shorter list is padded with 0. For
    // example, "2.0.1" against "2.0" differs first at index 2, where 1 - 0 = 1, so the site
    // version counts as newer.
    val new = version.split(".").map { it.trim().toIntOrNull() ?: 0 }
    val old = current.split(".").map { it.toInt() }
    for (i in 0 until maxOf(new.size, old.size)) {
        val difference = new.getOrElse(i) { 0 } - old.getOrElse(i) { 0 }
        if (difference != 0) return difference > 0
    }
    // Lists that are equal after padding, such as "3.1" and "3.1.0", give false.
    return false
}
