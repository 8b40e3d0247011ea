/*
 * Plain bid record with user id, name, level and money; it is not a packet.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

public class HeroBid {

    @SerializedName("userId")
    public long userId;

    @SerializedName("name")
    public String name;

    @SerializedName("level")
    public int level;

    @SerializedName("money")
    public int money;

    @Override
    public String toString() {
        // Prints only userId and money, for example HeroBid{userId=5, money=100}.
        return "HeroBid{" +
                "userId=" + userId +
                ", money=" + money +
                '}';
    }
}
