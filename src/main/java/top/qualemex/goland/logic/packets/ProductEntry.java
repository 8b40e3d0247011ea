package top.qualemex.goland.logic.packets;

public class ProductEntry {

    @s0.c_2("productType")
    PaymentType productType;

    @s0.c_2("count")
    int count;

    /**
     * The empty constructor leaves productType null and count zero until the fields are filled.
     */
    public ProductEntry() {}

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
