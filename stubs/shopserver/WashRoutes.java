package shopserver;

/** Part of the server stand-in: the wash service, the wardrobe, binding clothes (A08, A14). */
class WashRoutes {
    private final ShopServer server;

    WashRoutes(ShopServer server) {
        this.server = server;
    }
}
