package shopserver;

/** Part of the server stand-in: categories' goods, beauty/trend/new zones, collocations (A05). */
class ZoneRoutes {
    private final ShopServer server;

    ZoneRoutes(ShopServer server) {
        this.server = server;
    }
}
