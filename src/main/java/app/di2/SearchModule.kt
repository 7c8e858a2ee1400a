package app.di2

import androidx.leanback.widget.ListRow
import app.mapper2.SearchHistoryEntityMapper
import app.mapper2.SearchHistoryMapper
import app.tv.background.BackgroundController
import app.tv.background.BackgroundManager
import app.tv.rows.DataContainerRowFactory
import app.tv.rows.DataContainerRowMapper
import app.tv.rows.DataContainerToBaseRowMapper
import app.tv.rows.FollowingChannelsNetworkDataSource
import app.tv.rows.VideoCardRowFactory
import com.talbevio.android.aparat.domain.models.ListContainer
import com.talbevio.android.aparat.domain.models.SearchHistory
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import mapper.Mapper
import model.SearchHistoryEntity

/**
 * The search screen's rows of video cards, its background and the search history's mappers.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class SearchModule {
    @Binds
    abstract fun listRowMapper(factory: DataContainerRowFactory): Mapper<ListContainer.DataContainer, ListRow>

    @Binds
    abstract fun baseRowMapper(mapper: DataContainerRowMapper): DataContainerToBaseRowMapper

    @Binds
    abstract fun listRowFactory(factory: VideoCardRowFactory): FollowingChannelsNetworkDataSource

    @Binds
    abstract fun backgroundManager(controller: BackgroundController): BackgroundManager

    @Binds
    abstract fun searchHistoryEntityMapper(mapper: SearchHistoryEntityMapper): Mapper<SearchHistory, SearchHistoryEntity>

    @Binds
    abstract fun searchHistoryMapper(mapper: SearchHistoryMapper): Mapper<SearchHistoryEntity, SearchHistory>
}
