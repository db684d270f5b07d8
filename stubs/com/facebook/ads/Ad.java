// Stand-in for Facebook Audience Network, which can't be had here: an ad.
package com.facebook.ads;

public interface Ad {

    /** Every ad type starts its load config the same way. */
    default AdLoadConfig buildLoadAdConfig() {
        return new AdLoadConfig();
    }
}
