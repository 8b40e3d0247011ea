/*
 * Names the hero animation kinds, each flagged as looping, as a blow, or neither; OTSKOK and PENDL
 * take the no-argument constructor, so both of their flags are false.
 */
package top.qualemex.goland.data;

public enum AnimationType {
	BLOCK(true, false),
	BLOW(false, true),
	BLOW1(false, true),
	BLOW2(false, true),
	BLOW3(false, true),
	BREATHE(true, false),
	DEFEAT(true, false),
	OTSKOK,
	PENDL,
	SUPER(false, true),
	ZATUP(true, false);

	boolean loop, blow;

	AnimationType() {
		this(false, false);
	}

	AnimationType(boolean loop, boolean blow) {
		this.loop = loop;
		this.blow = blow;
	}

	public boolean isBlow() {
		return blow;
	}

	public boolean isLoop() {
		return loop;
	}
}
