package app.cache.dao;

import java.util.List;

/**
 * Each operation takes a completion argument and hands back its result as Object.
 */
public interface CategoryDao {

    Object deleteAll(oc.d_2 $completion) throws Exception;

    Object insertAll(List entityList, oc.d_2 $completion) throws Exception;

    Object getLastUpdate(oc.d_2 $completion) throws Exception;
}
