/**
 * A broad, low mountain of few shallow valleys, drawn at random in those ranges.
 */
public class TrippMountRanPR1 extends TrippMount {

	public TrippMountRanPR1() {
		// Radius in [4, 5), 1 to 4 valleys, depth in [0, 0.4), height 1 to 3.
		super(3600, 4 + Math.random(), 36, 1 + (int) (4 * Math.random()), 1, 0.4 * Math.random(),
				1 + (int) (3 * Math.random()), randomColor(), randomColor());
	}
}
