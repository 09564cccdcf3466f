package com.mb.multibrand.data.site.attributes.deeplink.partner

import javax.inject.Inject

interface ManageDeeplinkDivision {
    /** The deep link value that the attribution gave, or [partnerValue] when it gave none. */
    fun manage(deepLinkValue: String, partnerValue: String): String

    class Base @Inject constructor() : ManageDeeplinkDivision {
        /**
         * The text "null" counts as missing, as does an empty value; for example ("null", "p")
         * gives "p".
         */
        override fun manage(deepLinkValue: String, partnerValue: String): String =
            if (deepLinkValue.isEmpty() || deepLinkValue == "null") partnerValue else deepLinkValue
    }
}
