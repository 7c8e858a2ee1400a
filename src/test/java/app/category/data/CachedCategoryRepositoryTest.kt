package app.category.data

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingConfig
import androidx.paging.PagingState
import androidx.paging.RemoteMediator.MediatorResult
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.cache.gateway.CacheDatabaseGateway
import app.di.NetworkModule
import app.network.remote.CategoryRemoteSource
import com.talbevio.aparat.android.cache.db.CacheDatabase
import com.talbevio.aparat.android.network.service.CategoryApiService
import java.nio.file.Path
import java.util.Date
import kotlinx.coroutines.runBlocking
import model.CategoryEntity
import moshi.MoshiHolder
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stub.server.StubServer

/** The category list's cache: fetched again only once it is an hour old. */
@OptIn(ExperimentalPagingApi::class)
@RunWith(RobolectricTestRunner::class)
class CachedCategoryRepositoryTest {
    private val server = StubServer.start(0, Path.of("stubs/server/data"), null)
    private var requests = 0
    private val remote = CategoryRemoteSource(
        Retrofit.Builder().baseUrl(server.url() + "/api/fa/v1/")
            .client(OkHttpClient.Builder().addInterceptor { requests++; it.proceed(it.request()) }.build())
            .addConverterFactory(MoshiConverterFactory.create(NetworkModule.provideMoshi())).build()
            .create(CategoryApiService::class.java),
    )
    private val database = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), CacheDatabase::class.java)
        .addTypeConverter(MoshiHolder(NetworkModule.provideMoshi())).allowMainThreadQueries().build()
    private val cache = CacheDatabaseGateway(database)
    private val mediator = CachedCategoryRepository(remote, cache, CategoryItemDataMapper())

    @After
    fun stop() {
        database.close()
        server.stop()
    }

    private fun refresh() = runBlocking {
        mediator.load(LoadType.REFRESH, PagingState<Int, CategoryEntity>(emptyList(), null, PagingConfig(1), 0))
    }

    private fun storedMinutesAgo(minutes: Long) = runBlocking {
        cache.deleteAll()
        cache.insertAll(listOf(CategoryEntity("1", "Cooking", null, null, Date(System.currentTimeMillis() - minutes * 60_000))))
    }

    @Test
    fun theListIsFetchedWhenMissingOrAnHourOld() {
        assertTrue(refresh() is MediatorResult.Success)
        assertEquals(1, requests)
        assertTrue(runBlocking { cache.getAll() } != null)
        refresh()
        storedMinutesAgo(59)
        refresh()
        assertEquals(1, requests)
        storedMinutesAgo(60)
        refresh()
        assertEquals(2, requests)
    }
}
