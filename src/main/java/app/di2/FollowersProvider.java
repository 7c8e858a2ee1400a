package app.di2;

import Jb.c_2;
import Jb.d_2;

import kotlinx.coroutines.CoroutineDispatcher;

import mapper.Mapper;

import app.data.UpdatedFollowersRepository;

import com.talbevio.aparat.android.network.service.UpdatedFollowersApiService;

public abstract class FollowersProvider implements d_2 {
    /**
     * Arguments pass to provideUpdatedFollowersRepository in this order. The result is cast to
     * UpdatedFollowersRepository.
     */
    public static UpdatedFollowersRepository provide(CoroutineDispatcher ioDispatcher, UpdatedFollowersApiService updatedFollowersApiService, Mapper mapper) {
        return (UpdatedFollowersRepository) c_2.c(RepositoryModule.INSTANCE.provideUpdatedFollowersRepository(ioDispatcher, updatedFollowersApiService, mapper));
    }
}
