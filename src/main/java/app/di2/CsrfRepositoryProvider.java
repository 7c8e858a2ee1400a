/*
 * Supplies a CsrfRepository that RepositoryModule.INSTANCE builds from a CSRF remote source and a
 * mapper.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import mapper.Mapper;

import app.network.remote.CsrfRemoteSource;

import repository.CsrfRepository;

public abstract class CsrfRepositoryProvider implements Factory {
    public static CsrfRepository provide(CsrfRemoteSource csrfRemoteSource, Mapper mapper) {
        // A null from the module throws NullPointerException.
        return (CsrfRepository) Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideCsrfRepository(csrfRemoteSource, mapper));
    }
}
