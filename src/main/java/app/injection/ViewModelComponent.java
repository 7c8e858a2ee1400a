package app.injection;

import app.login.state.DirectLoginComponentBuilder;

import browse.BrowseFragmentInjector;

import main.MainFragmentInjector;

import playlist.PlaylistDetailFragmentInjector;
import playlist.PlaylistFragmentInjector;
import playlist.PlaylistVideosFragmentInjector;

import profile.ProfileFragmentInjector;

import search.SearchFragmentInjector;

import settings.SettingsFragmentInjector;

/**
 * Gathers the main, browse, comments, login, profile, playlist, search and settings injectors; a
 * concrete subclass must implement every listed interface.
 */
@dagger.hilt.android.scopes.FragmentScoped
@dagger.Subcomponent
public abstract class ViewModelComponent implements MainFragmentInjector, BrowseFragmentInjector,
        DirectLoginComponentBuilder, ProfileFragmentInjector, PlaylistFragmentInjector, PlaylistDetailFragmentInjector,
        PlaylistVideosFragmentInjector, SearchFragmentInjector, SettingsFragmentInjector, di.AuthFragment_GeneratedInjector, dagger.hilt.android.components.FragmentComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.internal.GeneratedComponent {
    @dagger.Subcomponent.Builder
    public interface Builder extends dagger.hilt.android.internal.builders.FragmentComponentBuilder {
    }
}
