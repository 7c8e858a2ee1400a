/*
 * Supplies an AboutRepository by handing the remote source and two mappers to
 * RepositoryModule.INSTANCE, rejecting a null result.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import mapper.Mapper;

import app.network.remote.AboutRemoteSource;

import repository.AboutRepository;

public abstract class AboutProvider implements Factory {
    public static AboutRepository provide(AboutRemoteSource aboutRemoteSource, Mapper mapper, Mapper mapper2) {
        // mapper and mapper2 share one type, so passing them swapped still compiles.
        return (AboutRepository) Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideAboutRepository(aboutRemoteSource, mapper, mapper2));
    }
}
