/*
 * Builds and shows an animated Java 3D scene, either as an applet or in its own window. The scene
 * holds a 5 by 5 grid of morphing shapes, eight long morphing strips, a mount, fog whose colour
 * and density change over time, a spinning translucent sphere and a textured background, and the
 * camera rides a looping circular path. The constructor creates the canvas and universe and calls
 * createSceneGraph. That method sets type and the texture names, fills the two geometry pools, and
 * only then builds the morphs, because createMorph and createLongMorph sample those pool fields.
 * Every morph shares Malpha and the BigBounds sphere, and both morph builders share the oldGal
 * field.
 */
import com.sun.j3d.utils.applet.MainFrame;
import com.sun.j3d.utils.behaviors.keyboard.KeyNavigatorBehavior;
import com.sun.j3d.utils.geometry.Sphere;
import com.sun.j3d.utils.image.TextureLoader;
import com.sun.j3d.utils.universe.SimpleUniverse;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.GraphicsConfiguration;
import java.net.MalformedURLException;
import java.net.URL;

import javax.media.j3d.Alpha;
import javax.media.j3d.Appearance;
import javax.media.j3d.Background;
import javax.media.j3d.BoundingSphere;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.Canvas3D;
import javax.media.j3d.ExponentialFog;
import javax.media.j3d.GeometryArray;
import javax.media.j3d.Morph;
import javax.media.j3d.PolygonAttributes;
import javax.media.j3d.RotPosPathInterpolator;
import javax.media.j3d.RotationInterpolator;
import javax.media.j3d.Shape3D;
import javax.media.j3d.Texture;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.media.j3d.View;
import javax.vecmath.AxisAngle4f;
import javax.vecmath.Color3f;
import javax.vecmath.Matrix3f;
import javax.vecmath.Point3d;
import javax.vecmath.Point3f;
import javax.vecmath.Quat4f;
import javax.vecmath.Vector3f;

public class FogMorphsRide extends Applet {

	boolean webb = true;

	/**
	 * Sphere of radius 10000 around the origin, used as bounds for the morph behaviours, the sign
	 * behaviour, the key navigator, the fog and the background, so they stay active anywhere in
	 * the scene.
	 */
	BoundingSphere BigBounds;

	/**
	 * One looping alpha handed to every LongBehaviour, so all morphs run on the same timing. It is
	 * created in createSceneGraph before any morph is built.
	 */
	Alpha Malpha;

	/**
	 * The long-strip loops read these fields for placement. The grid loop declares local xposition
	 * and ypos that hide them.
	 */
	float longbetween = 195.0f;
	float zbetween = 18.0f;
	float xposition = 0f;
	float ypos = 5f;
	int type; 
	/**
	 * Length of each Morph's geometry list, and the weight count passed to LongBehaviour.
	 */
	int numberOfMorphings = 500;
	/**
	 * Random picks in createMorph fall in 1..18, which getShapeArray maps to shapeGeom0..17.
	 */
	int numberOfShapes = 18;
	/**
	 * Random picks in createLongMorph fall in 1..6, so only longShapeGeom0..5 are drawn.
	 */
	int numberOfLongShapes = 6;
	/**
	 * Last index picked. Both morph builders share it, so the first pick of a new morph also
	 * avoids the last pick of the one before.
	 */
	int oldGal = 0;
	int thisGal = 0;
	/**
	 * Integer division gives 500 / 37 = 13, so speed is 350000 * 13 = 4,550,000 ms.
	 */
	int speed = 350000 * (numberOfMorphings / 37);

	String TextureName;
	String TextureName2;
	String TextureName3;
	String TextureName4;
	String TextureName5;
	String TextureName6;

	/**
	 * Short pool, with indices 0..17 assigned in createShapeArray.
	 */
	GeometryArray shapeGeom0;
	GeometryArray shapeGeom1;
	GeometryArray shapeGeom2;
	GeometryArray shapeGeom3;
	GeometryArray shapeGeom4;
	GeometryArray shapeGeom5;
	GeometryArray shapeGeom6;
	GeometryArray shapeGeom7;
	GeometryArray shapeGeom8;
	GeometryArray shapeGeom9;
	GeometryArray shapeGeom10;
	GeometryArray shapeGeom11;
	GeometryArray shapeGeom12;
	GeometryArray shapeGeom13;
	GeometryArray shapeGeom14;
	GeometryArray shapeGeom15;
	GeometryArray shapeGeom16;
	GeometryArray shapeGeom17;
	GeometryArray shapeGeom18;
	GeometryArray shapeGeom19;

	/**
	 * Long pool, with indices 0..6 assigned in createlongShapeArray.
	 */
	GeometryArray longShapeGeom0;
	GeometryArray longShapeGeom1;
	GeometryArray longShapeGeom2;
	GeometryArray longShapeGeom3;
	GeometryArray longShapeGeom4;
	GeometryArray longShapeGeom5;
	GeometryArray longShapeGeom6;
	GeometryArray longShapeGeom7;
	GeometryArray longShapeGeom8;
	GeometryArray longShapeGeom9;
	GeometryArray longShapeGeom10;


