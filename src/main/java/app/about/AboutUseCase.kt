package app.about

import repository.AboutRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import app.usecase.ChannelFlowUseCase

class AboutUseCase(
    private val ioDispatcher: CoroutineDispatcher,
    private val aboutRepository: AboutRepository
):ChannelFlowUseCase<AboutUseCase.Params>() {

    /**
     * channel returns the injected ioDispatcher; Params carries no data.
     */
    override val channel: CoroutineDispatcher
        get() = ioDispatcher


    class Params


    override fun execute(params: Params): Flow<*> {
        return aboutRepository.getAbout();
    }

}
