/* Part of the stand-in shop server (stubs/server): the calls of opening a shop, templates, orders. */
package shopserver;

final class OpenShopRoutes {

    private OpenShopRoutes() {
    }

    static void register(ShopServer server) {
    }
}
