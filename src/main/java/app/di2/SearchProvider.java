package app.di2;

import Jb.c_2;
import Jb.d_2;

import app.network.remote.WatchTimeRemoteSource;

import repository.SearchRepository;

public abstract class SearchProvider implements d_2 {
    /**
     * The search repository is built from the watch-time remote source only.
     */
    public static SearchRepository provide(WatchTimeRemoteSource watchTimeRemoteSource) {
        return (SearchRepository) c_2.c(RepositoryModule.INSTANCE.provideSearchRepository(watchTimeRemoteSource));
    }
}
