package com.mb.multibrand.data.storage.launch

import android.content.Context
import java.util.UUID

interface InstallLaunchId {
    fun read(): String

    /** An id made on the first read after install and kept from then on. */
    class Base(context: Context) : InstallLaunchId {
        private val preferences = context.getSharedPreferences("install", Context.MODE_PRIVATE)

        /**
         * The null default marks an absent id. A new id is stored at once so that later reads
         * return it.
         */
        override fun read(): String = preferences.getString(KEY, null)
            ?: UUID.randomUUID().toString().also { preferences.edit().putString(KEY, it).apply() }

        companion object {
            private const val KEY = "install_launch_id"
        }
    }
}
