/*
 * Chooses which slide banner to show and forwards activity lifecycle events to every banner it
 * holds. pickNetwork splits 100 percentage points among the enabled networks, turns them into
 * cumulative cut-offs and draws a random number from 0 to 99 against them; the chosen banner gets
 * this manager as its listener. When onShow is called with a view, the manager advances a fallback
 * index to find the next candidate and swaps its layout into that view, and onHide restarts that
 * walk. All state is static, so every instance shares the same banners, percentages and index.
 */
package com.mivorio.dev522446.app482328;

import android.app.Activity;
import android.view.View;

import java.util.Random;

/**
 * Implementing ChooserVisibilityCallback lets pickNetwork and onShow store this manager as a
 * banner's listener.
 */
public final class AdNetworkManager implements ChooserVisibilityCallback {
    /**
     * Starts false, and while false AdMob counts as enabled; resetCutOffs sets it back to false.
     */
    private static boolean adMobDisabled;
    /**
     * Created lazily by getAdMobBanner and reused after that.
     */
    private static AdNetworkBanner adMobBanner;
    /**
     * Created lazily by getLeadBoltBanner and reused after that.
     */
    private static NoOpSlideBanner1 noOpSlideBanner1;
    /**
     * The remaining banner fields are only read here, and each lifecycle method skips those that
     * are null.
     */
    private static NoOpSlideBanner2 noOpSlideBanner2;
    private static NoOpSlideBanner3 noOpSlideBanner3;
    private static BannerAdNetwork bannerAdNetwork;
    private static DisabledFeature disabledFeature;
    private static NoOpChooserBehavior noOpChooserBehavior;
    private static VideoAdNetwork videoAdNetwork;
    private static NoOpSlideBanner4 noOpSlideBanner4;
    private static InterstitialAdNetworkTwo interstitialAdNetworkTwo;
    private static NoOpSlideBanner5 noOpSlideBanner5;
    private static NativeAdNetwork nativeAdNetwork;
    private static InterstitialAdNetwork interstitialAdNetwork;
    private static NoOpSlideBanner6 noOpSlideBanner6;

    /**
     * With this false, LeadBolt is never counted or chosen, so countEnabledNetworks returns 0 or
     * 1.
     */
    private static final boolean leadBoltEnabled = false;
    /**
     * With this true, pickNetwork runs the percentage draw; otherwise it returns null.
     */
    private static final boolean percentagesEnabled = true;

    /**
     * Position in the fallback walk in onShow; 0 restarts the walk, and onShow adds one before
     * scanning.
     */
    private static int currentFallbackIndex = 0;

    /**
     * -1 means not yet assigned; pickNetwork rewrites the percentages whenever the enabled ones do
     * not total 100.
     */
    private static int adMobPercentage = -1;
    private static int millennialMediaPercentage = -1;
    private static int mobPartnerPercentage = -1;
    private static int adZerkPercentage = -1;
    private static int javascriptAdPercentage = -1;
    private static int leadBoltPercentage = -1;
    private static int adIQuityPercentage = -1;
    private static int amazonPercentage = -1;
    private static int samsungAdHubPercentage = -1;
    private static int appLovinPercentage = -1;
    private static int startAppPercentage = -1;
    private static int airpushPercentage = -1;
    private static int airpush360Percentage = -1;
    private static int staticAdPercentage = -1;
    /**
     * Exclusive upper bounds for the random draw, stored as running sums; they are -1 until
     * pickNetwork fills them, and resetCutOffs returns them to -1.
     */
    private static int adMobCutOff = -1;
    private static int millennialMediaCutOff = -1;
    private static int mobPartnerCutOff = -1;
    private static int adZerkCutOff = -1;
    private static int javascriptAdCutOff = -1;
    private static int leadBoltCutOff = -1;
    private static int adIQuityCutOff = -1;
    private static int amazonCutOff = -1;
    private static int samsungAdHubCutOff = -1;
    private static int appLovinCutOff = -1;
    private static int startAppCutOff = -1;
    private static int airpushCutOff = -1;
    private static int airpush360CutOff = -1;
    private static int staticAdCutOff = -1;
    /**
     * While false, pickNetwork rebuilds the cut-offs on every call.
     */
    private static boolean percentagesLogged = false;

    /**
     * Evaluated once at class load, while adMobDisabled is still false: max(1, 9) gives 9, so
     * onShow scans indices up to 9.
     */
    private static final int maxFallbackIndex = Math.max(countEnabledNetworks(), 9);

