/*
 * Adapts an ExoAdsPlayer to Media3's AdViewProvider so that ad UI is placed in the player's own
 * view; overlay infos come from the interface default.
 */
package ads.player;

import android.view.ViewGroup;

import java.util.List;

import androidx.media3.common.AdViewProvider;

public final class AdViewProviderAdapter implements AdViewProvider {
    public final ExoAdsPlayer owner;

    public AdViewProviderAdapter(ExoAdsPlayer exoAdsPlayer) {
        this.owner = exoAdsPlayer;
    }

    @Override
    public List getAdOverlayInfos() {
        return AdViewProvider.super.getAdOverlayInfos();
    }

    @Override
    public final ViewGroup getAdViewGroup() {
        return this.owner.getView();
    }
}
