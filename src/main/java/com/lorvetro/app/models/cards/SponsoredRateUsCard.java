/*
 * Card fixed to type SPONSORED_RATE_US, holding a SponsoredRateCard as its model.
 */
package com.lorvetro.app.models.cards;

public class SponsoredRateUsCard extends Card<SponsoredRateCard> {
    public SponsoredRateUsCard(SponsoredRateCard sponsoredRateCard) {
        super(Type.SPONSORED_RATE_US, sponsoredRateCard);
    }
}
