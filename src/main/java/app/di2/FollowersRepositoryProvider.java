package app.di2;

import Jb.c_2;
import Jb.d_2;

import app.data.UpdatedFollowersRepository;

import repository.UpdatedFollowersDataSource;

public abstract class FollowersRepositoryProvider implements d_2 {
    /**
     * Takes the UpdatedFollowersRepository type FollowersProvider returns and casts the result to
     * UpdatedFollowersDataSource.
     */
    public static UpdatedFollowersDataSource provide(UpdatedFollowersRepository updatedFollowersRepository) {
        return (UpdatedFollowersDataSource) c_2.c(RepositoryModule.INSTANCE.provideUpdatedFollowersDataSource(updatedFollowersRepository));
    }
}
