package app.cache.dao;

import Pc.f_2;
import model.ProfileEntity;

/**
 * The delete and observe operations only touch rows whose is_current_user flag is nonzero.
 */
public abstract class ProfileDao {

    abstract public Object deleteCurrent(oc.d_2 $completion) throws Exception;

    public abstract f_2 observeCurrent();

    public abstract Object insertProfile(ProfileEntity profile, oc.d_2 $completion) throws Exception;

}
