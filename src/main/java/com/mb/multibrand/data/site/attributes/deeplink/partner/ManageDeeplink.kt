/*
 * Maps a project name to its partner deeplink code through a fixed lookup table.
 */
package com.mb.multibrand.data.site.attributes.deeplink.partner

import javax.inject.Inject

interface ManageDeeplink {
    fun manage(projectName: String): String
    class Base @Inject constructor() : ManageDeeplink {
        override fun manage(projectName: String): String {
            // The lookup is exact and case-sensitive, so "jet" gives "part3594jet" while "Jet" or
            // any unlisted name gives an empty string, not null. The map is rebuilt on every call.
            return mapOf(
                "rox" to "part3594rox",
                "jet" to "part3594jet",
                "sol" to "part3594sol",
                "fresh" to "part3594fresh",
                "volna" to "part3594volna",
                "izzi" to "part3594izzi",
                "legzo" to "part3594legzo",
                "starda" to "part4614starda",
                "drip" to "part3594drip",
                "onego" to "part5708onego",
                "monro" to "partjet5749",
                "flagman" to "partflagman3",
                "irwin" to "part3775irwin",
                "gizbo" to "part4614gizbo",
                "lex" to "part3681lex",
                "martin" to "part3776martin",
                "beef" to "partbeef1",
            )[projectName] ?: ""
        }
    }
}
