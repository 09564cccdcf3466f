/*
 * Suspending source of update info; AppModule binds ServerUpdateDataRepository to it.
 */
package com.mb.multibrand.domain.update.repository

import com.mb.multibrand.domain.update.dto.DomainUpdateData

interface UpdateDataRepository {
    suspend fun fetch(): DomainUpdateData
}
