/*
 * Keeps one static slot per ad-network type and forwards activity lifecycle events to whichever
 * slots hold an instance. The class also acts as a visibility callback that may choose a banner to
 * place into a given view. All state is static, so every instance of the chain shares the same
 * network slots and the same fallback counter. onStart, onResume and onPause each walk the same
 * fixed order of fourteen slots and skip empty ones. onHide resets the fallback counter. onShow
 * advances that counter, scans for a banner, passes the view and the banner's layout id to
 * LayoutReplacer.replaceView, and hands any returned view to the banner.
 */
package com.mivorio.dev522446.app482328;

import android.app.Activity;
import android.view.View;

/**
 * Implements ChooserVisibilityCallback through onHide and onShow. The lifecycle forwarders are
 * static and package-private, so callers in this package use them without an instance.
 */
public final class AdNetworkChain implements ChooserVisibilityCallback {
    /**
     * Inclusive upper bound of the index scan in onShow, computed once in the static block and
     * fixed afterwards.
     */
    private static final int maxFallbackIndex;
    private static final boolean isLoggingEnabled;
    /**
     * Gates the only branch in onShow that selects a banner, and also feeds the maxFallbackIndex
     * calculation.
     */
    private static final boolean isTestMode;
    /**
     * One slot per network type, each null until assigned. The lifecycle forwarders null-check
     * every slot, so a network that was never set receives no calls.
     */
    private static BannerAdNetwork bannerAdNetwork;
    private static InterstitialAdNetwork interstitialAdNetwork;
    private static NativeAdNetwork nativeAdNetwork;
    private static DisabledFeature disabledFeature;
    private static AdNetworkBanner bannerNetwork;
    private static InterstitialAdNetworkTwo interstitialAdNetworkTwo;
    private static VideoAdNetwork videoAdNetwork;
    /**
     * Filled on demand by onShow the first time its branch matches, and the same instance is
     * reused on later matches.
     */
    private static NoOpSlideBanner1 leadBoltAdNetwork;
    private static NoOpSlideBanner2 backupAdNetwork;
    private static NoOpSlideBanner3 alternateAdNetwork;
    private static NoOpSlideBanner4 mediationAdNetwork;
    private static NoOpSlideBanner5 partnerAdNetwork;
    private static NoOpSlideBanner6 externalAdNetwork;
    private static NoOpChooserBehavior noOpChooserBehavior;
    private static int networkIndex28;
    private static int networkIndex27;
    /**
     * Counts onShow calls with a non-null view since the last onHide. onHide sets it to 0 and each
     * such onShow adds one before scanning, so starting from 0 the stored values go 1, then 2,
     * then 3.
     */
    private static int fallbackIndex;
    private static int networkIndex26;
    private static int networkIndex25;
    private static int networkIndex24;
    private static int networkIndex23;
    private static int networkIndex22;
    private static int networkIndex21;
    private static int networkIndex20;
    private static int networkIndex19;
    private static int networkIndex18;
    private static int networkIndex17;
    private static int networkIndex16;
    private static int networkIndex15;
    private static int networkIndex14;
    private static int networkIndex13;
    private static int networkIndex12;
    private static int networkIndex11;
    private static int networkIndex10;
    private static int networkIndex9;
    private static int networkIndex8;
    private static int networkIndex7;
    private static int networkIndex6;
    private static int networkIndex5;
    private static int networkIndex4;
    private static int networkIndex3;
    private static int networkIndex2;
    private static int networkIndex1;
    private static boolean enabledFlag;

