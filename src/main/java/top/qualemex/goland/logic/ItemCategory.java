/*
 * Item categories as bit masks; composite categories add distinct bits, so each sum equals their
 * bitwise OR.
 */
package top.qualemex.goland.logic;

public enum ItemCategory {
	NONE(0x0),
	WEAPON(0x0001), SHIELD(0x0002), AMULET(0x0004), RING(0x0008),
	HELMET(0x0100), ARMOUR(0x0010), GLOVES(0x2000), BOOTS(0x0200),
	SCROLL(0x0400), POT(0x0800), MONEY(0x0040), EFFECT(0x1000),
	DEFAULT(0x0080),
	QUEST(0x0020), BONUS(0x4000), MISC(0x8000), COUNTER(0x10000),
	/**
	 * BELT, POT_SCROLL and SHOP_POTS share 0x0C00, and SHOP_MISC equals MISC.
	 */
	BELT(POT.id + SCROLL.id),
	SHOP(
		WEAPON.id + SHIELD.id + AMULET.id + RING.id +
		HELMET.id + ARMOUR.id + GLOVES.id + BOOTS.id + 
		SCROLL.id + POT.id + MISC.id
	),
	ALL(Integer.MAX_VALUE),
	POT_SCROLL(POT.id + SCROLL.id),

	QUEST_MISC(QUEST.id + MISC.id),
	SHOP_WEAPON(WEAPON.getId() + SHIELD.getId()),
	SHOP_ARMOR(HELMET.getId() + ARMOUR.getId() + GLOVES.getId() + BOOTS.getId()),
	SHOP_AMULETS(AMULET.id + RING.id),
	SHOP_POTS(POT_SCROLL.id),
	SHOP_MISC(MISC.id);

	int id;

	ItemCategory(int id) {
		this.id = id;
	}

	/**
	 * The first declared match wins, so 0x0C00 gives BELT and 0x8000 gives MISC; unknown ids give
	 * NONE.
	 */
	public static ItemCategory getUsesType(int id) {
		for (ItemCategory t : ItemCategory.values()) {
			if (id == t.id) {
				return t;
			}
		}

		return NONE;
	}
	
	/**
	 * True when any bit is shared: SHOP.contain(0x0800) is true, SHOP.contain(0x0020) is false,
	 * and NONE contains nothing.
	 */
	public boolean contain(int bits) {
		return (bits & id) != 0;
	}

	public int getId() {
		return id;
	}
}
