/*
 * Analytic step data kept private, exposed only by passing all four values to a Mapper.
 */
package com.mb.multibrand.domain.analytic.dto

class DomainAnalytic(
    private val stop: Long,
    private val step: String,
    private val userAgent: String,
    private val appName: String,
) {
    fun <T> map(mapper: Mapper<T>): T = mapper.map(stop, step, userAgent, appName)

    interface Mapper<T> {
        fun map(stop: Long, step: String, userAgent: String, appName: String): T
    }
}
