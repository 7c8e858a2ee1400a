/*
 * Profile cache contract: two suspending writes that take a Continuation, and a Flow that observes
 * the profile flagged as current.
 */
package app.cache.dao;

import kotlinx.coroutines.flow.Flow;
import model.ProfileEntity;

public abstract class ProfileDao {

    abstract public Object deleteCurrent(kotlin.coroutines.Continuation $completion) throws Exception;

    public abstract Flow observeCurrent();

    public abstract Object insertProfile(ProfileEntity profile, kotlin.coroutines.Continuation $completion) throws Exception;

}
