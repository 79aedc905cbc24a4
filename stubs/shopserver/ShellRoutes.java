package shopserver;

/** Part of the server stand-in: the start and the shell (A02): launch ad, app version, service range, ads. */
class ShellRoutes {
    private final ShopServer server;

    ShellRoutes(ShopServer server) {
        this.server = server;
    }
}
