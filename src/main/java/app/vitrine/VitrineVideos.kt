package app.vitrine

import androidx.paging.PagingData
import com.talbevio.android.aparat.domain.models.ListContainer

/**
 * The home rows as they page in: each a container of the list the vitrine shows.
 */
typealias VitrineVideos = PagingData<ListContainer.DataContainer>
