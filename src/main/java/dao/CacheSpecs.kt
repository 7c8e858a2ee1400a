package dao

/**
 * The cache database's DAOs for the upload and short-search tables, which the TV app does not
 * query; the database lists their converters and specs under these types.
 */
interface CacheConverterSpec

interface CacheMigrationSpec

interface CacheSpec

interface SearchMigrationSpec
