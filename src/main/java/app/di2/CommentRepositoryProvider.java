package app.di2;

import Jb.c_2;
import Jb.d_2;

import mapper.Mapper;

import app.network.remote.CommentRemoteSource;

import local.CommentLocalDataSource;

import repository.CommentRepository;

public abstract class CommentRepositoryProvider implements d_2 {
    /**
     * Takes both the remote and the local comment sources. The Mapper sits between them in the
     * argument order.
     */
    public static CommentRepository provide(CommentRemoteSource commentRemoteSource, Mapper mapper, CommentLocalDataSource commentLocalDataSource) {
        return (CommentRepository) c_2.c(RepositoryModule.INSTANCE.provideCommentRepository(commentRemoteSource, mapper, commentLocalDataSource));
    }
}
