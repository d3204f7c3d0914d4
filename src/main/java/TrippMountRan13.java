/**
 * A mountain of thirteen valleys, its size, depth, height and colours drawn at random.
 */
public class TrippMountRan13 extends TrippMount {

	public TrippMountRan13() {
		// Radius in [2, 5), depth in [0, 1), height 2 to 9.
		super(3600, 2 + 3 * Math.random(), 36, 13, 1, Math.random(), 2 + (int) (8 * Math.random()),
				randomColor(), randomColor());
	}
}
