/*
 * Declares no auto-migration specs for search, because the static getter returns an immutable
 * empty list.
 */
package app.cache.dao;

import java.util.Collections;
import java.util.List;

public abstract class SearchMigrationSpecs implements dao.SearchMigrationSpec {

    public static List getRequiredAutoMigrationSpecs() {
        return Collections.emptyList();
    }
}
