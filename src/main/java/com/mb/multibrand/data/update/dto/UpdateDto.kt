/*
 * Server update info; map hands the nullable version and dismiss flag to a Mapper.
 */
package com.mb.multibrand.data.update.dto

data class UpdateDto(val version: String?, val isDismiss: Boolean) {

    fun <T> map(mapper: Mapper<T>): T = mapper.map(version, isDismiss)

    interface Mapper<T> {
        fun map(version: String?, isDismiss: Boolean): T
    }
}
