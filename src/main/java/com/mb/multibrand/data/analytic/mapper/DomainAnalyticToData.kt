/*
 * Builds an AnalyticData record for a finished step. It pairs the given stop time with the start
 * time stored for that step, and adds the app version and the caller's app name and user agent.
 */
package com.mb.multibrand.data.analytic.mapper

import com.mb.multibrand.BuildConfig
import com.mb.multibrand.data.analytic.datasource.AnalyticTimeStorage
import com.mb.multibrand.data.analytic.dto.AnalyticData
import com.mb.multibrand.domain.analytic.dto.DomainAnalytic
import javax.inject.Inject

class DomainAnalyticToData @Inject constructor() : DomainAnalytic.Mapper<AnalyticData> {
    override fun map(stop: Long, step: String, userAgent: String, appName: String): AnalyticData {
        val start = AnalyticTimeStorage.Base.readStartTime(step)
        // The duration is stop minus the stored start. For example, a start of 1000 and a stop of
        // 1750 give 750.
        return AnalyticData(BuildConfig.VERSION_NAME, appName, start, stop, step, stop - start, userAgent)
    }
}
