/**
 * A fixed mountain of six shallow sine valleys, in blue and yellow.
 */
public class TrippMountPsych6 extends TrippMount {

	public TrippMountPsych6() {
		// 3600 vertices, radius 1.5, jmax 72, trig 2, depth 0.4, height 4.
		super(3600, 1.5, 72, 6, 2, 0.4, 4, ColorConstants.blue, ColorConstants.yellow);
	}
}