	Shape3D shape0;
	Shape3D shape1;
	Shape3D shape2;
	Shape3D shape3;
	Shape3D shape4;
	Shape3D shape5;
	Shape3D shape6;
	Shape3D shape7;
	Shape3D shape8;
	Shape3D shape9;
	Shape3D shape10;
	Shape3D shape11;
	Shape3D shape12;
	Shape3D shape13;
	Shape3D shape14;
	Shape3D shape15;
	Shape3D shape16;
	Shape3D shape17;
	Shape3D shape18;


	/**
	 * Builds the full scene graph for universe u. It also moves the view platform and attaches the
	 * behaviours that drive the view, then compiles the graph before returning it.
	 */
	protected BranchGroup createSceneGraph(SimpleUniverse u) {

		webb = true;
		View view = u.getViewer().getView();
		// type must be set before createShapeArray, which passes it to each shape's create call.
		setType();
		// Anything farther than 75 units from the eye is clipped.
		view.setBackClipDistance(75.0);
		// A loop count of -1 repeats forever. Each cycle rises over 2 * speed (9,100,000 ms) and
		// then falls over the same time, with no pauses.
		Malpha = new Alpha(
				-1, Alpha.INCREASING_ENABLE | Alpha.DECREASING_ENABLE,
				0, 0,
				speed*2, 0, 0,
				speed*2, 0, 0);



		BranchGroup BranchGroupRoot = new BranchGroup();

		BigBounds = new BoundingSphere(new Point3d(0.0, 0.0, 0.0), 10000.0);



		Transform3D t = new Transform3D();

		TextureLibrary.getBaseURL(this);
		Vector3f vector3f = new Vector3f();

		URL textURL = null;


		// A malformed URL prints its message and ends the JVM with status 1.
		try
		{
			textURL = new URL("http://media.example/tropical_storm.jpg");
		}
		catch(MalformedURLException murle)
		{
			System.out.println(murle.getMessage());
			System.exit(1);
		}    

		BranchGroup branchsky;
		branchsky = new BranchGroup();
		Sphere ss2 = new Sphere(1.0f, Sphere.GENERATE_NORMALS | Sphere.GENERATE_TEXTURE_COORDS | Sphere.GENERATE_NORMALS_INWARD, 45);
		Appearance a2 = ss2.getAppearance();
		branchsky.addChild(ss2);

		TextureLoader	loader = new TextureLoader(textURL, new String("RGB"), this);
		if (loader != null)  a2.setTexture(loader.getTexture());
		t.setTranslation(new Vector3f(-70.0f, -2.0f, -70.0f));
		TransformGroup viewTransf = u.getViewingPlatform().getViewPlatformTransform();
		// Places the view at (91, 0, 124). This is the centre of the camera circle in
		// fixnavigation and of the spinning sphere in addBackground.
		vector3f.set(91.0f, 0.0f, 124.0f);
		t.setTranslation(vector3f);



		viewTransf.setTransform(t);

		Appearance shapeTrans = new Appearance();
		Appearance apth3w = new Appearance();
		Appearance apth4w = new Appearance();
		Appearance apth5w= new Appearance();
		Appearance apth6w = new Appearance();
		// Must run before the calls below, which append the TextureName fields to the media base
		// URL.
		setTexture();
		TextureLibrary.createWebTexture1(shapeTrans,"http://media.example/"+ TextureName, 1,this);
		TextureLibrary.createWebTexture1(apth3w,"http://media.example/"+ TextureName2, 1,this);
		TextureLibrary.createWebTexture1(apth4w,"http://media.example/"+ TextureName3, 1,this);
		TextureLibrary.createWebTexture1(apth5w,"http://media.example/"+ TextureName4, 1,this);	
		TextureLibrary.createWebTexture1(apth6w,"http://media.example/"+ TextureName5, 1,this);	

		t.setTranslation(new Vector3f(-6.0f, 2.8f, 11.5f));

		// CULL_NONE draws both faces of each polygon, so surfaces show from either side. One
		// PolygonAttributes object is shared by all five appearances.
		PolygonAttributes pa = new PolygonAttributes();
		pa.setCullFace(PolygonAttributes.CULL_NONE);
		shapeTrans.setPolygonAttributes(pa);
		apth3w.setPolygonAttributes(pa);
		apth4w.setPolygonAttributes(pa);
		apth5w.setPolygonAttributes(pa);
		apth6w.setPolygonAttributes(pa);



		// Both pools must be filled here, before any morph loop reads the shapeGeom and
		// longShapeGeom fields.
		createShapeArray();
		createlongShapeArray();

		float spacing = 24f;
		for (int y = 0; y < 5; y++) {
			for (int x = 0; x < 5; x++) {
				float xposition = 25f;
				float ypos = 45f;
				// Each cell sits at x = 25 + 24*y, height -1.4, z = 45 + 24*x. The grid therefore
				// spans x 25..121 and z 45..141.
				vector3f.set(xposition+spacing*y, -1.4f,  ypos+spacing*x);
				t.setTranslation(vector3f);
				// TransformGroup copies t when it is built, so later changes to t do not move
				// cells placed earlier.
				TransformGroup xlate = new TransformGroup(t);
				Morph shape = createMorph(BranchGroupRoot);
				// Columns x = 0 and 2 take shapeTrans. The rest take apth3w on rows y = 0, 2 and
				// 4, and apth4w otherwise. For example, x = 1, y = 1 gets apth4w.
				if (x==0||x==2){
					shape.setAppearance(shapeTrans);
				} else if   (y==0||y==2||y==4){
					shape.setAppearance(apth3w);

				} else	shape.setAppearance(apth4w);

				TransformGroup rotation = new TransformGroup();
				Transform3D t3d = new Transform3D();
				boolean roton = true;
				if (roton){
					// Turns the morph -90 degrees about X, so its local Y axis points along world
					// -Z.
					t3d.rotX((-Math.PI) / 2.0);
				}else {
					t3d.rotX((Math.PI) / 2.0);

				}

				rotation.setTransform(t3d);

				BranchGroupRoot.addChild(xlate);
				xlate.addChild(rotation);
				rotation.addChild(shape);
			}

		}

		// t still holds the last grid cell's translation (121, -1.4, 141), so the mount is placed
		// there.
		TransformGroup mountpoint = new TransformGroup(t);
		TrippMount2001 mount = new TrippMount2001(600, 300.0, 30, 44, 1,
				0.40, 0);
		mount.create(new Color3f(0.21f, 0.41f, 0.61f),  ColorConstants.black);                       
		BranchGroupRoot.addChild(mountpoint);
		mountpoint.addChild(mount);

		for (int y = 0; y < 2; y++) {
			for (int x = 0; x < 2; x++) 
			{
				// Uses the fields ypos = 5, zbetween = 18, longbetween = 195 and xposition = 0.
				// Strips land at (0,5,0), (0,23,0), (195,5,0) and (195,23,0), and the upper ones
				// take apth6w.
				vector3f.set(longbetween*y,  ypos+zbetween*x, xposition);
				t.setTranslation(vector3f);
				TransformGroup xlate = new TransformGroup(t);
				Morph shape = createLongMorph(BranchGroupRoot);

				if (x==1){
					shape.setAppearance(apth6w);
				} else	shape.setAppearance(apth5w);

				TransformGroup rotation = new TransformGroup();

				BranchGroupRoot.addChild(xlate);
				xlate.addChild(rotation);
				rotation.addChild(shape);
			}

		}


		for (int y = 0; y < 2; y++) {
			for (int x = 0; x < 2; x++) 
			{
				// Strips land at (0,5,0), (0,23,0), (0,5,195) and (0,23,195), each turned by the
				// rotation below.
				vector3f.set(spacing*0f, ypos+zbetween*x, xposition+longbetween*y);
				t.setTranslation(vector3f);
				TransformGroup xlate = new TransformGroup(t);
				Morph shape = createLongMorph(BranchGroupRoot);

				if (x==1){
					shape.setAppearance(apth6w);
				} else	shape.setAppearance(apth5w);

				TransformGroup rotation = new TransformGroup();
				Transform3D t3d = new Transform3D();

				// A +90 degree turn about Y maps local X onto world -Z, at right angles to the
				// first four strips.
				t3d.rotY((Math.PI) / 2.0);
				rotation.setTransform(t3d);

				BranchGroupRoot.addChild(xlate);
				xlate.addChild(rotation);
				rotation.addChild(shape);
			}

		}

		t = new Transform3D();
		vector3f.set(0.0f, 0.0f, 0.0f);
		t.setTranslation(vector3f);
		// Fog group sits at the origin. A period of 11000 ms sets the timing of every fog alpha.
		addFog(t, BranchGroupRoot, BigBounds, 11000);

		SignBehaviour PBehav = new SignBehaviour(this);
		PBehav.setSchedulingBounds(BigBounds);
		BranchGroupRoot.addChild(PBehav);
		addBackground(BranchGroupRoot);


		KeyNavigatorBehavior keyNavBeh = new KeyNavigatorBehavior(viewTransf);

		keyNavBeh.setSchedulingBounds(BigBounds);
		BranchGroupRoot.addChild(keyNavBeh);
		// Both the key navigator and the path interpolator write the view platform transform.
		// The path interpolator rewrites it every frame.
		fixnavigation(BranchGroupRoot, viewTransf);
		BranchGroupRoot.compile(); // Optimize the scene subgraph

		return BranchGroupRoot; // Returned the generated scene subgraph
	}

