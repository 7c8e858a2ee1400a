package app.di2;

import Jb.c_2;
import Jb.d_2;

import com.talbevio.android.aparat.domain.models.Tags;

public abstract class HomeTagsProvider implements d_2 {
    /**
     * Needs no arguments. TagVideosProvider takes the Tags.Home type returned here.
     */
    public static Tags.Home provide() {
        return (Tags.Home) c_2.c(RepositoryModule.INSTANCE.provideHomeTags());
    }
}
