package app.di2;

import Jb.c_2;
import Jb.d_2;

import mapper.Mapper;

import app.network.remote.CsrfRemoteSource;

import repository.CsrfRepository;

public abstract class CsrfRepositoryProvider implements d_2 {
    /**
     * Passes both arguments unchanged and casts the result to CsrfRepository.
     */
    public static CsrfRepository provide(CsrfRemoteSource csrfRemoteSource, Mapper mapper) {
        return (CsrfRepository) c_2.c(RepositoryModule.INSTANCE.provideCsrfRepository(csrfRemoteSource, mapper));
    }
}
