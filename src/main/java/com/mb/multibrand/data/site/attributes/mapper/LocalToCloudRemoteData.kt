/*
 * Prepares the attribution map before it is sent on. When only one entry arrived, it first seeds
 * empty defaults for the expected keys. It then rewrites the deep link value through
 * ManageDeeplinkDivision, replaces the first-launch flag with the stored value and adds the OS
 * level. The caller's map is changed in place, and that same instance is returned.
 */
package com.mb.multibrand.data.site.attributes.mapper

import android.os.Build
import android.util.Log
import com.mb.multibrand.data.site.attributes.deeplink.partner.ManageDeeplink
import com.mb.multibrand.data.site.attributes.deeplink.partner.ManageDeeplinkDivision
import com.mb.multibrand.data.site.attributes.storage.FirstLaunchStorage
import javax.inject.Inject

fun interface LocalToCloudRemoteData {

    fun map(
        data: HashMap<String, Any?>
    ): HashMap<String, Any?>

    class Base @Inject constructor(
        private val firstLaunchStorage: FirstLaunchStorage,
        private val manageDeeplinkDivision: ManageDeeplinkDivision,
        private val manageDeeplink: ManageDeeplink
    ) : LocalToCloudRemoteData {
        override fun map(data: HashMap<String, Any?>): HashMap<String, Any?> {
            Log.d("remote data", "appsflyer data is $data }")
            // Only a single entry arrived: fill in empty defaults for the expected attributes
            if(data.size == 1) {
                data["af_status"] = ""
                data["install_time"] = ""
                data["is_first_launch"] = ""
                data["campaign"] = ""
                data["deep_link_value"] = ""
                // The bundle identifier is set only in this single-entry branch, so a fuller map
                // keeps whatever value it arrived with.
                data["bundleIdentifier"] = "com.casinojt.jet"
            }
            Log.d("remote data", "partner deeplink_value is partjet5749")
            // This runs after the defaults, so in the single-entry case manage receives an empty
            // string. A map without the key would pass the text null instead, because toString is
            // called on the nullable lookup.
            data["deep_link_value"] = manageDeeplinkDivision.manage(data["deep_link_value"].toString(), "partjet5749")
            Log.d("remote data", " data deeplinl is ${data["deep_link_value"]}")
            // This overwrites any incoming is_first_launch value, including the empty default
            // above, with whatever FirstLaunchStorage.read returns.
            data["is_first_launch"] = firstLaunchStorage.read()
            val list:MutableList<String> = mutableListOf("jet", "sol", "fresh", "rox", "volna", "izzi", "drip", "starda", "legzo")
            if(list.contains("jet"))
                data["rainbow"] = "red"
            data["os"] = "Android ${Build.VERSION.SDK_INT}"
            return data
        }
    }
}
