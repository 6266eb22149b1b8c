package com.mivorio.dev522446.app482328;

/**
 * Reports whether sharing is enabled by asking the provider's condition, and reports false when
 * the provider has no condition.
 */
final class ShareActionProviderCheck implements ActionProviderCheck {
    final ShareActionProvider provider;

    ShareActionProviderCheck(ShareActionProvider provider) {
        this.provider = provider;
    }

    @Override
    public final boolean isEnabled() {
        if (provider.condition != null) {
            return provider.condition.isEnabled();
        }
        return false;
    }
}
