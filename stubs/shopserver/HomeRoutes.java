package shopserver;

/** Part of the server stand-in: the home page, search, messages, campaigns, all categories (A04). */
class HomeRoutes {
    private final ShopServer server;

    HomeRoutes(ShopServer server) {
        this.server = server;
    }
}
