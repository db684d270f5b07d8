// Stand-in for Facebook Audience Network, which can't be had here: an ad.
package com.facebook.ads;

public interface Ad {
}
