/*
 * Domain update info; version stays null when the server sent none.
 */
package com.mb.multibrand.domain.update.dto

data class DomainUpdateData(val version: String?, val isDismiss: Boolean)
