package top.qualemex.goland.logic.packets;

//перечисление для оплаты товаров
public enum PaymentType {
    //варианты покупок
    PLATINA,
    PRIMIUM,
    EXTEND
}
