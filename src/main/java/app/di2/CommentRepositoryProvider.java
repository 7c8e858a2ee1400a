/*
 * Produces the CommentRepository from a comment remote source, a mapper and a local comment data
 * source, built by RepositoryModule.INSTANCE.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import mapper.Mapper;

import app.network.remote.CommentRemoteSource;

import local.CommentLocalDataSource;

import repository.CommentRepository;

public abstract class CommentRepositoryProvider implements Factory {
    public static CommentRepository provide(CommentRemoteSource commentRemoteSource, Mapper mapper, CommentLocalDataSource commentLocalDataSource) {
        // Null module results throw NullPointerException rather than reaching callers.
        return (CommentRepository) Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideCommentRepository(commentRemoteSource, mapper, commentLocalDataSource));
    }
}
