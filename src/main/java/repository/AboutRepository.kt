package repository

import com.talbevio.android.aparat.domain.models.About
import kotlinx.coroutines.flow.Flow

/** The app's about text from the server. */
interface AboutRepository {
    fun getAbout(): Flow<Result<About>>
}