	/**
	 * Adds a large translucent textured sphere that spins about the vertical axis through (91, 0,
	 * 124), and a textured unit sphere used as the background geometry.
	 */
	private void addBackground(BranchGroup branchgroup) {

		float trance = 0.82F;
		Texture lightTexn = TransTextGenerator.createLightMap(0.50F, 0.50F, 0.50F);

		int detail = 2;
		String textureLocation =  "http://media.example/ss001.jpg";
		Appearance a2 = 		 TransTextGenerator.SimpleTransText(textureLocation,trance,lightTexn,this,detail);

		// Radius 250 with normals pointing inward, so its texture faces a viewer inside it. The
		// view starts at its centre.
		Sphere ball4 = new Sphere(250.0f, Sphere.GENERATE_NORMALS | Sphere.GENERATE_TEXTURE_COORDS | Sphere.GENERATE_NORMALS_INWARD, a2);
		Transform3D rotationAxis = new Transform3D();
		TransformGroup spin2 = new TransformGroup();
		Transform3D t = new Transform3D();
		Vector3f vector3f = new Vector3f();  
		vector3f.set(91.0f, 0.0f, 124.0f);
		t.setTranslation(vector3f);
		// spin2 places the sphere's centre. addRotator adds a rotating group under it, and the
		// ball hangs from that group, so it turns in place.
		spin2.setTransform(t);
		branchgroup.addChild(spin2);
		addRotator(spin2,rotationAxis).addChild(ball4);



		URL textURL = null;


		try
		{
			textURL = new URL("http://media.example/ss149.jpg");
		}
		catch(MalformedURLException murle)
		{
			System.out.println(murle.getMessage());
			System.exit(1);
		}    

		BranchGroup branchsky;
		branchsky = new BranchGroup();
		Sphere ss2 = new Sphere(1.0f, Sphere.GENERATE_NORMALS | Sphere.GENERATE_TEXTURE_COORDS | Sphere.GENERATE_NORMALS_INWARD, 45);
		Appearance a5 = ss2.getAppearance();
		branchsky.addChild(ss2);

		// Background geometry is drawn as if infinitely far away, so the unit sphere is never
		// clipped and does not shift when the view moves.
		Background background = new Background();
		background.setApplicationBounds(BigBounds);
		background.setGeometry(branchsky);
		branchgroup.addChild(background);



		// The texture is set after the sphere joins the Background. This is still before compile,
		// while the graph is not live.
		TextureLoader	loader = new TextureLoader(textURL, new String("RGB"), this);
		if (loader != null)  a5.setTexture(loader.getTexture());
	}




