/*
 * Builds the tag videos ExceptionHandler from a list remote source, a list mapper and the
 * Tags.Home value, with no IO dispatcher, through RepositoryModule.INSTANCE.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import mapper.ListMapper;

import app.network.remote.ListRemoteSource;

import com.talbevio.android.aparat.domain.models.Tags;

import paging.ExceptionHandler;

public abstract class TagVideosProvider implements Factory {
    public static ExceptionHandler provide(ListRemoteSource listRemoteSource, ListMapper listMapper, Tags.Home home) {
        // Null results throw NullPointerException.
        return (ExceptionHandler) Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideTagVideosHandler(listRemoteSource, listMapper, home));
    }
}
