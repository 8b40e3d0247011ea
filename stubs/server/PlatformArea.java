// Stand-in for the game's server: the bank's products for real money (BankPacket, sent after the
// login), purchases made with them (BankPurchase, answered with BankPurchaseResult: the platina is
// credited and the client consumes the purchase), and the app-update and open-a-link notices
// (Update, Url) a test sends with sendAll.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import top.qualemex.goland.logic.packets.BankPacket;
import top.qualemex.goland.logic.packets.BankPurchase;
import top.qualemex.goland.logic.packets.BankPurchaseResult;
import top.qualemex.goland.logic.packets.Login;
import top.qualemex.goland.logic.packets.PaymentType;
import top.qualemex.goland.logic.packets.ProductEntry2;

public class PlatformArea {
    public static final String PLATINA = "platina_100", PREMIUM = "premium_30";

    /**
     * Product id -> payment type, in the bank's order.
     */
    public final Map<String, PaymentType> products = new LinkedHashMap<>();
    /**
     * Purchases received: {productId, token}.
     */
    public final List<String[]> purchases = new ArrayList<>();

    public PlatformArea(GameServer server) {
        products.put(PLATINA, PaymentType.PLATINA);
        products.put(PREMIUM, PaymentType.PRIMIUM);

        @SuppressWarnings("unchecked")
        GameServer.Handler<Login> login = (GameServer.Handler<Login>) server.handlers.get(Login.class);
        if (login != null) {
            server.on(Login.class, (client, packet) -> {
                login.handle(client, packet);
                if (client.hero() != null) client.send(bank());
            });
        }
        server.on(BankPurchase.class, this::purchase);
    }

    BankPacket bank() {
        BankPacket bank = new BankPacket();
        bank.productInfos = new ArrayList<>();
        for (Map.Entry<String, PaymentType> product : products.entrySet()) {
            ProductEntry2 entry = new ProductEntry2();
            entry.productId = product.getKey();
            entry.productType = product.getValue();
            bank.productInfos.add(entry);
        }
        return bank;
    }

    /**
     * A platina product adds 100 platina (sent in the hero's status); the result names the token.
     */
    void purchase(Client client, BankPurchase packet) {
        purchases.add(new String[] {packet.productId, packet.token});
        BankPurchaseResult result = new BankPurchaseResult();
        result.productId = packet.productId;
        result.token = packet.token;
        result.result = products.containsKey(packet.productId) ? 0 : 1;
        if (products.get(packet.productId) == PaymentType.PLATINA) {
            client.hero().moneyReal += 100;
            client.send(LoginArea.status(client.hero()));
        }
        client.send(result);
    }
}