    /**
     * Calls onBeforeShow on each banner that exists, in the fixed field order below; a banner that
     * was never created is skipped.
     */
    static void notifyBeforeShow(Activity activity) {
        if (adMobBanner != null) {
            adMobBanner.onBeforeShow(activity);
        }
        if (noOpSlideBanner2 != null) {
            noOpSlideBanner2.onBeforeShow(activity);
        }
        if (noOpSlideBanner3 != null) {
            noOpSlideBanner3.onBeforeShow(activity);
        }
        if (bannerAdNetwork != null) {
            bannerAdNetwork.onBeforeShow(activity);
        }
        if (disabledFeature != null) {
            disabledFeature.onBeforeShow(activity);
        }
        if (noOpSlideBanner1 != null) {
            noOpSlideBanner1.onBeforeShow(activity);
        }
        if (noOpChooserBehavior != null) {
            noOpChooserBehavior.onBeforeShow(activity);
        }
        if (videoAdNetwork != null) {
            videoAdNetwork.onBeforeShow(activity);
        }
        if (noOpSlideBanner4 != null) {
            noOpSlideBanner4.onBeforeShow(activity);
        }
        if (interstitialAdNetworkTwo != null) {
            interstitialAdNetworkTwo.onBeforeShow(activity);
        }
        if (noOpSlideBanner5 != null) {
            noOpSlideBanner5.onBeforeShow(activity);
        }
        if (nativeAdNetwork != null) {
            nativeAdNetwork.onBeforeShow(activity);
        }
        if (interstitialAdNetwork != null) {
            interstitialAdNetwork.onBeforeShow(activity);
        }
        if (noOpSlideBanner6 != null) {
            noOpSlideBanner6.onBeforeShow(activity);
        }
    }

    /**
     * The cut-offs and percentagesLogged are cleared only when AdMob had been disabled, so the
     * next pickNetwork rebuilds them; the percentages themselves are kept. AdMob is enabled again
     * in every case.
     */
    static void resetCutOffs() {
        if (adMobDisabled) {
            percentagesLogged = false;
            adMobCutOff = -1;
            millennialMediaCutOff = -1;
            mobPartnerCutOff = -1;
            adZerkCutOff = -1;
            javascriptAdCutOff = -1;
            leadBoltCutOff = -1;
            adIQuityCutOff = -1;
            amazonCutOff = -1;
            samsungAdHubCutOff = -1;
            appLovinCutOff = -1;
            startAppCutOff = -1;
            airpushCutOff = -1;
            airpush360CutOff = -1;
            staticAdCutOff = -1;
        }
        adMobDisabled = false;
    }

    /**
     * Uses the same order and null skipping as notifyBeforeShow, forwarding onHide.
     */
    static void notifyHide(Activity activity) {
        if (adMobBanner != null) {
            adMobBanner.onHide(activity);
        }
        if (noOpSlideBanner2 != null) {
            noOpSlideBanner2.onHide(activity);
        }
        if (noOpSlideBanner3 != null) {
            noOpSlideBanner3.onHide(activity);
        }
        if (bannerAdNetwork != null) {
            bannerAdNetwork.onHide(activity);
        }
        if (disabledFeature != null) {
            disabledFeature.onHide(activity);
        }
        if (noOpSlideBanner1 != null) {
            noOpSlideBanner1.onHide(activity);
        }
        if (noOpChooserBehavior != null) {
            noOpChooserBehavior.onHide(activity);
        }
        if (videoAdNetwork != null) {
            videoAdNetwork.onHide(activity);
        }
        if (noOpSlideBanner4 != null) {
            noOpSlideBanner4.onHide(activity);
        }
        if (interstitialAdNetworkTwo != null) {
            interstitialAdNetworkTwo.onHide(activity);
        }
        if (noOpSlideBanner5 != null) {
            noOpSlideBanner5.onHide(activity);
        }
        if (nativeAdNetwork != null) {
            nativeAdNetwork.onHide(activity);
        }
        if (interstitialAdNetwork != null) {
            interstitialAdNetwork.onHide(activity);
        }
        if (noOpSlideBanner6 != null) {
            noOpSlideBanner6.onHide(activity);
        }
    }

