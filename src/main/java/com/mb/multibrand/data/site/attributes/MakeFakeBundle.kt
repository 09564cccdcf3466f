/*
 * Adds a fixed bundleIdentifier entry to the given conversion map and returns that same map.
 */
package com.mb.multibrand.data.site.attributes

import javax.inject.Inject

interface MakeFakeBundle {
    fun make(conversionData:HashMap<String,Any>):HashMap<String,Any>
    class Base @Inject constructor():MakeFakeBundle{
        override fun make(conversionData: HashMap<String, Any>): HashMap<String, Any> {
            // This overwrites any existing bundleIdentifier. The passed map itself is changed, and
            // the returned value is the same reference.
            conversionData.put("bundleIdentifier", "com.casinojt.jet5.7")
            return conversionData
        }

    }

}
