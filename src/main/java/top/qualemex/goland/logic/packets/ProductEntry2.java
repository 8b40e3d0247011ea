/*
 * One purchasable product: its id string and its payment type.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

public class ProductEntry2 {
    @SerializedName("productId")
    public String productId;

    @SerializedName("productType")
    public PaymentType productType;
}
