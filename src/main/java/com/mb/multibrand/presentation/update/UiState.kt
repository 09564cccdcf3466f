package com.mb.multibrand.presentation.update

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.mb.multibrand.R
import com.mb.multibrand.presentation.animation.AnimatorFacade

/**
 * show takes every view as nullable, so a state can be shown after its views are gone.
 */
sealed class UiState {

    /** Every state ends the splash animation. */
    open fun show(
        updateDialog: AlertDialog?,
        animatorFacade: AnimatorFacade?,
        topImageView: ImageView?,
        progressBar: ProgressBar?,
        textView: TextView?
    ) {
        // Subclasses that override show must call super to keep this.
        animatorFacade?.stop()
    }

    /** A newer version is ready: the update dialog shows it. */
    object UpdateReady : UiState()

    /** No newer version. */
    class Empty : UiState()

    /** The check, download or save failed: there is no update to install. */
    object Error : UiState()

    /** The apk is downloading. */
    object Download : UiState() {
        override fun show(
            updateDialog: AlertDialog?,
            animatorFacade: AnimatorFacade?,
            topImageView: ImageView?,
            progressBar: ProgressBar?,
            textView: TextView?
        ) {
            // Stops the splash first, then swaps the dialog for the download views.
            super.show(updateDialog, animatorFacade, topImageView, progressBar, textView)
            updateDialog?.dismiss()
            topImageView?.visibility = View.VISIBLE
            progressBar?.visibility = View.VISIBLE
            textView?.visibility = View.VISIBLE
            textView?.setText(R.string.download_update)
        }
    }
}
