package ads.player;

import android.view.ViewGroup;

import java.util.List;

import media.common.AdViewGroupProvider;
import media.common.AdViewGroupProviderDefaults;

/**
 * Exposes the owner's view as the ad view group. The overlay list comes from the shared defaults.
 */
public final class AdViewProviderAdapter implements AdViewGroupProvider {
    public final ExoAdsPlayer owner;

    public AdViewProviderAdapter(ExoAdsPlayer exoAdsPlayer) {
        this.owner = exoAdsPlayer;
    }

    @Override
    public List getAdOverlayInfos() {
        return AdViewGroupProviderDefaults.getAdOverlayInfos(this);
    }

    @Override
    public final ViewGroup getAdViewGroup() {
        return ExoAdsPlayer.viewOf(this.owner);
    }
}
