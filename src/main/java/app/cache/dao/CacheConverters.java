/*
 * Lists the converter classes this cache needs; its only entry is MoshiHolder, returned in a
 * fixed-size list.
 */
package app.cache.dao;

import java.util.Arrays;
import java.util.List;

import moshi.MoshiHolder;

public abstract class CacheConverters implements dao.CacheConverterSpec {

    public static List getRequiredConverters() {
        return Arrays.asList(new Class[]{MoshiHolder.class});
    }

}
