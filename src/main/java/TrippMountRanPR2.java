/**
 * A narrow, tall mountain, drawn at random in those ranges.
 */
public class TrippMountRanPR2 extends TrippMount {

	public TrippMountRanPR2() {
		// Radius in [1, 2), 1 to 8 valleys, depth in [0, 1), height 8 to 15.
		super(3600, 1 + Math.random(), 36, 1 + (int) (8 * Math.random()), 2, Math.random(),
				8 + (int) (8 * Math.random()), randomColor(), randomColor());
	}
}
