/*
 * Serializes conversion data to a JSON string with Gson, filling a fixed set of default keys when
 * the map is empty.
 */
package com.mb.multibrand.data.mapper

import com.google.gson.Gson
import java.util.function.Function

class AppsDataMapper : Function<HashMap<String, Any>, String> {
    override fun apply(conversionData: HashMap<String, Any>): String {

        // Only an empty map gets these defaults, and they are written into the caller's own map. A
        // non-empty map is serialized unchanged, with no keys added.
        if (conversionData.isEmpty()) {
            conversionData.put("af_status", "")
            conversionData.put("install_time", "")
            conversionData.put("is_first_launch", "")
            conversionData.put("campaign", "")
            conversionData.put("appsflyer_id", "1")
            conversionData.put("deep_link_value", "")
            conversionData.put("bundleIdentifier", "com.casinojt.jet")
        }
        return Gson().toJson(conversionData)
    }
}
