/*
 * Declares no auto-migration specs for the cache, because the static getter returns an immutable
 * empty list.
 */
package app.cache.dao;

import java.util.Collections;
import java.util.List;

public abstract class CacheMigrationSpecs implements dao.CacheMigrationSpec {

    public static List getRequiredAutoMigrationSpecs() {
        return Collections.emptyList();
    }
}
