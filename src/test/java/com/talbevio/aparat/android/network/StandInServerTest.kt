package com.talbevio.aparat.android.network

import app.di.NetworkModule
import com.talbevio.aparat.android.network.features.channel.ChannelApi
import com.talbevio.aparat.android.network.features.directlogin.DirectLoginApi
import com.talbevio.aparat.android.network.features.directlogin.model.NetworkSyncVerify
import com.talbevio.aparat.android.network.features.directlogin.model.NetworkSyncVerify.NetworkSyncVerifyType
import com.talbevio.aparat.android.network.model.NetworkFollow
import com.talbevio.aparat.android.network.model.NetworkLike
import com.talbevio.aparat.android.network.model.NetworkList
import com.talbevio.aparat.android.network.model.WatchTimeEventRequest
import com.talbevio.aparat.android.network.service.CategoryApiService
import com.talbevio.aparat.android.network.service.CommentApiService
import com.talbevio.aparat.android.network.service.FollowingChannelsApiService
import com.talbevio.aparat.android.network.service.FollowingVideosApiService
import com.talbevio.aparat.android.network.service.LikeApiService
import com.talbevio.aparat.android.network.service.ListApiService
import com.talbevio.aparat.android.network.service.RecomApiService
import com.talbevio.aparat.android.network.service.SearchApiService
import com.talbevio.aparat.android.network.service.VideoDetailsApiService
import com.talbevio.aparat.android.network.service.WatchTimeApiService
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stub.server.StubServer

/** The app's Retrofit services, pointed at the stand-in server the way the app's client rewrites its host. */
class StandInServerTest {
    private val server = StubServer.start(0, Path.of("stubs/server/data"), null)
    private var jwt: String? = null
    private val client = OkHttpClient.Builder().addInterceptor { chain ->
        val stub = server.url().toHttpUrl()
        val request = chain.request().newBuilder()
            .url(chain.request().url.newBuilder().scheme(stub.scheme).host(stub.host).port(stub.port).build())
        jwt?.let { request.header("Authorization", "Bearer $it") }
        chain.proceed(request.build())
    }.build()
    private val retrofit = Retrofit.Builder().baseUrl("https://www.video-platform.example/api/fa/v1/").client(client)
        .addConverterFactory(MoshiConverterFactory.create(NetworkModule.provideMoshi())).build()

    @After
    fun stop() = server.stop()

    private fun NetworkList.videos() = dataContainer!!.single().video!!.data!!

    /** Asks for a code, sees it wait, confirms it on the stand-in's website, then signs in with it. */
    private suspend fun signIn(): NetworkSyncVerify {
        val login = retrofit.create(DirectLoginApi::class.java)
        val code = login.getVerifyCode().code!!
        assertEquals(NetworkSyncVerifyType.ERROR, login.syncVerify(verificationCode = code).type)
        val confirm = Request.Builder().url(server.url() + "/tv/activate").post(FormBody.Builder().add("code", code).build())
        assertEquals(200, OkHttpClient().newCall(confirm.build()).execute().use { it.code })
        return login.syncVerify(verificationCode = code)
    }

    @Test
    fun listsPageThroughTheCatalogAndFilterIt() = runBlocking {
        val lists = retrofit.create(ListApiService::class.java)
        val newest = lists.getList("1").body()!!.dataContainer!!.first()
        val uids = mutableListOf<String>()
        var page = lists.getMoreList(newest.moreLink!!.showAll!!).body()
        while (page != null) {
            uids += page.videos().map { it.uid!! }
            page = page.links?.nextPageUrl?.let { lists.getMoreList(it).body() }
        }
        assertEquals(20, uids.toSet().size)
        val tab = retrofit.create(CategoryApiService::class.java).getCategoryTabs().body()!!.categoryData.first()
        assertEquals(tab.count, lists.getListBySlug(tab.text).body()!!.videos().size)
        val found = retrofit.create(SearchApiService::class.java).search("snow").body()!!.videos()
        assertEquals(listOf("c3snw"), found.map { it.uid })
    }

    @Test
    fun detailsCarryChannelPlaylistRecommendationsAndStats() = runBlocking {
        val details = retrofit.create(VideoDetailsApiService::class.java)
            .getVideoDetails("k3sfr", null, null, false).body()!!.networkVideoDetails!!
        assertEquals("kitchenstories", details.networkChannelWrapper!!.data!!.username)
        assertEquals("Weeknight dinners", details.playList!!.title)
        retrofit.create(WatchTimeApiService::class.java).sendWatchTimeEvents(
            details.playerOption!!.stats!!.statUrl!!,
            WatchTimeEventRequest("hls", 1f, 10, 0, 0, false, 4, true, "playing", true, "320x180", 10, "home"),
        )
        val recommended = retrofit.create(RecomApiService::class.java).getRecom("k3sfr").body()!!.data!!
        assertEquals(setOf("k1pas", "k2sdo", "k4sou"), recommended.map { it.uid }.toSet())
        val live = retrofit.create(ChannelApi::class.java).getChannelLiveStream("citynews").streamLine!!.hls!!
        assertTrue(client.newCall(Request.Builder().url(live).build()).execute().use { it.body!!.string() }.startsWith("#EXTM3U"))
    }

    @Test
    fun commentsPageThroughLinksMore() = runBlocking {
        val comments = retrofit.create(CommentApiService::class.java)
        val bodies = mutableListOf<String>()
        var page = comments.getComment("k1pas").body()
        while (page != null) {
            bodies += page.commentContainer!!.map { it.body!! }
            page = page.link?.more?.let { comments.getMoreComments(it).body() }
        }
        assertEquals(12, bodies.toSet().size)
    }

    @Test
    fun likeAndFollowToggleForTheSignedInUser() = runBlocking {
        val video = retrofit.create(VideoDetailsApiService::class.java)
            .getVideoDetails("w2fox", null, null, false).body()!!.networkVideoDetails!!
        val follow = video.networkChannelWrapper!!.data!!.follow!!.data!!
        assertEquals(NetworkFollow.FollowStatus.LOGIN, follow.status)
        jwt = signIn().jwt
        val like = retrofit.create(LikeApiService::class.java).getLike(video.like!!.likeToggleInfo!!.link!!).body()!!.likeToggleInfo!!
        assertEquals(NetworkLike.LikeToggleInfo.LikeStatus.LIKE, like.status)
        assertEquals(video.like!!.likeToggleInfo!!.count!!.toInt() + 1, like.count!!.toInt())
        val followed = retrofit.create(FollowingChannelsApiService::class.java).followChannel(follow.link!!).body()!!.data!!
        assertEquals(NetworkFollow.FollowStatus.FOLLOW, followed.status)
        val feed = retrofit.create(FollowingVideosApiService::class.java).getFollowingVideos().body()!!.videos()
        assertTrue(feed.any { it.uid == "w2fox" })
    }

    @Test
    fun loginByCodeAndBySms() = runBlocking {
        val user = signIn()
        assertEquals(NetworkSyncVerifyType.SUCCESS, user.type)
        assertEquals("tvuser", user.username)
        assertTrue(!user.jwt.isNullOrEmpty())
        val login = retrofit.create(DirectLoginApi::class.java)
        val statuses = listOf("0912", "09990000000", "09120000001", "09120000001").map { login.sendLoginBySms(it, "").code() }
        assertEquals(listOf(400, 403, 200, 406), statuses)
    }
}
