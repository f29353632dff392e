package matching;

import pairing.Pairing.Matcher;
import trading.Order;
import working.SerialPortManager;

// Delegates the pair check to PairUtil with the captured flag and orders.
class PairMatcher implements Matcher {
    /**
     * These fields are final, so one instance always checks against the same flag and orders.
     */
    private final boolean rev;
    private final Order recvOrder;
    private final Order candOrder;

    public PairMatcher(boolean rev, Order recvOrder, Order candOrder) {
        this.rev = rev;
        this.recvOrder = recvOrder;
        this.candOrder = candOrder;
    }

    @Override
    public boolean matches(SerialPortManager t1, SerialPortManager t2) {
        return PairUtil.match(rev, recvOrder, candOrder, t1, t2);
    }
}