    static {
        isTestMode = false;
        isLoggingEnabled = false;
        networkIndex1 = -1;
        networkIndex2 = -1;
        networkIndex3 = -1;
        networkIndex4 = -1;
        networkIndex5 = -1;
        networkIndex6 = 0;
        networkIndex7 = -1;
        networkIndex8 = -1;
        networkIndex9 = -1;
        networkIndex10 = -1;
        networkIndex11 = -1;
        networkIndex12 = -1;
        networkIndex13 = -1;
        networkIndex14 = -1;
        networkIndex15 = -1;
        networkIndex16 = -1;
        networkIndex17 = -1;
        networkIndex18 = -1;
        networkIndex19 = -1;
        networkIndex20 = -1;
        networkIndex21 = -1;
        networkIndex22 = -1;
        networkIndex23 = -1;
        networkIndex24 = -1;
        networkIndex25 = -1;
        networkIndex26 = -1;
        networkIndex27 = -1;
        networkIndex28 = -1;
        enabledFlag = false;
        // Math.max(isTestMode ? 1 : 0, 9) is 9 whether test mode is on or off, so the scan in
        // onShow can run up to index 9.
        maxFallbackIndex = Math.max(isTestMode ? 1 : 0, 9);
    }

    /**
     * Calls onBeforeShow with the activity on each non-null slot. The slot order here is the same
     * one used by onResume and onPause, and it decides which network receives the call first.
     */
    static void onStart(Activity activity) {
        // Each slot is checked separately, so any mix of filled and empty slots is handled and an
        // empty one is simply passed over.
        if (bannerNetwork != null) {
            bannerNetwork.onBeforeShow(activity);
        }
        if (backupAdNetwork != null) {
            backupAdNetwork.onBeforeShow(activity);
        }
        if (alternateAdNetwork != null) {
            alternateAdNetwork.onBeforeShow(activity);
        }
        if (bannerAdNetwork != null) {
            bannerAdNetwork.onBeforeShow(activity);
        }
        if (disabledFeature != null) {
            disabledFeature.onBeforeShow(activity);
        }
        if (leadBoltAdNetwork != null) {
            leadBoltAdNetwork.onBeforeShow(activity);
        }
        if (noOpChooserBehavior != null) {
            noOpChooserBehavior.onBeforeShow(activity);
        }
        if (videoAdNetwork != null) {
            videoAdNetwork.onBeforeShow(activity);
        }
        if (mediationAdNetwork != null) {
            mediationAdNetwork.onBeforeShow(activity);
        }
        if (interstitialAdNetworkTwo != null) {
            interstitialAdNetworkTwo.onBeforeShow(activity);
        }
        if (partnerAdNetwork != null) {
            partnerAdNetwork.onBeforeShow(activity);
        }
        if (nativeAdNetwork != null) {
            nativeAdNetwork.onBeforeShow(activity);
        }
        if (interstitialAdNetwork != null) {
            interstitialAdNetwork.onBeforeShow(activity);
        }
        if (externalAdNetwork != null) {
            externalAdNetwork.onBeforeShow(activity);
        }
    }

    static void checkNetworks() {
        if (bannerNetwork != null) {
            AdNetworkBanner adNetworkBanner = bannerNetwork;
        }
        if (backupAdNetwork != null) {
            NoOpSlideBanner2 backupAdNetwork2 = backupAdNetwork;
        }
        if (alternateAdNetwork != null) {
            NoOpSlideBanner3 alternateAdNetwork2 = alternateAdNetwork;
        }
        if (bannerAdNetwork != null) {
            BannerAdNetwork bannerAdNetwork2 = bannerAdNetwork;
        }
        if (disabledFeature != null) {
            DisabledFeature disabledFeature2 = disabledFeature;
        }
        if (leadBoltAdNetwork != null) {
            NoOpSlideBanner1 leadBoltAdNetwork2 = leadBoltAdNetwork;
        }
        if (noOpChooserBehavior != null) {
            NoOpChooserBehavior noOpChooserBehavior2 = noOpChooserBehavior;
        }
        if (videoAdNetwork != null) {
            VideoAdNetwork videoAdNetwork2 = videoAdNetwork;
        }
        if (mediationAdNetwork != null) {
            NoOpSlideBanner4 mediationAdNetwork2 = mediationAdNetwork;
        }
        if (interstitialAdNetworkTwo != null) {
            InterstitialAdNetworkTwo interstitialAdNetworkTwo2 = interstitialAdNetworkTwo;
        }
        if (partnerAdNetwork != null) {
            NoOpSlideBanner5 partnerAdNetwork2 = partnerAdNetwork;
        }
        if (nativeAdNetwork != null) {
            NativeAdNetwork nativeAdNetwork2 = nativeAdNetwork;
        }
        if (interstitialAdNetwork != null) {
            InterstitialAdNetwork interstitialAdNetwork2 = interstitialAdNetwork;
        }
        if (externalAdNetwork != null) {
            NoOpSlideBanner6 externalAdNetwork2 = externalAdNetwork;
        }
    }

