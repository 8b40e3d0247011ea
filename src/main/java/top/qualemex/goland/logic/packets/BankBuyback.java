/*
 * Carries a buyback product list, a platina action and a platina sum. Handling it passes only
 * platinaSum to the session's billing cursor; the list and action are not read here.
 */
package top.qualemex.goland.logic.packets;

import app.network.GameSession;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class BankBuyback extends BasePacket {

    /**
     * Overrides the base class flag to return true, as Effects does.
     */
    @Override
    public boolean isEmptyParam() {
        return true;
    }

    @SerializedName("platinaAction")
    public LeftTimeSum platinaAction;

    @SerializedName("platinaSum")
    public int platinaSum;

    @SerializedName("list")
    public List<ProductEntry> buybackList;

    public void handle(GameSession session) {
        session.getBilling().setCursor(this.platinaSum);
    }

    public BankBuyback() {
        super(PacketType.BANK_BUYBACK);
    }
}
