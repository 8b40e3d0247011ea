/*
 * Plain holder for an int sum and a long leftTime.
 */
package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

public class LeftTimeSum {

    @SerializedName("sum")
    public int sum;

    @SerializedName("leftTime")
    public long leftTime;
}
