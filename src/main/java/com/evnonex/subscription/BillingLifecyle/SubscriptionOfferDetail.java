/*
 * A plain holder for one subscription offer: an offer token, a base plan id, its pricing phases
 * and its offer tags, read and set through accessors without checks.
 */
package com.evnonex.subscription.BillingLifecyle;

import com.android.billingclient.api.ProductDetails;

import java.util.ArrayList;
import java.util.List;

public class SubscriptionOfferDetail {

    private String offerIdToken;

    private String basePlanId;

    /**
     * Starts as an empty list, so getPricingPhases returns non-null until a setter stores
     * something else. setPricingPhases keeps the list it is given by reference.
     */
    private List<ProductDetails.PricingPhase> pricingPhases = new ArrayList<>();

    private List<Object> offerTags = new ArrayList<>();

    public String getOfferIdToken() {
        return offerIdToken;
    }

    public void setOfferIdToken(String offerIdToken) {
        this.offerIdToken = offerIdToken;
    }

    public String getBasePlanId() {
        return basePlanId;
    }

    public void setBasePlanId(String basePlanId) {
        this.basePlanId = basePlanId;
    }

    public List<ProductDetails.PricingPhase> getPricingPhases() {
        return pricingPhases;
    }

    public void setPricingPhases(List<ProductDetails.PricingPhase> pricingPhases) {
        this.pricingPhases = pricingPhases;
    }

    public List<Object> getOfferTags() {
        return offerTags;
    }

    public void setOfferTags(List<Object> offerTags) {
        this.offerTags = offerTags;
    }
}
