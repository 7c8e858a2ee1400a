/*
 * Builds the ListPagingSource through PagingSourceFactoryProvider.instance, giving it four
 * ExceptionHandler instances, a list remote source and a mapper.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import mapper.Mapper;

import app.network.remote.ListRemoteSource;

import paging.ExceptionHandler;

import repository.ListPagingSource;

public abstract class HomeProvider implements Factory {
    public static ListPagingSource provide(ExceptionHandler Function0Latest, ExceptionHandler Function0VideoProvider, ExceptionHandler Function0TagVideos, ExceptionHandler Function0VideoPagingSource, ListRemoteSource listRemoteSource, Mapper mapper) {
        // The four handlers share one type and are matched to create by position only, so
        // reordering them compiles but wires them wrongly.
        return (ListPagingSource) Preconditions.checkNotNullFromProvides(PagingSourceFactoryProvider.instance.create(Function0Latest, Function0VideoProvider, Function0TagVideos, Function0VideoPagingSource, listRemoteSource, mapper));
    }
}
