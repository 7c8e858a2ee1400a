package mapper

import androidx.leanback.widget.ListRow
import com.talbevio.android.aparat.domain.models.ListContainer

typealias ListRowMapper = Mapper<ListContainer.DataContainer, ListRow>
