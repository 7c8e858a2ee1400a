/*
 * Stores and watches the profile rows flagged as current in the cache_profile table through Room.
 * insertProfile writes one ProfileEntity with a prepared INSERT OR REPLACE that binds eighteen
 * columns. deleteCurrent runs a pooled DELETE for the flagged rows. observeCurrent returns a Flow
 * that re-reads a flagged row each time Room reports that cache_profile changed. Both booleans are
 * stored as 1 or 0 and read back as nonzero-means-true, and a write through either writer
 * invalidates the table so the flow runs its query again.
 */
package app.cache.dao;

import android.database.Cursor;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import model.ProfileEntity;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import kotlinx.coroutines.flow.Flow;

public final class ProfileDaoImpl extends ProfileDao {

    private final RoomDatabase database;
    /**
     * Prepared INSERT OR REPLACE statement for cache_profile; insertProfile binds one entity
     * through it.
     */
    private final androidx.room.EntityInsertionAdapter insertionAdapter;
    /**
     * Pooled DELETE statement for the flagged rows; each use must acquire it and then release it
     * so it returns to the pool.
     */
    private final SharedSQLiteStatement deleteCurrentStatement;

    public ProfileDaoImpl(final RoomDatabase database) {
        super();

        this.database = database;
        this.insertionAdapter = new androidx.room.EntityInsertionAdapter(database) {
            @Override
            protected String createQuery() {
                // Eighteen placeholders, filled in the same order as positions 1 to 18 in
                // bindEntity. The two column names that contain spaces need their backticks, or
                // the statement would not parse.
                return "INSERT OR REPLACE INTO `cache_profile` (`id`,`username`,`name`,`follower_count`,`follow_count`,`video_count`,`avatar_small`,`avatar_medium`,`cover`,`video_visit_count`,`priority`,`description`,`start date`,`start date jalali`,`is_current_user`,`mobile`,`email`,`income`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object profile) {
                bindEntity(statement, (ProfileEntity) profile);
            }

            // Each text field goes through bindNull when it is null, because bindString takes only
            // non-null text. The count, visit-count and priority fields are bound with bindString,
            // so they are stored as text, not numbers.
            protected void bindEntity(androidx.sqlite.db.SupportSQLiteStatement statement, ProfileEntity profile) {
                if (profile.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, profile.getId());
                }
                if (profile.getUsername() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, profile.getUsername());
                }
                if (profile.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, profile.getName());
                }
                if (profile.getFollowerCount() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, profile.getFollowerCount());
                }
                if (profile.getFollowCount() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, profile.getFollowCount());
                }
                if (profile.getVideoCount() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, profile.getVideoCount());
                }
                if (profile.getAvatarSmall() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, profile.getAvatarSmall());
                }
                if (profile.getAvatarMedium() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, profile.getAvatarMedium());
                }
                if (profile.getCover() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, profile.getCover());
                }
                if (profile.getVideoVisitCount() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, profile.getVideoVisitCount());
                }
                if (profile.getPriority() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, profile.getPriority());
                }
                if (profile.getDescription() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, profile.getDescription());
                }
                if (profile.getStartDate() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, profile.getStartDate());
                }
                if (profile.getStartDateJalali() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, profile.getStartDateJalali());
                }
                // True is bound as 1 and false as 0; observeCurrent turns the value back into a
                // boolean with a nonzero test, so the two directions must keep this encoding.
                statement.bindLong(15, profile.isCurrentUser() ? 1L : 0L);
                if (profile.getMobile() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, profile.getMobile());
                }
                if (profile.getEmail() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, profile.getEmail());
                }
                // Income uses the same 1/0 encoding and takes the last of the eighteen positions.
                statement.bindLong(18, profile.isIncome() ? 1L : 0L);
            }
        };
        this.deleteCurrentStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Matches every row stored with isCurrentUser true, since those hold 1; rows
                // stored with 0 are kept.
                return "DELETE FROM cache_profile WHERE is_current_user != 0";
            }
        };
    }

    /**
     * Returns an immutable empty list. This DAO binds and reads only strings and 1/0 flags, and it
     * uses no converter.
     */
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object deleteCurrent(kotlin.coroutines.Continuation $completion) throws Exception {
        // The true flag marks this as a transactional write, so Room runs it on its transaction
        // executor; the caller resumes with Unit.
        return androidx.room.CoroutinesRoom.execute(database, true, new Callable() {
            @Override
            public Unit call() {
                // The shared statement is acquired outside the transaction and released in the
                // outer finally, so it returns to the pool even if beginTransaction throws.
                androidx.sqlite.db.SupportSQLiteStatement _stmt = deleteCurrentStatement.acquire();

                Unit result;
                try {
                    database.beginTransaction();

                    try {
                        _stmt.executeUpdateDelete();
                        // Without this mark, endTransaction rolls back. Because it runs only after
                        // executeUpdateDelete returns, a failed delete is never committed.
                        database.setTransactionSuccessful();
                        result = Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    deleteCurrentStatement.release(_stmt);
                }
                return result;

            }
        }, $completion);
    }

    @Override
    public Flow observeCurrent() {
        // Acquired once when the flow is created, not once per emission; the query has no
        // arguments to bind.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM cache_profile WHERE is_current_user != 0", 0);
        // createFlow watches the listed table. The callable runs when the flow is first collected
        // and again each time Room invalidates cache_profile, and each result, null included, is
        // emitted. false means the read is not wrapped in a transaction.
        return androidx.room.CoroutinesRoom.createFlow(database, false, new String[]{"cache_profile"}, new Callable() {
            @Override
            public ProfileEntity call() {
                // A new cursor is opened on each run and closed in the finally below, while the
                // query object stays open for the next run.
                Cursor queryResult = androidx.room.util.DBUtil.query(database, statement, false, null);

                ProfileEntity result;
                try {
                    // Indexes are looked up by name because SELECT * leaves column order to the
                    // table definition. getColumnIndexOrThrow throws if a named column is absent,
                    // so a table lacking any of these eighteen columns makes every run fail before
                    // a row is read.
                    int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(queryResult, "id");
                    int usernameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(queryResult, "username");
                    int nameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(queryResult, "name");
                    int followerCountIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(queryResult, "follower_count");
                    int followCountIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(queryResult, "follow_count");
                    int videoCountIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(queryResult, "video_count");
                    int avatarSmallIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(queryResult, "avatar_small");
                    int avatarMediumIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(queryResult, "avatar_medium");
                    int coverIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(queryResult, "cover");
                    int videoVisitCountIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(queryResult, "video_visit_count");
                    int priorityIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(queryResult, "priority");
                    int descriptionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(queryResult, "description");
                    int startDateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(queryResult, "start date");
                    int startDateJalaliIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(queryResult, "start date jalali");
                    int isCurrentUserIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(queryResult, "is_current_user");
                    int mobileIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(queryResult, "mobile");
                    int emailIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(queryResult, "email");
                    int incomeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(queryResult, "income");
                    // Only the row the cursor returns first is mapped; any other flagged rows are
                    // ignored. When no row is flagged, the flow emits null.
                    if (queryResult.moveToFirst()) {
                        String id;
                        // Each text column is checked with isNull first so that SQL NULL maps to a
                        // Java null instead of relying on getString.
                        if (queryResult.isNull(idIndex)) {
                            id = null;
                        } else {
                            id = queryResult.getString(idIndex);
                        }

                        String username;
                        if (queryResult.isNull(usernameIndex)) {
                            username = null;
                        } else {
                            username = queryResult.getString(usernameIndex);
                        }

                        String name;
                        if (queryResult.isNull(nameIndex)) {
                            name = null;
                        } else {
                            name = queryResult.getString(nameIndex);
                        }

                        String followerCount;
                        if (queryResult.isNull(followerCountIndex)) {
                            followerCount = null;
                        } else {
                            // The count columns are read back as strings, matching how bindEntity
                            // stored them.
                            followerCount = queryResult.getString(followerCountIndex);
                        }

                        String followCount;
                        if (queryResult.isNull(followCountIndex)) {
                            followCount = null;
                        } else {
                            followCount = queryResult.getString(followCountIndex);
                        }

                        String videoCount;
                        if (queryResult.isNull(videoCountIndex)) {
                            videoCount = null;
                        } else {
                            videoCount = queryResult.getString(videoCountIndex);
                        }

                        String avatarSmall;
                        if (queryResult.isNull(avatarSmallIndex)) {
                            avatarSmall = null;
                        } else {
                            avatarSmall = queryResult.getString(avatarSmallIndex);
                        }

                        String avatarMedium;
                        if (queryResult.isNull(avatarMediumIndex)) {
                            avatarMedium = null;
                        } else {
                            avatarMedium = queryResult.getString(avatarMediumIndex);
                        }

                        String cover;
                        if (queryResult.isNull(coverIndex)) {
                            cover = null;
                        } else {
                            cover = queryResult.getString(coverIndex);
                        }

                        String videoVisitCount;
                        if (queryResult.isNull(videoVisitCountIndex)) {
                            videoVisitCount = null;
                        } else {
                            // Visit count and priority are read back as text as well, the same way
                            // they were bound.
                            videoVisitCount = queryResult.getString(videoVisitCountIndex);
                        }

                        String priority;
                        if (queryResult.isNull(priorityIndex)) {
                            priority = null;
                        } else {
                            priority = queryResult.getString(priorityIndex);
                        }

                        String description;
                        if (queryResult.isNull(descriptionIndex)) {
                            description = null;
                        } else {
                            description = queryResult.getString(descriptionIndex);
                        }

                        String startDate;
                        if (queryResult.isNull(startDateIndex)) {
                            startDate = null;
                        } else {
                            // Both start-date columns are plain text; no date conversion happens
                            // here.
                            startDate = queryResult.getString(startDateIndex);
                        }

                        String startDateJalali;
                        if (queryResult.isNull(startDateJalaliIndex)) {
                            startDateJalali = null;
                        } else {
                            startDateJalali = queryResult.getString(startDateJalaliIndex);
                        }

                        boolean isCurrentUser;
                        // Any nonzero value reads as true: a stored 1 gives true and a stored 0
                        // gives false, the reverse of the 1/0 bind.
                        if (queryResult.getInt(isCurrentUserIndex) != 0) {
                            isCurrentUser = true;
                        } else {
                            isCurrentUser = false;
                        }

                        String mobile;
                        if (queryResult.isNull(mobileIndex)) {
                            mobile = null;
                        } else {
                            mobile = queryResult.getString(mobileIndex);
                        }

                        String email;
                        if (queryResult.isNull(emailIndex)) {
                            email = null;
                        } else {
                            email = queryResult.getString(emailIndex);
                        }

                        boolean income;
                        // Income uses the same nonzero test, mirroring its 1/0 bind.
                        if (queryResult.getInt(incomeIndex) != 0) {
                            income = true;
                        } else {
                            income = false;
                        }

                        // Arguments must follow the constructor's parameter order. Most are
                        // Strings, so swapping two of them would still compile but would put
                        // values in the wrong fields.
                        result = new ProfileEntity(id, username, name, followerCount, followCount, videoCount, avatarSmall, avatarMedium, cover, videoVisitCount, priority, description, startDate, startDateJalali, isCurrentUser, mobile, email, income);
                    } else {
                        result = null;
                    }

                } finally {
                    // The cursor is closed after every run, even when reading a column throws.
                    queryResult.close();
                }

                return result;
            }

            // The query is shared by every emission of the flow, so it is released only when the callable is collected.
            @Override
            protected void finalize() {
                statement.release();
            }
        });
    }

    @Override
    public Object insertProfile(final ProfileEntity profile, kotlin.coroutines.Continuation $completion) throws Exception {
        // The true flag marks this as a transactional write, so Room runs it on its transaction
        // executor.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public Unit call() {
                // The explicit transaction makes the insert all-or-nothing: an exception from bind
                // or insert skips setTransactionSuccessful, and endTransaction then rolls back.
                database.beginTransaction();

                Unit result;
                try {
                    // With OR REPLACE, a stored row that clashes on a key or unique column is
                    // replaced by this profile instead of raising a conflict.
                    insertionAdapter.insert(profile);

                    database.setTransactionSuccessful();
                    result = Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }

                return result;
            }
        }, $completion);
    }

}