	/**
	 * Adds an animated TransformGroup and its RotationInterpolator under target, and returns the
	 * group for the caller to fill. With an identity yAxis the turn is about local Y, one full
	 * turn from 0 to 2π every 57000 ms, forever.
	 */
	public TransformGroup addRotator(TransformGroup target, Transform3D yAxis) {

		BoundingSphere BigBounds2 = new BoundingSphere(new Point3d(91.0, 0.0, 124.0), 10000.0);

		TransformGroup tf = new TransformGroup();
		// Lets the interpolator write the transform once the graph is compiled and live.
		tf.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);

		int rotationTime = 57000;
		Alpha rotationalpha = new Alpha(-1, Alpha.INCREASING_ENABLE, 0, 0,
				rotationTime, 0, 0, 0, 0, 0);
		RotationInterpolator rotator = new RotationInterpolator(rotationalpha, tf,yAxis, 0.0f,(float) Math.PI * 2.0f);
		rotator.setSchedulingBounds(BigBounds2);
		target.addChild(tf);
		target.addChild(rotator);
		return tf;
	}



	/**
	 * Adds a RotPosPathInterpolator that drives viewTransf through totalN key poses on a circle of
	 * radius 40 around (91, 124), at eye height 2.7.
	 */
	public void fixnavigation(BranchGroup scene,
			TransformGroup viewTransf) {


		double height = 2.7;
		int totalN = 38;
		float timesConst = 0.02631f;
		float radieride = 40.0f;


		// Camera path on a circle around the centre of the scene
		Point3f points[] = new Point3f[totalN];
		Quat4f quats[] = new Quat4f[totalN];
		Matrix3f matris[] = new Matrix3f[totalN];
		AxisAngle4f angles[] = new AxisAngle4f[totalN];
		for (int j = 0; j < totalN; j++) 
		{
			// The step per point is 0.02631 of a turn. Point 37 sits at about 0.973 of a turn, and
			// the alpha loop then starts again from point 0.
			double angle = j * timesConst * 2.0f * Math.PI;
			// The heading is the angle along the circle minus a fixed offset, so the camera turns
			// as it travels.
			double angle2 = (j * timesConst * 2.0f * Math.PI)-1.3368479376977842;

			// Point j lies on the circle; j = 0 gives (91, 2.7, 164).
			double z = 124.0+radieride * Math.cos(angle);
			double x = 91.0+radieride * Math.sin(angle);

			points[j] = new Point3f((float)x,(float) height,(float)z);

			matris[j] = new Matrix3f();


			// The Y rotation goes to axis-angle and then to a quaternion, the form
			// RotPosPathInterpolator takes.
			matris[j].rotY((float)angle2);
			angles[j] = new AxisAngle4f();
			angles[j].set(matris[j]);

			quats[j] = new Quat4f();
			quats[j].set(angles[j]);
		}

		// Knots must start at 0, end at 1 and never decrease. The middle keys take timesConst *
		// j, so key 36 is about 0.947, and the last is forced to 1.
		float knots[] = new float[totalN];
		for (int j = 0; j < totalN; j++) {    	

			if (j == totalN - 1)   knots[j] = 1.0f;
			else {    if (j == 0) knots[j] = 0.0f;
			else  knots[j] = timesConst * j;
			}
		}


		// Loops forever, one lap every 63000 ms.
		Alpha slowAlpha = new Alpha(-1, 63000);
		TransformGroup TGL = new TransformGroup();
		TGL.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
		Transform3D realY = new Transform3D();

		BoundingSphere BigBounds = new BoundingSphere(new Point3d(0.0, 0.0,
				0.0), 10000.0);
		// realY is identity, so the points and quats apply directly in viewTransf's parent frame.
		// knots, quats and points must all hold totalN entries.
		RotPosPathInterpolator ROTview = 
			new RotPosPathInterpolator(slowAlpha,viewTransf, realY,
					knots, quats, points);
		ROTview.setSchedulingBounds(BigBounds);

		scene.addChild(TGL);
		scene.addChild(ROTview);

	}


	/**
	 * Adds exponential fog under a TransformGroup at t3d. Three staggered alphas go to a colour
	 * behaviour and a fourth to a density behaviour, all scheduled within bounds.
	 */
	protected void addFog(Transform3D t3d, BranchGroup branch,
			BoundingSphere bounds, long period) {
		TransformGroup fogGroup = new TransformGroup(t3d);
		branch.addChild(fogGroup);
		// Colour (0.1, 0.2, 0.95) with starting density 0.5.
		ExponentialFog expFog = new ExponentialFog(0.1f, 0.2f, 0.95f, 0.5f);
		expFog.setInfluencingBounds(bounds);
		fogGroup.addChild(expFog);

		// Set capability bits
		expFog.setCapability(ExponentialFog.ALLOW_DENSITY_WRITE);
		expFog.setCapability(ExponentialFog.ALLOW_COLOR_WRITE);

		// Create some alpha animations
		Alpha alpha1 = new Alpha(-1, Alpha.INCREASING_ENABLE
				| Alpha.DECREASING_ENABLE, 0, 0, period, period / 2, 0, period,
				period / 2, 0);
		Alpha alpha2 = new Alpha(-1, Alpha.INCREASING_ENABLE
				| Alpha.DECREASING_ENABLE, period / 2, 0, period, period / 2,
				0, period, period / 2, 0);
		Alpha alpha3 = new Alpha(-1, Alpha.INCREASING_ENABLE
				| Alpha.DECREASING_ENABLE, period, 0, period, period / 2, 0,
				period, period / 2, 0);

		// Same shape, but it starts at period * 6 = 66000 ms.
		Alpha alpha4 = new Alpha(-1, Alpha.INCREASING_ENABLE
				| Alpha.DECREASING_ENABLE, period * 2 * 3, 0, period, period / 2,
				0, period,  period / 2, 0);



		FogColorBehaviour fcb = new FogColorBehaviour(expFog, alpha1, alpha2,
				alpha3);
		fcb.setSchedulingBounds(bounds);
		branch.addChild(fcb);

		FogDensityBehaviour fcb2 = new FogDensityBehaviour(expFog, alpha4);
		final float maxDensity = 0.021f;
		fcb2.setmaxDensity(maxDensity);
		fcb2.setSchedulingBounds(bounds);
		branch.addChild(fcb2);


	}

	/**
	 * Builds a Morph over numberOfMorphings geometries drawn at random from the short pool. It
	 * adds a LongBehaviour to bg to animate the weights and returns the Morph for the caller to
	 * place.
	 */
	protected Morph createMorph(BranchGroup bg) {

		GeometryArray geomArray[] = new GeometryArray[numberOfMorphings];
		for (int i = 0; i < numberOfMorphings; i++) {
			// Math.random() is below 1, so (int)(18 * random + 1) lies in 1..18.
			thisGal = (int) (numberOfShapes * Math.random() + 1);
			// Rolls again until the pick differs from the previous one, so no two adjacent entries
			// share a geometry.
			while (thisGal == oldGal) {
				thisGal = (int) (numberOfShapes * Math.random() + 1);
			}
			geomArray[i] = getShapeArray(thisGal);
			oldGal = thisGal;
		}
		Morph m = new Morph(geomArray);
		// Lets LongBehaviour write the weights after the graph is live.
		m.setCapability(Morph.ALLOW_WEIGHTS_WRITE);

		// The behaviour gets the shared alpha and the weight count. It must match geomArray.length,
		// or the weights will not line up.
		LongBehaviour lb = new LongBehaviour(m, Malpha, numberOfMorphings);
		lb.setSchedulingBounds(BigBounds);
		bg.addChild(lb);
		return m;
	}

	/**
	 * Works like createMorph but draws indices 1..6 from the long pool. It shares oldGal with
	 * createMorph.
	 */
	protected Morph createLongMorph(BranchGroup bg) {

		GeometryArray geomArray[] = new GeometryArray[numberOfMorphings];
		for (int i = 0; i < numberOfMorphings; i++) {
			thisGal = (int) (numberOfLongShapes * Math.random() + 1);
			while (thisGal == oldGal) {
				thisGal = (int) (numberOfLongShapes * Math.random() + 1);
			}
			geomArray[i] = getLongShapeArray(thisGal);
			oldGal = thisGal;
		}
		Morph m = new Morph(geomArray);
		m.setCapability(Morph.ALLOW_WEIGHTS_WRITE);

		LongBehaviour lb = new LongBehaviour(m, Malpha, numberOfMorphings);
		lb.setSchedulingBounds(BigBounds);
		bg.addChild(lb);
		return m;
	}


	/**
	 * Index n in 1..18 maps to shapeGeom(n-1). Any other value returns shapeGeom17.
	 */
	protected GeometryArray getShapeArray(int i) {
		if (i == 1) {
			return shapeGeom0;
		} else if (i == 2) {
			return shapeGeom1;
		} else if (i == 3) {
			return shapeGeom2;
		} else if (i == 4) {
			return shapeGeom3;
		} else if (i == 5) {
			return shapeGeom4;
		} else if (i == 6) {
			return shapeGeom5;
		} else if (i == 7) {
			return shapeGeom6;
		} else if (i == 8) {
			return shapeGeom7;

		} else if (i == 9) {
			return shapeGeom8;
		} else if (i == 10) {
			return shapeGeom9;
		} else if (i == 11) {
			return shapeGeom10;
		} else if (i == 12) {
			return shapeGeom11;
		} else if (i == 13) {
			return shapeGeom12;
		} else if (i == 14) {
			return shapeGeom13;
		} else if (i == 15) {
			return shapeGeom14;
		} else if (i == 16) {
			return shapeGeom15;
		} else if (i == 17) {
			return shapeGeom16;
		} else  return shapeGeom17;
	}

	/**
	 * Index n in 1..10 maps to longShapeGeom(n-1), and any other value returns longShapeGeom10.
	 */
	protected GeometryArray getLongShapeArray(int i) {
		if (i == 1) {
			return longShapeGeom0;
		} else if (i == 2) {
			return longShapeGeom1;
		} else if (i == 3) {
			return longShapeGeom2;
		} else if (i == 4) {
			return longShapeGeom3;
		} else if (i == 5) {
			return longShapeGeom4;
		} else if (i == 6) {
			return longShapeGeom5;
		} else if (i == 7) {
			return longShapeGeom6;
		} else if (i == 8) {
			return longShapeGeom7;

		} else if (i == 9) {
			return longShapeGeom8;
		} else if (i == 10) {
			return longShapeGeom9;
		} else {
			return longShapeGeom10;
		}

	}




	/**
	 * TextureName, TextureName2 and TextureName3 texture the grid, and TextureName4 and
	 * TextureName5 texture the long strips.
	 */
	protected void setTexture() {
		TextureName4 = "blueblobs.gif";
		TextureName2 = "dd_text.jpg";
		TextureName3 = "eau03x4_lite.jpg";
		TextureName = "dw.jpg";
		TextureName5 = "blobs.gif";
	}

	/**
	 * type is passed to every shape's create call, so it must be set before either pool is built.
	 */
	protected void setType() {
		type = 1;
		
	}

	/**
	 * Fills shapeGeom0..9 with smooth round shapes, each with its own random radius.
	 * shapeGeom10..17 get DiffShape variants that differ by setManualMod value, by a 0.7 radius
	 * for 14 and 16, and by shape type 0 or 1 for 11 and 17. All 18 share ynax 1200 and xmax 90.
	 */
	protected void createShapeArray() {

		
		int turnMin = 20;
		float alladjust = 0.52f;  
		int radieMin = 9; 
		float Realadjust = 0.45f; 
		float radieRound = 1.30f; 
		float adjust = 6.0f; 
		int ynax = 1200; 
		int xmax = 90;  
int shapeType = 7;
		float radieDiff = 0.9f;


		Color3f c1 = ColorConstants.magenta;
		Color3f c2 = ColorConstants.cyan;

		int morphtype = 0;

		RoubdShapeSmooth smoothShape;

		// radieMin is randomised per shape between 9 * 0.3 = 2.7 and 9.
		smoothShape = new RoubdShapeSmooth(ynax,xmax,radieRound,Realadjust,radieMin*0.3+radieMin*0.7*Math.random(),adjust,turnMin);
		smoothShape.create(c1, c2, type, morphtype);
		shapeGeom0 = smoothShape.getGeometryArray();
		smoothShape = new RoubdShapeSmooth(ynax,xmax,radieRound,Realadjust,radieMin*0.3+radieMin*0.7*Math.random(),adjust,turnMin);
		smoothShape.create(c1, c2, type, morphtype);
		shapeGeom1 = smoothShape.getGeometryArray();
		smoothShape = new RoubdShapeSmooth(ynax,xmax,radieRound,Realadjust,radieMin*0.3+radieMin*0.7*Math.random(),adjust,turnMin);
		smoothShape.create(c1, c2, type, morphtype);
		shapeGeom2 = smoothShape.getGeometryArray();
		smoothShape = new RoubdShapeSmooth(ynax,xmax,radieRound,Realadjust,radieMin*0.3+radieMin*0.7*Math.random(),adjust,turnMin);
		smoothShape.create(c1, c2, type, morphtype);
		shapeGeom3= smoothShape.getGeometryArray();
		smoothShape = new RoubdShapeSmooth(ynax,xmax,radieRound,Realadjust,radieMin*0.3+radieMin*0.7*Math.random(),adjust,turnMin);
		smoothShape.create(c1, c2, type, morphtype);
		shapeGeom4 = smoothShape.getGeometryArray();
		smoothShape = new RoubdShapeSmooth(ynax,xmax,radieRound,Realadjust,radieMin*0.3+radieMin*0.7*Math.random(),adjust,turnMin);
		smoothShape.create(c1, c2, type, morphtype);
		shapeGeom5 = smoothShape.getGeometryArray();
		smoothShape = new RoubdShapeSmooth(ynax,xmax,radieRound,Realadjust,radieMin*0.3+radieMin*0.7*Math.random(),adjust,turnMin);
		smoothShape.create(c1, c2, type, morphtype);
		shapeGeom6 = smoothShape.getGeometryArray();
		smoothShape = new RoubdShapeSmooth(ynax,xmax,radieRound,Realadjust,radieMin*0.3+radieMin*0.7*Math.random(),adjust,turnMin);
		smoothShape.create(c1, c2, type, morphtype);
		shapeGeom7 = smoothShape.getGeometryArray();
		smoothShape = new RoubdShapeSmooth(ynax,xmax,radieRound,Realadjust,radieMin*0.3+radieMin*0.7*Math.random(),adjust,turnMin);
		smoothShape.create(c1, c2, type, morphtype);
		shapeGeom8 = smoothShape.getGeometryArray();
		smoothShape = new RoubdShapeSmooth(ynax,xmax,radieRound,Realadjust,radieMin*0.3+radieMin*0.7*Math.random(),adjust,turnMin);
		smoothShape.create(c1, c2, type, morphtype);
		shapeGeom9 = smoothShape.getGeometryArray();
		
		// radieMin * 0.5 = 4.5 for every DiffShape.
		DiffShape myshape = new DiffShape(ynax,xmax,radieDiff,alladjust,radieMin*0.5,6.0f);
		myshape.setManualMod(7);
        myshape.create(c1, c2, type, shapeType);
        shapeGeom10 = myshape.getGeometryArray();

		DiffShape myshape2 = new DiffShape(ynax,xmax,radieDiff,alladjust,radieMin*0.5,6.0f);
        myshape2.create(c1, c2, type, 0);
        shapeGeom11 = myshape2.getGeometryArray();

		DiffShape myshape3 = new DiffShape(ynax,xmax,radieDiff,alladjust,radieMin*0.5,6.0f);
		myshape3.setManualMod(6);
        myshape3.create(c1, c2, type, shapeType);
        shapeGeom12 = myshape3.getGeometryArray();

		DiffShape myshape4 = new DiffShape(ynax,xmax,radieDiff,alladjust,radieMin*0.5,6.0f);
		myshape4.setManualMod(10);
        myshape4.create(c1, c2, type, shapeType);
        shapeGeom13 = myshape4.getGeometryArray();

		DiffShape myshape5 = new DiffShape(ynax,xmax,0.7f,alladjust,radieMin*0.5,6.0f);
		myshape5.setManualMod(8);
        myshape5.create(c1, c2, type, shapeType);
        shapeGeom14 = myshape5.getGeometryArray();

		DiffShape myshape6 = new DiffShape(ynax,xmax,radieDiff,alladjust,radieMin*0.5,6.0f);
		myshape6.setManualMod(9);
        myshape6.create(c1, c2, type, shapeType);
        shapeGeom15 = myshape6.getGeometryArray();

		DiffShape myshape7 = new DiffShape(ynax,xmax,0.7f,alladjust,radieMin*0.5,6.0f);
		myshape7.setManualMod(12);
        myshape7.create(c1, c2, type, shapeType);
        shapeGeom16 = myshape7.getGeometryArray();
        
        // alladjust * 0.8 = 0.416.
        DiffShape myshape8 = new DiffShape(ynax,xmax,radieDiff,(float)(alladjust*0.8),radieMin*0.5,6.0f);
        myshape8.create(c1, c2, type, 1);
        shapeGeom17 = myshape8.getGeometryArray();
        
	}



	/**
	 * Builds seven smooth shapes into longShapeGeom0..6. Compared with the short pool they use
	 * larger ynax and xmax and different Realadjust and adjust values, each with its own random
	 * radius.
	 */
	protected void createlongShapeArray() {

		int turnMin = 20;
		float alladjust = 0.52f;
        int radieMin = 9;
		float Realadjust = 1.05f;
		float radieRound = 1.30f;
		float adjust = 4.0f;
		int ynax = 3840;
		int xmax = 360;

		Color3f c1 = ColorConstants.magenta;
		Color3f c2 = ColorConstants.cyan;

		int morphtype = 0;

		RoubdShapeSmooth smoothShape;

       // Every long shape uses the same ynax and xmax. This keeps vertex counts equal, as
       // Morph requires.
       smoothShape = new RoubdShapeSmooth(ynax, xmax, radieRound, Realadjust, radieMin * 0.3
				+ radieMin * 0.7 * Math.random(), adjust, turnMin);
		smoothShape.create(c1, c2, type, morphtype);
		longShapeGeom0 = smoothShape.getGeometryArray();
		smoothShape = new RoubdShapeSmooth(ynax, xmax, radieRound, Realadjust, radieMin * 0.3
				+ radieMin * 0.7 * Math.random(), adjust, turnMin);
		smoothShape.create(c1, c2, type, morphtype);
		longShapeGeom1 = smoothShape.getGeometryArray();
		smoothShape = new RoubdShapeSmooth(ynax, xmax, radieRound, Realadjust, radieMin * 0.3
				+ radieMin * 0.7 * Math.random(), adjust, turnMin);
		smoothShape.create(c1, c2, type, morphtype);
		longShapeGeom2 = smoothShape.getGeometryArray();
		smoothShape = new RoubdShapeSmooth(ynax, xmax, radieRound, Realadjust, radieMin * 0.3
				+ radieMin * 0.7 * Math.random(), adjust, turnMin);
		smoothShape.create(c1, c2, type, morphtype);
		longShapeGeom3 = smoothShape.getGeometryArray();
		smoothShape = new RoubdShapeSmooth(ynax, xmax, radieRound, Realadjust, radieMin * 0.3
				+ radieMin * 0.7 * Math.random(), adjust, turnMin);
		smoothShape.create(c1, c2, type, morphtype);
		longShapeGeom4 = smoothShape.getGeometryArray();
		smoothShape = new RoubdShapeSmooth(ynax, xmax, radieRound, Realadjust, radieMin * 0.3
				+ radieMin * 0.7 * Math.random(), adjust, turnMin);
		smoothShape.create(c1, c2, type, morphtype);
		longShapeGeom5 = smoothShape.getGeometryArray();
		smoothShape = new RoubdShapeSmooth(ynax, xmax, radieRound, Realadjust, radieMin * 0.3
				+ radieMin * 0.7 * Math.random(), adjust, turnMin);
		smoothShape.create(c1, c2, type, morphtype);
		longShapeGeom6 = smoothShape.getGeometryArray();

	}


	/**
	 * Creates the canvas and universe, then builds the scene and attaches it. createSceneGraph
	 * needs the universe to reach the view and the view platform.
	 */
	public FogMorphsRide()
	{
		setLayout(new BorderLayout());

		GraphicsConfiguration config =
			SimpleUniverse.getPreferredConfiguration();

		Canvas3D c = new Canvas3D(config);
		add("Center", c);

		SimpleUniverse u = new SimpleUniverse(c);
		// Each frame takes at least 30 ms, capping the rate near 33 frames per second.
		u.getViewer().getView().
		setMinimumFrameCycleTime(30);

		BranchGroup scene = createSceneGraph(u);
		// Makes the compiled scene live, after which only capability-enabled changes are allowed.
		u.addBranchGraph(scene);
	}


	/**
	 * MainFrame hosts the applet in a 700 by 700 window, so it also runs as an application.
	 */
	public static void main(String[] args) {
		new MainFrame(new FogMorphsRide(), 700,700);
	}


}
