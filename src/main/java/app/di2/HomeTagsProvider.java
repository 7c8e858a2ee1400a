/*
 * Supplies the Tags.Home value from RepositoryModule.INSTANCE, taking no dependencies.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import com.talbevio.android.aparat.domain.models.Tags;

public abstract class HomeTagsProvider implements Factory {
    public static Tags.Home provide() {
        // TagVideosProvider takes this type as its home argument.
        return (Tags.Home) Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideHomeTags());
    }
}
