/* Part of the stand-in shop server (stubs/server): the calls of store decoration: shopimage/*. */
package shopserver;

final class StoreImageRoutes {

    private StoreImageRoutes() {
    }

    static void register(ShopServer server) {
    }
}
