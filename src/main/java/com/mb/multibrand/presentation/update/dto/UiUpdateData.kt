/*
 * Update info in the form the screen uses; version may be null.
 */
package com.mb.multibrand.presentation.update.dto

data class UiUpdateData(val version: String?, val isDismiss: Boolean)
