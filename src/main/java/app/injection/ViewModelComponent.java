/*
 * Declares the fragment-scoped Dagger subcomponent. It installs no modules of its own, so its
 * bindings come from parent components. Besides the injectors listed below, it implements the auth
 * fragment injector and Hilt's fragment view-model factory entry point. Instances are created
 * through the nested Builder, which ScreenComponent's fragment-builder entry point exposes.
 */
package app.injection;

import app.comments.CommentsFragmentInjector;

import app.login.state.DirectLoginComponentBuilder;

import browse.BrowseFragmentInjector;

import main.MainFragmentInjector;

import playlist.PlaylistDetailFragmentInjector;
import playlist.PlaylistFragmentInjector;
import playlist.PlaylistVideosFragmentInjector;

import profile.ProfileFragmentInjector;

import rows.TvChannelFragmentInjector;

import search.SearchFragmentInjector;

import settings.SettingsFragmentInjector;

/**
 * Gathers the main, browse, comments, channel, login, profile, playlist, search and settings injectors; a
 * concrete subclass must implement every listed interface.
 */
@dagger.hilt.android.scopes.FragmentScoped
@dagger.Subcomponent
public abstract class ViewModelComponent implements MainFragmentInjector, BrowseFragmentInjector, CommentsFragmentInjector,
        DirectLoginComponentBuilder, ProfileFragmentInjector, PlaylistFragmentInjector, PlaylistDetailFragmentInjector,
        PlaylistVideosFragmentInjector, SearchFragmentInjector, SettingsFragmentInjector, TvChannelFragmentInjector, di.AuthFragment_GeneratedInjector, dagger.hilt.android.components.FragmentComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.internal.GeneratedComponent {
    /**
     * Extends FragmentComponentBuilder, which Hilt uses to attach a fragment before building this
     * subcomponent.
     */
    @dagger.Subcomponent.Builder
    public interface Builder extends dagger.hilt.android.internal.builders.FragmentComponentBuilder {
    }
}
