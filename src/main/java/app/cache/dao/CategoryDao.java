/*
 * Declares the suspending category-cache operations; each takes a Kotlin Continuation and returns
 * Room's suspend result object, and each may throw.
 */
package app.cache.dao;

import java.util.List;

public interface CategoryDao {

    Object deleteAll(kotlin.coroutines.Continuation $completion) throws Exception;

    Object insertAll(List entityList, kotlin.coroutines.Continuation $completion) throws Exception;

    Object getLastUpdate(kotlin.coroutines.Continuation $completion) throws Exception;
}