    /**
     * Calls onHide on each non-null slot, in the shared slot order, passing the same activity to
     * every one.
     */
    static void onResume(Activity activity) {
        if (bannerNetwork != null) {
            bannerNetwork.onHide(activity);
        }
        if (backupAdNetwork != null) {
            backupAdNetwork.onHide(activity);
        }
        if (alternateAdNetwork != null) {
            alternateAdNetwork.onHide(activity);
        }
        if (bannerAdNetwork != null) {
            bannerAdNetwork.onHide(activity);
        }
        if (disabledFeature != null) {
            disabledFeature.onHide(activity);
        }
        if (leadBoltAdNetwork != null) {
            leadBoltAdNetwork.onHide(activity);
        }
        if (noOpChooserBehavior != null) {
            noOpChooserBehavior.onHide(activity);
        }
        if (videoAdNetwork != null) {
            videoAdNetwork.onHide(activity);
        }
        if (mediationAdNetwork != null) {
            mediationAdNetwork.onHide(activity);
        }
        if (interstitialAdNetworkTwo != null) {
            interstitialAdNetworkTwo.onHide(activity);
        }
        if (partnerAdNetwork != null) {
            partnerAdNetwork.onHide(activity);
        }
        if (nativeAdNetwork != null) {
            nativeAdNetwork.onHide(activity);
        }
        if (interstitialAdNetwork != null) {
            interstitialAdNetwork.onHide(activity);
        }
        if (externalAdNetwork != null) {
            externalAdNetwork.onHide(activity);
        }
    }

    static void checkNetworksAgain() {
        if (bannerNetwork != null) {
            AdNetworkBanner adNetworkBanner = bannerNetwork;
        }
        if (backupAdNetwork != null) {
            NoOpSlideBanner2 backupAdNetwork2 = backupAdNetwork;
        }
        if (alternateAdNetwork != null) {
            NoOpSlideBanner3 alternateAdNetwork2 = alternateAdNetwork;
        }
        if (bannerAdNetwork != null) {
            BannerAdNetwork bannerAdNetwork2 = bannerAdNetwork;
        }
        if (disabledFeature != null) {
            DisabledFeature disabledFeature2 = disabledFeature;
        }
        if (leadBoltAdNetwork != null) {
            NoOpSlideBanner1 leadBoltAdNetwork2 = leadBoltAdNetwork;
        }
        if (noOpChooserBehavior != null) {
            NoOpChooserBehavior noOpChooserBehavior2 = noOpChooserBehavior;
        }
        if (videoAdNetwork != null) {
            VideoAdNetwork videoAdNetwork2 = videoAdNetwork;
        }
        if (mediationAdNetwork != null) {
            NoOpSlideBanner4 mediationAdNetwork2 = mediationAdNetwork;
        }
        if (interstitialAdNetworkTwo != null) {
            InterstitialAdNetworkTwo interstitialAdNetworkTwo2 = interstitialAdNetworkTwo;
        }
        if (partnerAdNetwork != null) {
            NoOpSlideBanner5 partnerAdNetwork2 = partnerAdNetwork;
        }
        if (nativeAdNetwork != null) {
            NativeAdNetwork nativeAdNetwork2 = nativeAdNetwork;
        }
        if (interstitialAdNetwork != null) {
            InterstitialAdNetwork interstitialAdNetwork2 = interstitialAdNetwork;
        }
        if (externalAdNetwork != null) {
            NoOpSlideBanner6 externalAdNetwork2 = externalAdNetwork;
        }
    }

