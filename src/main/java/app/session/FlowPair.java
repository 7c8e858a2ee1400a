/*
 * Bundles a primary and a secondary String flow as one object.
 */
package app.session;

import kotlinx.coroutines.flow.Flow;

public interface FlowPair {
    Flow<String> getPrimaryFlow();

    Flow<String> getSecondaryFlow();
}
