package ie.welvitec.welvitec_android.fragment.paymentMethodTypes;

/**
 * How an order is paid, as the screens pass it on in their arguments (getType()).
 */
public enum PaymentMethodType {
    /**
     * The only method. Screens pass its getType() string in their arguments.
     */
    CASH("cash");

    private final String type;

    PaymentMethodType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
