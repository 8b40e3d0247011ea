/*
 * Builds one AnimationActor per animation type of a hero, reading the type-to-animation map from
 * HeroData and giving every actor the same resource id and mirror flag.
 */
package top.qualemex.goland.data;

import java.util.HashMap;
import java.util.Map;

import app.hero.AnimationActor;

public class HeroAnimatorParser {
	
	/**
	 * heroType must be present in heroData, because a missing type yields a null map here.
	 */
	public static Map<AnimationType, AnimationActor> createMapOfAnimators (HeroData heroData, HeroType heroType, int resourceId, boolean mirror) {
		Map<AnimationType, AnimationData> animationMap = heroData.getHeroData(heroType);
		Map<AnimationType, AnimationActor> actorMap = new HashMap<>();
		
		for (AnimationType type : animationMap.keySet()) {
			AnimationActor animationActor = new AnimationActor(
				animationMap.get(type),
				resourceId,
				mirror
			);
			actorMap.put(type, animationActor);
		}
		
		return actorMap;
	}
	
}
