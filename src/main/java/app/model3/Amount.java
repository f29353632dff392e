/*
 * Holds one mutable double value, set by the constructor and changeable through setAmount.
 */
package app.model3;

public class Amount {
    private double amount;

    public Amount(double amount) {
        this.amount = amount;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }
}
