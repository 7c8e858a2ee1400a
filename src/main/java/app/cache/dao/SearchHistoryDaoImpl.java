/*
 * Prepares Room statements for the search_history table, whose rows are matched by column_query
 * and carry a last_update date. The constructor builds four things on the same database: an INSERT
 * OR REPLACE adapter, an adapter that deletes by column_query, an update adapter and a shared
 * delete-all statement. The insert and update adapters both turn last_update into text with the
 * one DateFormatter field, so stored dates share a single format.
 */
package app.cache.dao;

import java.util.Collections;
import java.util.List;

import model.SearchHistoryEntity;
import app.date.DateFormatter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SearchHistoryDaoImpl implements CacheDao {

    private final RoomDatabase database;
    /**
     * Field initializers run before the constructor body, so this converter is already set when
     * the adapters are created and when they first bind.
     */
    private final DateFormatter dateConverter = new DateFormatter();
    private final androidx.room.EntityInsertionAdapter insertionAdapter;
    private final androidx.room.EntityDeletionOrUpdateAdapter deleteAdapter;
    private final androidx.room.EntityDeletionOrUpdateAdapter updateAdapter;
    private final SharedSQLiteStatement deleteAllStatement;

    public SearchHistoryDaoImpl(final RoomDatabase database) {
        super();

        this.database = database;
        this.insertionAdapter = new androidx.room.EntityInsertionAdapter(database) {
            @Override
            protected String createQuery() {
                // Two placeholders, filled as the query text and then the formatted date. OR
                // REPLACE replaces a stored row that clashes on a key or unique column.
                return "INSERT OR REPLACE INTO `search_history` (`column_query`,`last_update`) VALUES (?,?)";
            }

            @Override
            protected void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
                bindEntity(statement, (SearchHistoryEntity) entity);
            }

            protected void bindEntity(androidx.sqlite.db.SupportSQLiteStatement statement, SearchHistoryEntity entity) {
                if (entity.getColumnQuery() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getColumnQuery());
                }
                // A null from format is bound as SQL NULL, because bindString accepts only
                // non-null text.
                String fromDateString = dateConverter.format(entity.getLastUpdate());
                if (fromDateString == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, fromDateString);
                }
            }
        };
        this.deleteAdapter = new androidx.room.EntityDeletionOrUpdateAdapter(database) {
            @Override
            protected String createQuery() {
                // Deletion binds only column_query, so last_update plays no part in which row is
                // removed.
                return "DELETE FROM `search_history` WHERE `column_query` = ?";
            }

            @Override
            protected void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
                bindEntity(statement, (SearchHistoryEntity) entity);
            }

            protected void bindEntity(androidx.sqlite.db.SupportSQLiteStatement statement, SearchHistoryEntity entity) {
                if (entity.getColumnQuery() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getColumnQuery());
                }
            }
        };
        this.updateAdapter = new androidx.room.EntityDeletionOrUpdateAdapter(database) {
            @Override
            protected String createQuery() {
                // Three placeholders: the two SET values, then the WHERE key.
                return "UPDATE OR REPLACE `search_history` SET `column_query` = ?,`last_update` = ? WHERE `column_query` = ?";
            }

            @Override
            protected void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
                bindEntity(statement, (SearchHistoryEntity) entity);
            }

            protected void bindEntity(androidx.sqlite.db.SupportSQLiteStatement statement, SearchHistoryEntity entity) {
                if (entity.getColumnQuery() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getColumnQuery());
                }
                // The same formatter as in the insert adapter, so an updated date is stored in the
                // same text form.
                String fromDateString = dateConverter.format(entity.getLastUpdate());
                if (fromDateString == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, fromDateString);
                }
                // WHERE clause key
                if (entity.getColumnQuery() == null) {
                    // The key at 3 equals the value at 1, so the row keeps its query text and only
                    // last_update changes. For the query cats, it runs SET column_query = 'cats',
                    // last_update = the formatted date WHERE column_query = 'cats'.
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getColumnQuery());
                }
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // No WHERE clause, so every search_history row is removed.
                return "DELETE FROM search_history";
            }
        };
    }

    /**
     * Returns an immutable empty list. The DateFormatter field is created here and not listed.
     */
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

}
