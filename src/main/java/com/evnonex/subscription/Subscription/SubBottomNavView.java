package com.evnonex.subscription.Subscription;

/**
 * Implemented by a screen that hides its bottom navigation while the paywall is open; Subscription
 * calls it when the paywall closes.
 */
public interface SubBottomNavView {
    void bottomNavgVisibile();
}
