/* Part of the stand-in shop server (stubs/server): the calls of the main screen's tabs, renewal and payment orders. */
package shopserver;

final class MainRoutes {

    private MainRoutes() {
    }

    static void register(ShopServer server) {
    }
}
