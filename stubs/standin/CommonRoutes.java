package standin;

/** Registers every area's routes on the stand-in server; each area adds its one line here. */
class CommonRoutes {

    static void register() {
        AdServerRoutes.register();
        HomeRoutes.register();
        TradeInRoutes.register();
        OldRoutes.register();
        OldDiscoverRoutes.register();
        AccountRoutes.register();
        NewsRoutes.register();
        SellRoutes.register();
        BuyRoutes.register();
        ValuationRoutes.register();
        NewEnergyRoutes.register();
        VinRoutes.register();
        ValuationHomeRoutes.register();
    }
}
