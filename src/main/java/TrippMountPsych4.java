/**
 * A fixed tall mountain of three sine valleys, in red and green.
 */
public class TrippMountPsych4 extends TrippMount {

	public TrippMountPsych4() {
		// 3600 vertices, radius 2, jmax 36, trig 2, depth 0.9, height 6.
		super(3600, 2, 36, 3, 2, 0.9, 6, ColorConstants.red, ColorConstants.green);
	}
}
