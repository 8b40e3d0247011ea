package top.qualemex.goland.logic.packets;

import com.google.gson.annotations.SerializedName;

//Эффект на поле боя
public class FightEffect {

    //установка номера изображения
    @SerializedName("imageId")
    public int imageId;

    //величина эффекта
    @SerializedName("value")
    public int value;
}
