package app.cache.dao;

import java.util.Collections;
import java.util.List;

import model.SearchHistoryEntity;
import moshi.DateConverter;
import p3.r_2;
import p3.x_2;

/**
 * History rows hold the search text in column_query and the converter's string form of the date in
 * last_update.
 */
public final class SearchHistoryDaoImpl implements CacheDao {

    private final r_2 database;
    private final DateConverter dateConverter = new DateConverter();
    private final p3.j_2 insertionAdapter;
    private final p3.i_2 deleteAdapter;
    private final p3.i_2 updateAdapter;
    private final x_2 deleteAllStatement;

    public SearchHistoryDaoImpl(final r_2 database) {
        super();

        this.database = database;
        this.insertionAdapter = new p3.j_2(database) {
            @Override
            protected String e() {
                // If column_query is unique, saving the same text again replaces the earlier row
                // and refreshes its last_update.
                return "INSERT OR REPLACE INTO `search_history` (`column_query`,`last_update`) VALUES (?,?)";
            }

            @Override
            protected void i(t3.k_2 statement, Object entity) {
                bindEntity(statement, (SearchHistoryEntity) entity);
            }

            // Placeholder 1 is column_query and 2 is last_update, following the column list above.
            protected void bindEntity(t3.k_2 statement, SearchHistoryEntity entity) {
                if (entity.getColumnQuery() == null) {
                    statement.l0(1);
                } else {
                    statement.r(1, entity.getColumnQuery());
                }
                // A null converter result takes the same branch as a null query text.
                String fromDateString = dateConverter.fromDate(entity.getLastUpdate());
                if (fromDateString == null) {
                    statement.l0(2);
                } else {
                    statement.r(2, fromDateString);
                }
            }
        };
        this.deleteAdapter = new p3.i_2(database) {
            @Override
            protected String e() {
                return "DELETE FROM `search_history` WHERE `column_query` = ?";
            }

            @Override
            protected void i(t3.k_2 statement, Object entity) {
                bindEntity(statement, (SearchHistoryEntity) entity);
            }

            protected void bindEntity(t3.k_2 statement, SearchHistoryEntity entity) {
                if (entity.getColumnQuery() == null) {
                    statement.l0(1);
                } else {
                    statement.r(1, entity.getColumnQuery());
                }
            }
        };
        this.updateAdapter = new p3.i_2(database) {
            @Override
            protected String e() {
                return "UPDATE OR REPLACE `search_history` SET `column_query` = ?,`last_update` = ? WHERE `column_query` = ?";
            }

            @Override
            protected void i(t3.k_2 statement, Object entity) {
                bindEntity(statement, (SearchHistoryEntity) entity);
            }

            protected void bindEntity(t3.k_2 statement, SearchHistoryEntity entity) {
                if (entity.getColumnQuery() == null) {
                    statement.l0(1);
                } else {
                    statement.r(1, entity.getColumnQuery());
                }
                String fromDateString = dateConverter.fromDate(entity.getLastUpdate());
                if (fromDateString == null) {
                    statement.l0(2);
                } else {
                    statement.r(2, fromDateString);
                }
                // WHERE clause key
                if (entity.getColumnQuery() == null) {
                    statement.l0(3);
                } else {
                    statement.r(3, entity.getColumnQuery());
                }
            }
        };
        this.deleteAllStatement = new x_2(database) {
            @Override
            public String e() {
                return "DELETE FROM search_history";
            }
        };
    }

    /**
     * Returns an immutable empty list. The DateConverter field is created here and not listed.
     */
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

}
