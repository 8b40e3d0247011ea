/*
 * Weapon parts are WEAPON when srcY is 0 and TURNED otherwise; all other parts are NO.
 */
package app.hero;

import top.qualemex.goland.data.Part;

public enum PartMode {
    NO, WEAPON, TURNED;

    public static PartMode parse(Part part) {
        return part.name.equals("weapon") ? (part.srcY == 0 ? WEAPON : TURNED) : NO;
    }
}