    /**
     * Uses the same order and null skipping as notifyBeforeShow, forwarding onDestroyView.
     */
    static void notifyDestroyView(Activity activity) {
        if (adMobBanner != null) {
            adMobBanner.onDestroyView(activity);
        }
        if (noOpSlideBanner2 != null) {
            noOpSlideBanner2.onDestroyView(activity);
        }
        if (noOpSlideBanner3 != null) {
            noOpSlideBanner3.onDestroyView(activity);
        }
        if (bannerAdNetwork != null) {
            bannerAdNetwork.onDestroyView(activity);
        }
        if (disabledFeature != null) {
            disabledFeature.onDestroyView(activity);
        }
        if (noOpSlideBanner1 != null) {
            noOpSlideBanner1.onDestroyView(activity);
        }
        if (noOpChooserBehavior != null) {
            noOpChooserBehavior.onDestroyView(activity);
        }
        if (videoAdNetwork != null) {
            videoAdNetwork.onDestroyView(activity);
        }
        if (noOpSlideBanner4 != null) {
            noOpSlideBanner4.onDestroyView(activity);
        }
        if (interstitialAdNetworkTwo != null) {
            interstitialAdNetworkTwo.onDestroyView(activity);
        }
        if (noOpSlideBanner5 != null) {
            noOpSlideBanner5.onDestroyView(activity);
        }
        if (nativeAdNetwork != null) {
            nativeAdNetwork.onDestroyView(activity);
        }
        if (interstitialAdNetwork != null) {
            interstitialAdNetwork.onDestroyView(activity);
        }
        if (noOpSlideBanner6 != null) {
            noOpSlideBanner6.onDestroyView(activity);
        }
    }

    static void checkNetworks() {
        if (adMobBanner != null) {
            AdNetworkBanner network = adMobBanner;
        }
        if (noOpSlideBanner2 != null) {
            NoOpSlideBanner2 network = noOpSlideBanner2;
        }
        if (noOpSlideBanner3 != null) {
            NoOpSlideBanner3 network = noOpSlideBanner3;
        }
        if (bannerAdNetwork != null) {
            BannerAdNetwork network = bannerAdNetwork;
        }
        if (disabledFeature != null) {
            DisabledFeature network = disabledFeature;
        }
        if (noOpSlideBanner1 != null) {
            NoOpSlideBanner1 network = noOpSlideBanner1;
        }
        if (noOpChooserBehavior != null) {
            NoOpChooserBehavior network = noOpChooserBehavior;
        }
        if (videoAdNetwork != null) {
            VideoAdNetwork network = videoAdNetwork;
        }
        if (noOpSlideBanner4 != null) {
            NoOpSlideBanner4 network = noOpSlideBanner4;
        }
        if (interstitialAdNetworkTwo != null) {
            InterstitialAdNetworkTwo network = interstitialAdNetworkTwo;
        }
        if (noOpSlideBanner5 != null) {
            NoOpSlideBanner5 network = noOpSlideBanner5;
        }
        if (nativeAdNetwork != null) {
            NativeAdNetwork network = nativeAdNetwork;
        }
        if (interstitialAdNetwork != null) {
            InterstitialAdNetwork network = interstitialAdNetwork;
        }
        if (noOpSlideBanner6 != null) {
            NoOpSlideBanner6 network = noOpSlideBanner6;
        }
    }

    static void checkNetworksAgain() {
        if (adMobBanner != null) {
            AdNetworkBanner network = adMobBanner;
        }
        if (noOpSlideBanner2 != null) {
            NoOpSlideBanner2 network = noOpSlideBanner2;
        }
        if (noOpSlideBanner3 != null) {
            NoOpSlideBanner3 network = noOpSlideBanner3;
        }
        if (bannerAdNetwork != null) {
            BannerAdNetwork network = bannerAdNetwork;
        }
        if (disabledFeature != null) {
            DisabledFeature network = disabledFeature;
        }
        if (noOpSlideBanner1 != null) {
            NoOpSlideBanner1 network = noOpSlideBanner1;
        }
        if (noOpChooserBehavior != null) {
            NoOpChooserBehavior network = noOpChooserBehavior;
        }
        if (videoAdNetwork != null) {
            VideoAdNetwork network = videoAdNetwork;
        }
        if (noOpSlideBanner4 != null) {
            NoOpSlideBanner4 network = noOpSlideBanner4;
        }
        if (interstitialAdNetworkTwo != null) {
            InterstitialAdNetworkTwo network = interstitialAdNetworkTwo;
        }
        if (noOpSlideBanner5 != null) {
            NoOpSlideBanner5 network = noOpSlideBanner5;
        }
        if (nativeAdNetwork != null) {
            NativeAdNetwork network = nativeAdNetwork;
        }
        if (interstitialAdNetwork != null) {
            InterstitialAdNetwork network = interstitialAdNetwork;
        }
        if (noOpSlideBanner6 != null) {
            NoOpSlideBanner6 network = noOpSlideBanner6;
        }
    }

    static void prepare() {
    }

    /**
     * Counts 1 for AdMob unless it is disabled, plus 1 for LeadBolt when it is enabled; with the
     * constants above the result is 0 or 1.
     */
    private static int countEnabledNetworks() {
        int counter = 0;
        if (!adMobDisabled) {
            counter = 1;
        }
        return leadBoltEnabled ? counter + 1 : counter;
    }

