// Stand-in for the Google Play billing library, which can't be had here: a purchase's details.
package com.anjlab.android.iab.v3;

public class TransactionDetails {
    public final String productId;

    public TransactionDetails(String productId) {
        this.productId = productId;
    }
}
