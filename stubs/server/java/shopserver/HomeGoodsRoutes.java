/* Part of the stand-in shop server (stubs/server): the calls of choosing the shop's goods, goods detail, profit sharing. */
package shopserver;

final class HomeGoodsRoutes {

    private HomeGoodsRoutes() {
    }

    static void register(ShopServer server) {
    }
}
