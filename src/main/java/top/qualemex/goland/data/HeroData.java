/*
 * Holds each hero's animation map, keyed by hero type, and loads it with Gson from the internal
 * heroes.json asset.
 */
package top.qualemex.goland.data;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class HeroData {
	
	/**
	 * Gson fills this field by its name, so the JSON needs a "heroes" object whose keys are
	 * HeroType constant names.
	 */
	Map<HeroType, Map<AnimationType, AnimationData>> heroes = new HashMap<>();
	
	public static HeroData readHeroDataFromJsonFile() {
		FileHandle file = Gdx.files.internal("heroes.json");
		return new Gson().fromJson(file.reader(), HeroData.class);
	}

	public void add(HeroType type, Map<AnimationType, AnimationData> animations) {
		heroes.put(type, animations);
	}

	/**
	 * Returns null for a type absent from the data.
	 */
	public Map<AnimationType, AnimationData> getHeroData(HeroType heroType) {
		return heroes.get(heroType);
	}

}
