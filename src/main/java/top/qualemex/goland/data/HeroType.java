/*
 * Maps hero kinds to numeric ids, which do not follow declaration order.
 */
package top.qualemex.goland.data;

public enum HeroType {
	AGRIMONY(7), BABA1(1), BABA2(3), GOBLIN(0), GOBLIN2(2), GOPNIK(13), MUSHROOM(6), NARKOMAN(4), PIG(5), SCARECROW(9),
	SECTARIAN(8), VAMPIR(10), WOLF(11), ZOMBI(12);

	int id;

	HeroType(int id) {
		this.id = id;
	}

	/**
	 * Scans values() linearly; an id with no match, such as 14, falls back to GOBLIN rather than
	 * null.
	 */
	public static HeroType get(long id) {
		for (HeroType t : HeroType.values()) {
			if (id == t.id) {
				return t;
			}
		}

		return HeroType.GOBLIN;
	}

	public int getId() {
		return id;
	}
}
