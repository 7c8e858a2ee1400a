package app.data

import com.talbevio.android.aparat.domain.models.About
import com.talbevio.aparat.android.network.model.NetworkAbout
import javax.inject.Inject
import mapper.Mapper

/** The server's about text; a missing one is "". */
class AboutMapper @Inject constructor() : Mapper<NetworkAbout, About> {
    override fun map(input: NetworkAbout): About = About(input.about.orEmpty())
}
