/*
 * Converts a DataContainer to a ListRow in two steps: the injected mapper turns it into a BaseRow,
 * and the row source then builds the Leanback row from that.
 */
package app.tv.rows

import androidx.leanback.widget.ListRow

import mapper.Mapper

import com.talbevio.android.aparat.domain.models.ListContainer

import javax.inject.Inject

class DataContainerRowFactory @Inject constructor(
    private val dataContainerToBaseRowMapper: DataContainerToBaseRowMapper,
    private val listRowFactory: FollowingChannelsNetworkDataSource
) : Mapper<ListContainer.DataContainer, ListRow> {

    override fun map(input: ListContainer.DataContainer): ListRow {
        val data = dataContainerToBaseRowMapper.map(input)
        return listRowFactory.createRow(data)
    }
}
