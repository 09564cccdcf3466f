package com.mb.multibrand.data.analytic.datasource

interface AnalyticTimeStorage {
    fun saveStartTime(step: String, time: Long)
    fun readStartTime(step: String): Long

    /** Start times of the analytic steps of this run, by step name. */
    object Base : AnalyticTimeStorage {
        private val startTimes = HashMap<String, Long>()

        override fun saveStartTime(step: String, time: Long) {
            startTimes[step] = time
        }

        /**
         * A step with no saved start reads as 0. Times are held in memory only, so they are lost
         * when the process ends.
         */
        override fun readStartTime(step: String): Long = startTimes[step] ?: 0L
    }
}