    /**
     * Creates the AdMob banner on first use and returns the same instance after that.
     */
    private static SlideBanner getAdMobBanner() {
        if (adMobBanner == null) {
            adMobBanner = new AdNetworkBanner();
        }
        return adMobBanner;
    }

    /**
     * Returns the chosen banner, or null when no network wins the draw. A non-null result gets
     * visible set to false and this manager as listener, and the fallback walk restarts at 0.
     */
    public final SlideBanner pickNetwork() {
        SlideBanner fallback;
        if (percentagesEnabled) {
            // The draw is 0 to 99 inclusive.
            int random = new Random().nextInt(100);
            int countEnabledNetworks = countEnabledNetworks();
            int total = 0;
            if (!adMobDisabled) {
                total = adMobPercentage;
            }
            if (leadBoltEnabled) {
                total += leadBoltPercentage;
            }
            // Redistributes when the enabled percentages do not total 100, which includes the
            // first call, while they are still -1.
            if (total != 100 && countEnabledNetworks > 0) {
                // Each network gets 100 / count, and the remainder goes to the first enabled
                // network: with 1 network the share is 100 and the remainder 0, with 2 networks
                // each gets 50.
                int difference = 100 % countEnabledNetworks;
                int share;
                if (countEnabledNetworks != 1) {
                    share = 100 / countEnabledNetworks;
                } else {
                    share = 100;
                }
                if (!adMobDisabled) {
                    adMobPercentage = share + difference;
                    // Zeroing the difference keeps the remainder from being added to a second
                    // network.
                    difference = 0;
                }
                if (leadBoltEnabled) {
                    leadBoltPercentage = share + difference;
                }
            }
            // Cut-offs are running sums in field order; an AdMob cut-off of 100 means every draw
            // from 0 to 99 selects AdMob.
            if (!percentagesLogged) {
                int index = 0;
                if (!adMobDisabled) {
                    index = adMobPercentage;
                    adMobCutOff = index;
                }
                if (leadBoltEnabled) {
                    index += leadBoltPercentage;
                    leadBoltCutOff = index;
                }
            }
            // With AdMob enabled and its cut-off at 100, every draw picks AdMob. With AdMob
            // disabled and LeadBolt off, the count is 0, nothing is redistributed, and the result
            // is null.
            if (!adMobDisabled && random < adMobCutOff) {
                fallback = getAdMobBanner();
            } else if (!leadBoltEnabled || random >= leadBoltCutOff) {
                fallback = null;
            } else {
                fallback = getLeadBoltBanner();
            }
            if (fallback != null) {
                fallback.listener = this;
                fallback.visible = false;
                currentFallbackIndex = 0;
            }
        } else {
            fallback = null;
        }
        return fallback;
    }

    /**
     * Creates the LeadBolt slot, a NoOpSlideBanner1, on first use and returns the same instance
     * after that.
     */
    private static SlideBanner getLeadBoltBanner() {
        if (noOpSlideBanner1 == null) {
            noOpSlideBanner1 = new NoOpSlideBanner1();
        }
        return noOpSlideBanner1;
    }

    @Override
    public final void onHide() {
        // Restarts the fallback walk, so the next onShow begins at index 1.
        currentFallbackIndex = 0;
    }

    /**
     * Does nothing for a null view. Otherwise it adds one to the stored index and scans upward to
     * maxFallbackIndex for an enabled network: index 1 is AdMob and index 4 is LeadBolt.
     */
    @Override
    public final void onShow(final Activity activity, View view) {
        SlideBanner fallbackBanner;
        if (view != null) {
            int i = currentFallbackIndex + 1;
            // Only the starting index is stored, not the index where the scan stopped. For
            // example, after pickNetwork sets 0, the first call starts at 1 and picks AdMob. A
            // second call without onHide starts at 2, finds nothing up to 9 and yields no banner.
            currentFallbackIndex = i;
            while (true) {
                if (i > maxFallbackIndex) {
                    fallbackBanner = null;
                    break;
                } else if (!adMobDisabled && i == 1) {
                    fallbackBanner = getAdMobBanner();
                    break;
                } else if (!leadBoltEnabled || i != 4) {
                    i++;
                } else {
                    fallbackBanner = getLeadBoltBanner();
                    break;
                }
            }
            if (fallbackBanner != null) {
                // Prepares the banner the same way as pickNetwork: visible false, with this
                // manager as listener.
                fallbackBanner.listener = this;
                fallbackBanner.visible = false;
            }
            if (fallbackBanner != null) {
                // The given view is replaced by the banner's layout, and onViewInflated runs only
                // when LayoutReplacer returns a view.
                View replacedView = LayoutReplacer.replaceView(view, fallbackBanner.getLayoutId());
                if (replacedView != null) {
                    fallbackBanner.onViewInflated(activity, replacedView);
                }
            }
        }
    }
}
