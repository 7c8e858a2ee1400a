package app.session;

import Pc.f_2;

public interface FlowPair {
    /**
     * Two flows are exposed. Callers can tell them apart only by the getter name.
     */
    f_2 getPrimaryFlow();

    f_2 getSecondaryFlow();
}
