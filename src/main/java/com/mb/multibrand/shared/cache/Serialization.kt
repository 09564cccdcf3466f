/*
 * Parses JSON into the given class with Gson, which throws JsonSyntaxException on malformed input.
 */
package com.mb.multibrand.shared.cache

import com.google.gson.Gson
import javax.inject.Inject

interface Serialization {
    fun <T> fromJson(json: String, clazz: Class<T>): T

    class Base @Inject constructor() : Serialization {
        private val gson = Gson()

        override fun <T> fromJson(json: String, clazz: Class<T>): T = gson.fromJson(json, clazz)
    }
}
