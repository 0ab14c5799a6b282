/*
 * Callback contract for home-button presses, with separate short and long presses.
 */
package com.bramerel.sharekit.homeclick;

public interface OnHomePressedListener {
    void onHomePressed();
    void onHomeLongPressed();
}
