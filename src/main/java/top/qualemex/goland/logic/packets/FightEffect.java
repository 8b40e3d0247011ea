package top.qualemex.goland.logic.packets;

//Эффект на поле боя
public class FightEffect {

    //установка номера изображения
    @s0.c_2("imageId")
    public int imageId;

    //величина эффекта
    @s0.c_2("value")
    public int value;
}
