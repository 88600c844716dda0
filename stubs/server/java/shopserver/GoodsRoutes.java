/* Part of the stand-in shop server (stubs/server): the calls of goods management: shelves and prices. */
package shopserver;

final class GoodsRoutes {

    private GoodsRoutes() {
    }

    static void register(ShopServer server) {
    }
}
