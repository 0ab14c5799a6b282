package com.evnonex.subscription.BillingLifecyle;

/**
 * Created by BillingClientLifecycle when product details arrive. Nothing reads or writes any of
 * its details yet, so it declares none.
 */
public class RootInfo {
}
