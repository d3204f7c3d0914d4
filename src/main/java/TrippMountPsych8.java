/**
 * A fixed low mountain of ten sine valleys, in red and cyan.
 */
public class TrippMountPsych8 extends TrippMount {

	public TrippMountPsych8() {
		// 3600 vertices, radius 1.2, jmax 72, trig 2, depth 0.5, height 3.
		super(3600, 1.2, 72, 10, 2, 0.5, 3, ColorConstants.red, ColorConstants.cyan);
	}
}
