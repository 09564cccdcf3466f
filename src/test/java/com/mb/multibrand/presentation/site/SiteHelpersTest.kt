/*
 * Tests the site-side helpers one at a time, each taken from the app component or built directly.
 * The messenger repository's PUT request is captured with MockWebServer, with the base URL
 * supplied through a remote-config file. The JavaScript that the event senders evaluate is read
 * back from Robolectric's WebView shadow. Further tests cover the remote-data and apps-data
 * mappers with their defaults and partner deep link, the analytic mapper's duration arithmetic,
 * and starting and stopping the splash, shimmer and frame animators.
 */
package com.mb.multibrand.presentation.site

import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.mb.multibrand.App
import com.mb.multibrand.R
import com.mb.multibrand.data.analytic.datasource.AnalyticTimeStorage
import com.mb.multibrand.data.analytic.datasource.SessionIdStorage
import com.mb.multibrand.data.analytic.dto.AnalyticData
import com.mb.multibrand.data.analytic.mapper.DomainAnalyticToData
import com.mb.multibrand.data.firebase.push.storage.WorkerTokenStorage
import com.mb.multibrand.data.mapper.AppsDataMapper
import com.mb.multibrand.data.site.attributes.MakeFakeBundle
import com.mb.multibrand.data.site.attributes.deeplink.partner.ManageDeeplink
import com.mb.multibrand.domain.analytic.dto.DomainAnalytic
import com.mb.multibrand.presentation.animation.Animator
import com.mb.multibrand.presentation.animation.AnimatorFacadeFactory
import com.mb.multibrand.presentation.animation.AnimatorFactory
import com.mb.multibrand.presentation.animation.ViewFactory
import com.mb.multibrand.useRemoteConfig
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class SiteHelpersTest {

    @get:Rule
    val server = MockWebServer()

    private val app = RuntimeEnvironment.getApplication() as App

    @Test
    fun messengerRepositoryPutsAppDataAndThrowsFailures() {
        useRemoteConfig("serverv7_url" to server.url("/v7/").toString())
        // The repository reads its base URL from activated remote config, so activation must come
        // before the call.
        runBlocking { FirebaseRemoteConfig.getInstance().fetchAndActivate().await() }
        // The saved token is what appears below as fb_token.
        WorkerTokenStorage.Base(app).save("push token")
        server.enqueue(MockResponse())
        val repository = app.appComponent.messengerRepository()

        runBlocking { repository.dispatchAppData("https://site.test", "user-1", "jet") }
        val request = server.takeRequest()
        assertEquals("PUT", request.method)
        // The last path segment is the session id held by SessionIdStorage.
        assertEquals("/v7/adata/com.casinojt.jet/${SessionIdStorage.Base().read()}", request.path)
        val expected = mapOf(
            "host" to "https://site.test", "fb_token" to "push token", "fb_projectId" to "jet-placeholder",
            "push_receive" to "true", "platform" to "Android", "project_name" to "jet", "release_version" to "5.7",
            "fb_project_name" to "com.casinojt.jet", "appsflyer_id" to "null",
            "locale" to Locale.getDefault().toLanguageTag(), "uuid" to "user-1"
        )
        // Parsing the body into a map makes the comparison ignore key order; each value in
        // expected is a string.
        assertEquals(expected, Gson().fromJson(request.body.readUtf8(), HashMap::class.java))

        // A 500 reply surfaces as an HttpException thrown out of dispatchAppData.
        server.enqueue(MockResponse().setResponseCode(500))
        assertThrows(HttpException::class.java) {
            runBlocking { repository.dispatchAppData("https://site.test", "user-1", "jet") }
        }
    }

    @Test
    fun eventsAreEvaluatedInWebView() {
        WorkerTokenStorage.Base(app).save("push token")
        // The WebView shadow keeps only the last evaluated script, so each assertion has to follow
        // its own send.
        val webView = WebView(app)

        // The URL given to send becomes the postMessage target origin, and the stored token
        // becomes mobile_push_token.
        app.appComponent.inAppEvent().send(webView, "https://site.test")
        assertEquals(
            "window.parent.postMessage({ isWebView: 'Android', version: 'Android_1.5', project_id: 'jet-placeholder'," +
                "Firebase_projectName: 'com.casinojt.jet', mobile_push_token: 'push token', push_receive: 'true'}," +
                "'https://site.test');",
            shadowOf(webView).lastEvaluatedJavascript
        )
        app.appComponent.event().send(webView)
        assertEquals(
            "send_data({'event': 'App Install', 'name': 'Android', 'version': '5'});",
            shadowOf(webView).lastEvaluatedJavascript
        )
    }

    @Test
    fun remoteDataGetsDefaultsPartnerDeepLinkAndFirstLaunch() {
        val mapper = app.appComponent.localToCloudRemoteData()
        val single = hashMapOf<String, Any?>("af_status" to "Organic")
        // assertSame shows that the mapper fills in the map it was given and returns that same
        // map.
        assertSame(single, mapper.map(single))
        val defaults = mapOf(
            "af_status" to "", "install_time" to "", "is_first_launch" to "true", "campaign" to "",
            "deep_link_value" to "partjet5749", "bundleIdentifier" to "com.casinojt.jet", "rainbow" to "red",
            "os" to "Android 35"
        )
        // After mapping, the map holds exactly these entries, and af_status reads "" even though
        // it was "Organic".
        assertEquals(defaults, single)

        // Here is_first_launch is "false" because an earlier call in this test already took the
        // first launch, so the order of these calls matters.
        val given = mapper.map(hashMapOf("deep_link_value" to "promo", "campaign" to "spring"))
        assertEquals("promo", given["deep_link_value"])
        assertEquals("false", given["is_first_launch"])
        // An empty deep_link_value is replaced by the partner default, while a non-empty one, such
        // as "promo", is kept.
        assertEquals("partjet5749", mapper.map(hashMapOf("deep_link_value" to "", "campaign" to "x"))["deep_link_value"])
    }

    @Test
    fun mappersAndPartnerIds() {
        assertEquals("part3594jet", ManageDeeplink.Base().manage("jet"))
        // A name with no partner id maps to "".
        assertEquals("", ManageDeeplink.Base().manage("unknown"))
        assertEquals("com.casinojt.jet5.7", MakeFakeBundle.Base().make(HashMap())["bundleIdentifier"])

        val defaults = mapOf(
            "af_status" to "", "install_time" to "", "is_first_launch" to "", "campaign" to "",
            "appsflyer_id" to "1", "deep_link_value" to "", "bundleIdentifier" to "com.casinojt.jet"
        )
        // An empty map becomes a JSON object of defaults, but a non-empty map is serialized as
        // given, with no defaults added.
        assertEquals(defaults, Gson().fromJson(AppsDataMapper().apply(HashMap()), HashMap::class.java))
        assertEquals("""{"campaign":"spring"}""", AppsDataMapper().apply(hashMapOf("campaign" to "spring")))

        // The start time 100 with the end time 350 gives the duration 250 in the mapped data.
        AnalyticTimeStorage.Base.saveStartTime("site", 100)
        assertEquals(
            AnalyticData("5.7", "jet", 100, 350, "site", 250, "agent"),
            DomainAnalytic(350, "site", "agent", "jet").map(DomainAnalyticToData())
        )
    }

    @Test
    fun splashAnimationsStartAndStop() {
        val root = FrameLayout(app)
        val splash = ImageView(app).apply { id = R.id.splashImageView }
        root.addView(splash)
        assertSame(splash, ViewFactory.Base().createViewByName(root, "splashImageView"))
        // A name with no matching view id gives null rather than throwing.
        assertNull(ViewFactory.Base().createViewByName(root, "noSuchView"))

        val facade = AnimatorFacadeFactory.Base(ViewFactory.Base(), AnimatorFactory.Base()).createFacade(root)
        facade.run()
        assertNotNull(splash.animation)
        // Stopping clears the animation and hides the splash view.
        facade.stop()
        assertNull(splash.animation)
        assertEquals(View.INVISIBLE, splash.visibility)

        val shimmer = ShimmerFrameLayout(app)
        val block = LinearLayoutCompat(app)
        val image = ImageView(app)
        val shimmerAnimation = Animator.ShimmerAnimation()
        // Starting runs the shimmer and hides the blocks; stopping halts the shimmer and hides the
        // shimmer layout.
        shimmerAnimation.startAnimation(listOf(block), listOf(shimmer), image)
        assertTrue(shimmer.isShimmerStarted)
        assertEquals(View.INVISIBLE, block.visibility)
        shimmerAnimation.stopAnimation(listOf(block), listOf(shimmer), image)
        assertFalse(shimmer.isShimmerStarted)
        assertEquals(View.INVISIBLE, shimmer.visibility)

        val drawableAnimator = Animator.DrawableAnimator()
        drawableAnimator.startAnimation(emptyList(), emptyList(), image)
        // The cast requires that startAnimation set an AnimationDrawable as the image's
        // background.
        val frames = image.background as AnimationDrawable
        assertTrue(frames.isRunning)
        drawableAnimator.stopAnimation(emptyList(), emptyList(), image)
        assertFalse(frames.isRunning)
    }
}
