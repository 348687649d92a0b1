package standin;

/** Registers every area's routes on the stand-in server; each area adds its one line here. */
class CommonRoutes {

    static void register() {
        AdServerRoutes.register();
        AccountRoutes.register();
        NewsRoutes.register();
    }
}
