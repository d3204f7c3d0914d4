/**
 * A fixed mountain of five valleys, in magenta and yellow.
 */
public class TrippMountPsych1 extends TrippMount {

	public TrippMountPsych1() {
		// 3600 vertices, radius 2, jmax 72, trig 1, depth 0.5, height 3.
		super(3600, 2, 72, 5, 1, 0.5, 3, ColorConstants.magenta, ColorConstants.yellow);
	}
}
