/*
 * Plain record of one timed analytic step: start, stop and duration.
 */
package com.mb.multibrand.data.analytic.dto

data class AnalyticData(
    val version: String,
    val appName: String,
    val start: Long,
    val stop: Long,
    val step: String,
    val duration: Long,
    val userAgent: String,
)
