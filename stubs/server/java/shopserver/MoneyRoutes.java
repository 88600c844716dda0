/* Part of the stand-in shop server (stubs/server): the calls of earnings, balance, withdrawal, accounts. */
package shopserver;

final class MoneyRoutes {

    private MoneyRoutes() {
    }

    static void register(ShopServer server) {
    }
}
