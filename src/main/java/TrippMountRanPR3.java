/**
 * A mountain of many deep valleys, drawn at random in those ranges.
 */
public class TrippMountRanPR3 extends TrippMount {

	public TrippMountRanPR3() {
		// Radius in [2, 5), 10 to 19 valleys, depth in [0.7, 1), height 2 to 7.
		super(3600, 2 + 3 * Math.random(), 36, 10 + (int) (10 * Math.random()), 1,
				0.7 + 0.3 * Math.random(), 2 + (int) (6 * Math.random()), randomColor(), randomColor());
	}
}