    /**
     * Calls onDestroyView on each non-null slot in the shared slot order. A network therefore sees
     * its view teardown whenever this method is called for the activity.
     */
    static void onPause(Activity activity) {
        if (bannerNetwork != null) {
            bannerNetwork.onDestroyView(activity);
        }
        if (backupAdNetwork != null) {
            backupAdNetwork.onDestroyView(activity);
        }
        if (alternateAdNetwork != null) {
            alternateAdNetwork.onDestroyView(activity);
        }
        if (bannerAdNetwork != null) {
            bannerAdNetwork.onDestroyView(activity);
        }
        if (disabledFeature != null) {
            disabledFeature.onDestroyView(activity);
        }
        if (leadBoltAdNetwork != null) {
            leadBoltAdNetwork.onDestroyView(activity);
        }
        if (noOpChooserBehavior != null) {
            noOpChooserBehavior.onDestroyView(activity);
        }
        if (videoAdNetwork != null) {
            videoAdNetwork.onDestroyView(activity);
        }
        if (mediationAdNetwork != null) {
            mediationAdNetwork.onDestroyView(activity);
        }
        if (interstitialAdNetworkTwo != null) {
            interstitialAdNetworkTwo.onDestroyView(activity);
        }
        if (partnerAdNetwork != null) {
            partnerAdNetwork.onDestroyView(activity);
        }
        if (nativeAdNetwork != null) {
            nativeAdNetwork.onDestroyView(activity);
        }
        if (interstitialAdNetwork != null) {
            interstitialAdNetwork.onDestroyView(activity);
        }
        if (externalAdNetwork != null) {
            externalAdNetwork.onDestroyView(activity);
        }
    }

    static void reset() {
    }

    /**
     * Resetting to 0 makes the next onShow scan begin at index 1, whatever count had built up
     * before.
     */
    @Override
    public final void onHide() {
        fallbackIndex = 0;
    }

    /**
     * Does nothing when the view is null. Otherwise it advances fallbackIndex and scans indices
     * from the new value up to maxFallbackIndex for a banner to place into the view.
     */
    @Override
    public final void onShow(Activity activity, View view) {
        SlideBanner slideBanner = null;
        if (view != null) {
            // The incremented value is stored before the scan, and the loop only moves its local
            // copy. fallbackIndex therefore grows by exactly one per call wherever the scan stops:
            // from 3 it becomes 4, and the loop tries 4 through 9.
            int i = fallbackIndex + 1;
            fallbackIndex = i;
            while (i <= maxFallbackIndex) {
                // Matches only when test mode is on and the index equals -1. On a match, the
                // NoOpSlideBanner1 slot is filled if empty, that instance is chosen, and the scan
                // ends.
                if (isTestMode && i == -1) {
                    if (leadBoltAdNetwork == null) {
                        leadBoltAdNetwork = new NoOpSlideBanner1();
                    }
                    slideBanner = leadBoltAdNetwork;

                    break;
                }
                i++;
            }
            // Registers this chain as the chosen banner's listener and marks it visible, both
            // before any view is inflated for it.
            if (slideBanner != null) {
                slideBanner.listener = this;
                slideBanner.visible = true;
            }
            if (slideBanner != null) {
                // The caller's view and the banner's layout id go to LayoutReplacer.replaceView.
                // When it returns null, the banner stays registered and visible but onViewInflated
                // is not called.
                View replaceView = LayoutReplacer.replaceView(view, slideBanner.getLayoutId());


                if (replaceView != null) {
                    slideBanner.onViewInflated(activity, replaceView);

                }
            }
        }
    }
}
