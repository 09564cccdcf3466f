package com.mb.multibrand.presentation.update

import android.util.Log
import com.mb.multibrand.presentation.update.dto.UiUpdateData

fun checkUpdateVersion(
    viewModel: UpdateViewModel,
    updateData: UiUpdateData
) {

    Log.d("updateex", "update site version is " + updateData.version)
    Log.d("updateex", "update current version is " + "5.7")

    // This is a plain string comparison, not a numeric one: "5.7" vs "5.10" compares '7' with '1',
    // so "5.10" counts as older. A null version becomes "null", which sorts after "5.7" and is
    // treated as newer.
    if ("5.7".compareTo(updateData.version.toString()) < 0) {

        Log.d(
            "boobies",
            "new version is  "
                    + updateData.version
                    + " | old version is "
                    + "5.7"
        )

        // Update data is set before the state so observers of UpdateReady can already read it.
        viewModel.updateDataLiveData.value = updateData
        viewModel.uiStateLiveData.value = UiState.UpdateReady

    } else {
        viewModel.uiStateLiveData.value = UiState.Empty()
    }

}
