package travel.epsdfo.note.ad;

import travel.epsdfo.note.base.BaseFragment;

/**
 * Base for tabs whose actions go through an interstitial ad first: showAd() shows it, and
 * afterViewReady() runs once it is closed.
 */
public abstract class AdFragment extends BaseFragment {

    /**
     * Shows an interstitial and calls afterViewReady when it is closed. With ads disabled or
     * hidden, afterViewReady is called at once.
     */
    protected void showAd() {
        if (AdConfig.disableAd || AdConfig.hideAd) {
            afterViewReady();
            return;
        }
        AdManager.getInstance().showInterstitial(this::afterViewReady);
    }

    /**
     * Runs after the ad shown by showAd is closed, or at once when no ad is shown.
     */
    protected void afterViewReady() {
    }
}
