package app.di2;

import Jb.c_2;
import Jb.d_2;

import mapper.ListMapper;

import app.network.remote.ListRemoteSource;

import com.talbevio.android.aparat.domain.models.Tags;

import paging.ExceptionHandler;

public abstract class TagVideosProvider implements d_2 {
    /**
     * Unlike the other handler providers, this takes no IoDispatcher and needs the home tags.
     */
    public static ExceptionHandler provide(ListRemoteSource listRemoteSource, ListMapper listMapper, Tags.Home home) {
        return (ExceptionHandler) c_2.c(RepositoryModule.INSTANCE.provideTagVideosHandler(listRemoteSource, listMapper, home));
    }
}
