package shopserver;

/** Part of the server stand-in: orders, freight, payment, after-sale, logistics, reviews (A07). */
class OrderRoutes {
    private final ShopServer server;

    OrderRoutes(ShopServer server) {
        this.server = server;
    }
}
