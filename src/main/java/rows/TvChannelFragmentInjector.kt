package rows

import com.talbevio.aparat.tv.features.channel.TvChannelFragment

/**
 * The fragment component's injector for the channel screen; ChannelFragment casts to it.
 */
interface TvChannelFragmentInjector {
    fun injectTvChannelFragment(fragment: TvChannelFragment)
}
