/**
 * A fixed mountain of eight valleys, in magenta and cyan.
 */
public class TrippMountPsych7 extends TrippMount {

	public TrippMountPsych7() {
		// 3600 vertices, radius 2, jmax 36, trig 1, depth 0.7, height 5.
		super(3600, 2, 36, 8, 1, 0.7, 5, ColorConstants.magenta, ColorConstants.cyan);
	}
}
