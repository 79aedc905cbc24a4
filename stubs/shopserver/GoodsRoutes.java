package shopserver;

/** Part of the server stand-in: product detail, specifications, coupons of a product, the cart (A06). */
class GoodsRoutes {
    private final ShopServer server;

    GoodsRoutes(ShopServer server) {
        this.server = server;
    }
}
