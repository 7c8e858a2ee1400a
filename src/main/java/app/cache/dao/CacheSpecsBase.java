/*
 * Base cache spec with no auto-migration specs; its static getter returns an immutable empty list.
 */
package app.cache.dao;

import java.util.Collections;
import java.util.List;

public abstract class CacheSpecsBase implements dao.CacheSpec {

    public static List getRequiredAutoMigrationSpecs() {
        return Collections.emptyList();
    }
}
