package com.mivorio.dev522446.app482328;

final class ShareActionProviderCheck implements ActionProviderCheck {
    final ShareActionProvider provider;

    private ShareActionProviderCheck(ShareActionProvider provider2) {
        provider = provider2;
    }

    /**
     * The byte argument is ignored. It only gives this package-visible constructor a distinct
     * signature.
     */
    ShareActionProviderCheck(ShareActionProvider provider2, byte b) {
        this(provider2);
    }

    @Override
    public final boolean isEnabled() {
        // With no condition set, the check reports disabled.
        if (provider.condition != null) {
            return provider.condition.isEnabled();
        }
        return false;
    }
}
