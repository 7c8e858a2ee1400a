package app.data

import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import app.di.NetworkModule
import app.network.remote.ListRemoteSource
import com.talbevio.android.aparat.domain.models.ListContainer
import com.talbevio.android.aparat.domain.models.ListMoreLinkType
import com.talbevio.aparat.android.network.model.NetworkList
import com.talbevio.aparat.android.network.service.ListApiService
import java.nio.file.Path
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import mapper.ListMapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stub.server.StubServer

/** The paging rules of the home rows and of a row's full list, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ListPagingTest {
    private val server = StubServer.start(0, Path.of("stubs/server/data"), null)
    private val remote = ListRemoteSource(
        Retrofit.Builder().baseUrl(server.url() + "/api/fa/v1/")
            .addConverterFactory(MoshiConverterFactory.create(NetworkModule.provideMoshi())).build()
            .create(ListApiService::class.java),
    )
    private val titles = object : ListMapper<NetworkList.DataContainer, ListContainer.DataContainer> {
        override fun map(input: List<NetworkList.DataContainer>) =
            input.map { ListContainer.DataContainer.empty.copy(id = it.id.orEmpty()) }
    }

    @After
    fun stop() = server.stop()

    private fun <T : Any> pages(source: androidx.paging.PagingSource<String, T>, first: String?) = runBlocking {
        val pages = mutableListOf<LoadResult.Page<String, T>>()
        var key = first
        do {
            val params = if (pages.isEmpty()) LoadParams.Refresh(key, 1, false) else LoadParams.Append(key!!, 1, false)
            val page = source.load(params) as LoadResult.Page
            pages += page
            key = page.nextKey
        } while (key != null)
        pages
    }

    @Test
    fun homeRowsFollowTheNextLinkToTheLastPage() {
        val pages = pages(MoreLinkPagingSource(ListMoreLinkType.MAIN_LIST, remote, titles, "1"), "1")
        assertTrue(pages.size > 1)
        assertNull(pages.last().nextKey)
        val ids = pages.flatMap { page -> page.data.map { it.id } }
        assertEquals(ids.distinct(), ids)
    }

    @Test
    fun aRowsFullListPagesThroughItsVideos() {
        val showAll = runBlocking { remote.fetchList("1").body()!!.dataContainer!!.first().moreLink!!.showAll!! }
        val pages = pages(VideoListPagingSource(showAll, remote, Dispatchers.IO, titles), null)
        assertTrue(pages.size > 1)
        assertTrue(pages.dropLast(1).all { it.nextKey!!.startsWith(server.url()) })
    }

    @Test
    fun aFailedLoadIsAnError() = runBlocking {
        server.stop()
        val result = MoreLinkPagingSource(ListMoreLinkType.MAIN_LIST, remote, titles, "1").load(LoadParams.Refresh("1", 1, false))
        assertTrue(result is LoadResult.Error)
    }
}
