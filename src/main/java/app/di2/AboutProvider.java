package app.di2;

import Jb.c_2;
import Jb.d_2;

import mapper.Mapper;

import app.network.remote.AboutRemoteSource;

import repository.AboutRepository;

public abstract class AboutProvider implements d_2 {
    /**
     * mapper and mapper2 share a type, so their order must match provideAboutRepository's.
     */
    public static AboutRepository provide(AboutRemoteSource aboutRemoteSource, Mapper mapper, Mapper mapper2) {
        return (AboutRepository) c_2.c(RepositoryModule.INSTANCE.provideAboutRepository(aboutRemoteSource, mapper, mapper2));
    }
}
