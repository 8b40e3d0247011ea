/*
 * Stores an animation as frames of sprite parts and turns each frame into a HeroLayer whose origin
 * is the stored width and height.
 */
package top.qualemex.goland.data;

import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;
import java.util.List;

import app.hero.HeroLayer;

public class AnimationData {
	public int width, height;

	public List<List<Part>> frames = new ArrayList<>();
	
	/**
	 * Parts must come in frame order, with frameIndex counting from 1: a new frame opens only when
	 * frameIndex exceeds the frame count, and the part always joins the last frame.
	 */
	public void add(int frameIndex, Part part) {
		if (frames.size() < frameIndex) {
			frames.add(new ArrayList<>());
		}

		frames.get(frames.size() - 1).add(part);
	}

	public Array<HeroLayer> getAnimatorFrames(int resourceId, boolean mirror) {
		Array<HeroLayer> frameArray = new Array<>();

		for (List<Part> frame : frames) {
			HeroLayer layer = new HeroLayer();
			layer.setOrigin(width, height);

			for (Part p : frame) {
				layer.addPart(p, resourceId, mirror);
			}

			frameArray.a(layer);
		}

		return frameArray;
	}
}
