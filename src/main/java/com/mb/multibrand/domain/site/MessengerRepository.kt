/*
 * Suspending contract taking a host, user id and project name; bound to BaseMessengerRepository.
 */
package com.mb.multibrand.domain.site

interface MessengerRepository {
    suspend fun dispatchAppData(host: String, userId: String, projectName: String)
}
