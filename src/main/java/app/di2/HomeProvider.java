package app.di2;

import Jb.c_2;
import Jb.d_2;

import mapper.Mapper;

import app.network.remote.ListRemoteSource;

import paging.ExceptionHandler;

import repository.ListPagingSource;

public abstract class HomeProvider implements d_2 {
    /**
     * The four ExceptionHandler arguments share one type. Swapping their order still compiles but
     * puts handlers in the wrong slots.
     */
    public static ListPagingSource provide(ExceptionHandler Function0Latest, ExceptionHandler Function0VideoProvider, ExceptionHandler Function0TagVideos, ExceptionHandler Function0VideoPagingSource, ListRemoteSource listRemoteSource, Mapper mapper) {
        return (ListPagingSource) c_2.c(PagingSourceFactoryProvider.instance.create(Function0Latest, Function0VideoProvider, Function0TagVideos, Function0VideoPagingSource, listRemoteSource, mapper));
    }
}
