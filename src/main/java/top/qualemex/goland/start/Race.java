/*
 * Four selectable races, each tied to a characterId, a HeroType and a display name.
 */
package top.qualemex.goland.start;

import top.qualemex.goland.data.HeroType;

public enum Race {
    /**
     * The ids 0, 1, 5 and 6 are not consecutive, so ordinal() cannot stand in for characterId.
     */
    RACE1(0, HeroType.GOBLIN, "Шейванин"), RACE2(1, HeroType.BABA1, "Шейванка"), RACE3(5, HeroType.GOBLIN2, "Нармасец"), RACE4(6, HeroType.BABA2, "Нармаска");
    int characterId;
    HeroType heroType;
    String name;

    Race(int characterId, HeroType type, String name) {
        this.characterId = characterId;
        this.heroType = type;
        this.name = name;
    }
}
