/*
 * Builds the UpdatedFollowersRepository from an IO dispatcher, the updated-followers API service
 * and a mapper through RepositoryModule.INSTANCE.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

import mapper.Mapper;

import app.data.UpdatedFollowersRepository;

import com.talbevio.aparat.android.network.service.UpdatedFollowersApiService;

public abstract class FollowersProvider implements Factory {
    public static UpdatedFollowersRepository provide(CoroutineDispatcher ioDispatcher, UpdatedFollowersApiService updatedFollowersApiService, Mapper mapper) {
        // This repository is the input FollowersRepositoryProvider takes to produce an
        // UpdatedFollowersDataSource; a null module result throws NullPointerException.
        return (UpdatedFollowersRepository) Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideUpdatedFollowersRepository(ioDispatcher, updatedFollowersApiService, mapper));
    }
}
