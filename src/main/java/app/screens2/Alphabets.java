/*
 * Shared static character sets. symbols joins digits and punctuation with both letter strings when
 * the class loads, so later reassignments of those fields leave symbols unchanged.
 */
package app.screens2;

public abstract class Alphabets {
    public static String cyrillicLetters =
            "АаБбВвГгДдЕеЁёЖжЗзИиЙйКкЛлМмНнОоПпРрСсТтУуФфХхЦцЧчШшЩщЪъЫыЬьЭэЮюЯя";

    public static String  latinLetters = "AaBbCcDdEeFfGgHhIiJjKkLlMmNnOoPpQqRrSsTtUuVvWwXxYyZz";


    public static String symbols = "0123456789!@#$%^&*()[]{}\\|;:'\"/?+-*=_`~<>.,€£¥¤ІіЇїЄє№©®™§¶¡¿†‡•¢÷«»Øæø¹²³±ƒ" + cyrillicLetters + latinLetters;

    public static String clockDigits = "0123456789:";
}
