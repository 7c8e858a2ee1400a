package app.update2;

import homeinjector.TvHome_GeneratedInjector;

/**
 * The activity component's side of TvHome_GeneratedInjector.
 */
public interface TvHomeComponentBuilder extends TvHome_GeneratedInjector {
}
