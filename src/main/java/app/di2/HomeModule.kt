package app.di2

import app.usecase.CacheProvider
import app.usecase.CacheProviderImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The home list's parameters, until AppModule (its bindProvider) joins.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class HomeModule {
    @Binds
    abstract fun cacheProvider(provider: CacheProviderImpl): CacheProvider
}
