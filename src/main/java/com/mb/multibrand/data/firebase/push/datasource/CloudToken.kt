/*
 * Body of the push-token update request, turned into JSON by Gson.
 */
package com.mb.multibrand.data.firebase.push.datasource

data class CloudToken(
    val installLaunchId: String,
    val oldToken: String,
    val newToken: String,
    val projectName: String,
)
