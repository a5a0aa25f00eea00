package co.brivedex.shoppingapp.data.menu;

/**
 * Posted on the bus after the wallet was charged, so screens reload the balance.
 */
public class RefreshWalletEvent {
    /**
     * WalletChargeSheet posts it with true after the server accepts a charge.
     */
    private final boolean refresh;

    public RefreshWalletEvent(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }
}
