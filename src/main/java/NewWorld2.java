import com.sun.j3d.utils.universe.SimpleUniverse;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.net.URL;

import javax.media.j3d.Alpha;
import javax.media.j3d.Appearance;
import javax.media.j3d.BoundingSphere;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.Canvas3D;
import javax.media.j3d.RotationInterpolator;
import javax.media.j3d.Shape3D;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;

/**
 * Base applet of the rides through rings of spinning shapes (AstralRide, ChrystalStructuresJourney).
 * The constructor sets the type and adds the scene the subclass builds; the subclass sets its
 * textures and appearances itself, from within createSceneGraph.
 */
public abstract class NewWorld2 extends Applet {

	int type;
	boolean webb;
	URL bgur2;
	// the shape being placed, which the subclasses give their appearances in turn
	Shape3D shape;
	Appearance AT, ATT;
	BoundingSphere BigBounds;

	protected abstract void setType();

	public abstract void setTexture();

	public abstract void createAppearance();

	public abstract BranchGroup createSceneGraph(SimpleUniverse simpleU);

	/**
	 * Hangs a new group under target that the alpha spins once per loop about the axis, and
	 * returns it for the shape to hang from.
	 */
	public TransformGroup addRotator(TransformGroup target, Alpha alpha, Transform3D axis) {
		TransformGroup spin = new TransformGroup();
		// The interpolator writes this group's transform while the scene is live.
		spin.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
		// The angle runs from 0 to 2π, so each loop of the alpha is exactly one full turn.
		RotationInterpolator rotator = new RotationInterpolator(alpha, spin, axis, 0.0f, (float) Math.PI * 2.0f);
		// BigBounds must be set before this is called, because a behaviour with no scheduling
		// bounds never wakes up.
		rotator.setSchedulingBounds(BigBounds);
		// The rotator sits beside the group it spins, both under target.
		target.addChild(spin);
		target.addChild(rotator);
		return spin;
	}

	public NewWorld2() {
		setLayout(new BorderLayout());
		Canvas3D c = new Canvas3D(SimpleUniverse.getPreferredConfiguration());
		add("Center", c);
		SimpleUniverse simpleU = new SimpleUniverse(c);
		// Keeps each frame at least 30 ms, about 33 frames per second at most.
		simpleU.getViewer().getView().setMinimumFrameCycleTime(30);

		// setType runs before createSceneGraph so that the scene can depend on type. Both run
		// inside this constructor, before any subclass field initialisers.
		setType();
		BranchGroup scene = createSceneGraph(simpleU);
		// Adding the branch makes it live, and from then on its interpolators start running.
		simpleU.addBranchGraph(scene);
	}
}
