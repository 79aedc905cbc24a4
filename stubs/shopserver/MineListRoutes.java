package shopserver;

/** Part of the server stand-in: my collection, coupons, reviews, refund list (A12). */
class MineListRoutes {
    private final ShopServer server;

    MineListRoutes(ShopServer server) {
        this.server = server;
    }
}
