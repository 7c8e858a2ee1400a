package app.about

import repository.AboutRepository
import Mc.E_2
import Pc.f_2
import app.usecase.ChannelFlowUseCase

class AboutUseCase(
    private val ioDispatcher: E_2,
    private val aboutRepository: AboutRepository
):ChannelFlowUseCase<AboutUseCase.Params>() {

    /**
     * channel returns the injected ioDispatcher; Params carries no data.
     */
    override val channel: E_2
        get() = ioDispatcher


    class Params


    override fun execute(params: Params): f_2 {
        return aboutRepository.getAbout();
    }

}
