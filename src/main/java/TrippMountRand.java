/**
 * A mountain whose every parameter and both colours are drawn at random.
 */
public class TrippMountRand extends TrippMount {

	public TrippMountRand() {
		// 1 to 16 valleys, trig 1 or 2, depth in [0, 1), height 2 to 9.
		super(3600, 2 + 3 * Math.random(), 36, 1 + (int) (16 * Math.random()), 1 + (int) (2 * Math.random()),
				Math.random(), 2 + (int) (8 * Math.random()), randomColor(), randomColor());
	}
}
