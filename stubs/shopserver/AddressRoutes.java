package shopserver;

/** Part of the server stand-in: addresses and schools (A10). */
class AddressRoutes {
    private final ShopServer server;

    AddressRoutes(ShopServer server) {
        this.server = server;
    }
}
