/**
 * A fixed mountain of seven sine valleys, in cyan and red.
 */
public class TrippMountPsych2 extends TrippMount {

	public TrippMountPsych2() {
		// 3600 vertices, radius 2, jmax 72, trig 2, depth 0.6, height 4.
		super(3600, 2, 72, 7, 2, 0.6, 4, ColorConstants.cyan, ColorConstants.red);
	}
}
