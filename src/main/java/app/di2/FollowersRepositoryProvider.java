/*
 * Turns an UpdatedFollowersRepository, the type FollowersProvider returns, into an
 * UpdatedFollowersDataSource via RepositoryModule.INSTANCE.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import app.data.UpdatedFollowersRepository;

import repository.UpdatedFollowersDataSource;

public abstract class FollowersRepositoryProvider implements Factory {
    public static UpdatedFollowersDataSource provide(UpdatedFollowersRepository updatedFollowersRepository) {
        // A null result from the module throws NullPointerException.
        return (UpdatedFollowersDataSource) Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideUpdatedFollowersDataSource(updatedFollowersRepository));
    }
}
