/*
 * As an UpdateDto.Mapper, copies the server fields into DomainUpdateData unchanged, a null version
 * included.
 */
package com.mb.multibrand.data.update.mapper

import com.mb.multibrand.data.update.dto.UpdateDto
import com.mb.multibrand.domain.update.dto.DomainUpdateData
import javax.inject.Inject

class UpdateDataToDomainMapper @Inject constructor() : UpdateDto.Mapper<DomainUpdateData> {
    override fun map(version: String?, isDismiss: Boolean) = DomainUpdateData(version, isDismiss)
}
