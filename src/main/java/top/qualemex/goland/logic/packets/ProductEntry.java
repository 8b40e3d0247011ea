/*
 * Pairs a PaymentType with a count; the empty constructor leaves productType null and count 0.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

public class ProductEntry {

    @SerializedName("productType")
    PaymentType productType;

    @SerializedName("count")
    int count;

    public ProductEntry() {}

    /**
     * Fills both fields; the getters read them back.
     */
    public ProductEntry(PaymentType productType, int count) {
        this.productType = productType;
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public PaymentType getProductType() {
        return productType;
    }
}
