/*
 * Exposes the repository's About stream as a use case: getService gives the ChannelFlowUseCase
 * base the injected IO dispatcher, and buildFlow ignores its empty Params.
 */
package app.about

import repository.AboutRepository
import com.talbevio.android.aparat.domain.models.About
import dispatchers.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import app.usecase.ChannelFlowUseCase

class AboutUseCase @Inject constructor(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val aboutRepository: AboutRepository
):ChannelFlowUseCase<AboutUseCase.Params, Result<About>>() {

    /**
     * getService returns the injected ioDispatcher; Params carries no data.
     */
    override fun getService(): CoroutineDispatcher = ioDispatcher


    class Params


    /**
     * Nothing is mapped or caught here, so every Result comes straight from getAbout.
     */
    override fun buildFlow(params: Params): Flow<Result<About>> {
        return aboutRepository.getAbout();
    }

}
