package shopserver;

/** Part of the server stand-in: points, sign-in, exchange (A11). */
class CreditsRoutes {
    private final ShopServer server;

    CreditsRoutes(ShopServer server) {
        this.server = server;
    }
}
