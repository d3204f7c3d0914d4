/*
 * Builds and runs an animated Java 3D scene of flowers that morph over time, viewed by a camera
 * that sweeps along a circular path. The constructor makes a capturing canvas and a SimpleUniverse
 * and then calls createSceneGraph. That method sets the shared shape parameters, fills the random
 * shapetypes sequence and places five translated transform stacks in front of a ground strip. It
 * then calls fixnavigation for the camera and nextMorph three times to hang morphs on three of the
 * stacks. nextMorph reads the fields, shapetypes and objRoot that createSceneGraph sets first, so
 * it must not run before them.
 */
import com.sun.j3d.utils.applet.MainFrame;
import com.sun.j3d.utils.universe.SimpleUniverse;

import java.awt.BorderLayout;
import java.awt.GraphicsConfiguration;

import javax.media.j3d.Alpha;
import javax.media.j3d.Appearance;
import javax.media.j3d.Background;
import javax.media.j3d.BoundingSphere;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.GeometryArray;
import javax.media.j3d.Material;
import javax.media.j3d.Morph;
import javax.media.j3d.RotPosPathInterpolator;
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

public class tdflower extends SuperSoftestMorph implements Morphgif {

	OrchideicShape s , s2 , s3 , s4 , s5 , s6, s7 , s8, s9,s10, s11, s12, s13, s14, s15, s16,s17,s18;

	/**
	 * Drives the camera path interpolator built in fixnavigation; it stays null until that method
	 * runs and is exposed through getAlpha.
	 */
	Alpha slowAlpha;

	CapturingCanvasMorph canvas;

	int petalsMin;
	/**
	 * One shape index from 1 to numberOfShapes per morph slot, filled once in createSceneGraph and
	 * read by every nextMorph call.
	 */
	int[] shapetypes;
	int petals;

	/**
	 * Scene root; nextMorph also adds its behaviours here, so it must be created before nextMorph
	 * is called.
	 */
	BranchGroup objRoot;

	/**
	 * numberOfMorphings sizes both shapetypes and every morph's geometry list, so the two always
	 * match in length.
	 */
	int numberOfMorphings, numberOfShapes, speed, turnMin;
	float adjustConst,  radie;
	int radieMin;


	float Realadjust,radieRound, adjust;

	int ynax ;
	int xmax;

	int shapeType, shape;
	int Thickness;

	double grade ;
	
	float adjustDiff ;
	int morphtype ;
	double colorZ ;
	int xmaxdiff ;
	float radieDiff ;
	int selector ;

	double zraiseConst1;
	double zraiseConst2;
	double zraise;

	/**
	 * Returns null if called before the scene graph has been built.
	 */
	public Alpha getAlpha() {
		return slowAlpha;
	}

	/**
	 * Hook that names the texture file; it is called before each TextureLibrary.getBaseURL call.
	 */
	protected void setTexture(){
		TextureName = "cosmic_lillypads.jpg";
	}

	public tdflower() {

		N = 1200;
		// Starting oldGal at 0 means the first random pick, which is always 1 or more, is never
		// rejected as a repeat.
		oldGal = 0;
		thisGal = 0;

		setLayout(new BorderLayout());

		GraphicsConfiguration gcfg = SimpleUniverse.getPreferredConfiguration();
		canvas = new CapturingCanvasMorph(gcfg, "3df1",20.0 );
		add("Center", canvas);

		simpleU = new SimpleUniverse(canvas);
		BranchGroup scene = createSceneGraph(simpleU);
		simpleU.addBranchGraph(scene);

		System.out.println(r1 + "r2" + r2 + "r3" + r3);

	}

	/**
	 * Shows the scene in a 700 by 700 frame.
	 */
	public static void main(String[] argv) {
		new MainFrame(new tdflower(), 700,700);

	}

	/**
	 * Order matters here: parameter fields and type are set first, then shapetypes and objRoot,
	 * because nextMorph reads all of them.
	 */
	public BranchGroup createSceneGraph(SimpleUniverse simpleU) {

		selector = 0;
		
		colorZ = 3   ; //double
		 zraise = 1.2; //double
		adjustConst =1 ; //float

		zraiseConst1 = 0.55;
		zraiseConst2 = 0.6666; 

		petalsMin =  8;

		Color3f base = ColorConstants.red;
		adjustDiff = 6;
		morphtype = 1;
		
		float startThickness = 0.46f;
		
		xmaxdiff = 90;
		radieDiff = 0.9f;

			numberOfMorphings = 80;
			numberOfShapes = 8;
		// Integer division makes 80/37 equal 2, so speed is 52000 and morphAlpha loops forever
		// with a 520000 ms rising phase.
		speed = 26000*(numberOfMorphings/37);
		turnMin = 20;

		radie = 1.35f;
		radieMin = 9;

		Realadjust = 0.45f;

		radieRound = 1.3f;

		adjust = 36;

		ynax = 2400;

		xmax = 6;

		shapeType = 7;

		shape = 6 ;

		Thickness = 0;

		grade  = 1; 

		petals = 3; 

		// The shapes created below pass type to create, so it must be set here first.
		setType();

		Alpha morphAlpha = new Alpha(-1, speed*10);
		objRoot = new BranchGroup();
		Transform3D t = new Transform3D();
		Vector3f v = new Vector3f();
		TransformGroup viewTransf = simpleU.getViewingPlatform().getViewPlatformTransform();
		// Each stack sits at the same x and y, stepping back by zStep: z is 0.155, 0.31, 0.465,
		// 0.62 and 0.775 for the five stacks.
		float zStep = .155f;
		float yOffset = .50f;
		float xOffset = -5.3f ;
		TransformGroup objTG00 = new TransformGroup();
		TransformGroup objTG01 = new TransformGroup();												  
		objRoot.addChild(objTG00);
		objTG00.addChild(objTG01);
		v.set(-0.4f, -10.12f, 0f);
		t.setTranslation(v);

		objTG00.setTransform(t);

		TransformGroup objTG04 = new TransformGroup();
		TransformGroup objTG05 = new TransformGroup();
		objRoot.addChild(objTG04);
		objTG04.addChild(objTG05);
		TransformGroup objTG06 = new TransformGroup();
		objTG05.addChild(objTG06);
		v.set(xOffset, yOffset, zStep);
		t.setTranslation(v);

		objTG04.setTransform(t);   


		TransformGroup objTG07 = new TransformGroup();
		TransformGroup objTG08 = new TransformGroup();
		objRoot.addChild(objTG07);
		objTG07.addChild(objTG08);
		TransformGroup objTG09 = new TransformGroup();
		objTG08.addChild(objTG09);
		v.set(xOffset, yOffset, 2*zStep);
		t.setTranslation(v);

		objTG07.setTransform(t);   


		TransformGroup objTG010 = new TransformGroup();
		TransformGroup objTG011 = new TransformGroup();
		objRoot.addChild(objTG010);
		objTG010.addChild(objTG011);
		TransformGroup objTG012 = new TransformGroup();
		objTG011.addChild(objTG012);
		v.set(xOffset, yOffset,3* zStep);
		t.setTranslation(v);

		objTG010.setTransform(t);   



		TransformGroup objTG013 = new TransformGroup();
		TransformGroup objTG014 = new TransformGroup();
		TransformGroup objTG015 = new TransformGroup();

		objTG014.addChild(objTG015);

		objRoot.addChild(objTG013);
		objTG013.addChild(objTG014);
		v.set(xOffset, yOffset, 4*zStep);
		t.setTranslation(v);

		objTG013.setTransform(t);   

		TransformGroup objTG016 = new TransformGroup();
		TransformGroup objTG017 = new TransformGroup();
		objRoot.addChild(objTG016);
		objTG016.addChild(objTG017);
		TransformGroup objTG018 = new TransformGroup();
		objTG017.addChild(objTG018);
		v.set(xOffset, yOffset, 5*zStep);
		t.setTranslation(v);

		objTG016.setTransform(t);   

		Transform3D xSpin = new Transform3D();
		// Rotates each holder by 30 degrees about the Y axis; zRotT stays the identity, so the
		// inner groups add no rotation.
		xSpin.rotY(Math.PI/6);

		Transform3D zRotT = new Transform3D();
		// With these values the radius argument is 9*0.5 = 4.5 and the last argument is
		// 0.6666*1.2, about 0.8.
		s4 = new OrchideicShape(ynax, xmax, 1.7f, startThickness, radieMin*0.5, adjust, petals, petalsMin, 0, zraiseConst2*zraise);
		
		s4.setadjustConst(adjustConst);
		s4.setThickness(Thickness);
		s4.setcolorZ(colorZ);
		s4.setstraight(false);
		s4.setManualMod(6);
		s4.create(base, new Color3f((float) Math.random(), (float) Math.random(), (float) Math.random()), type, shape);
		// g4 and g5 written here are overwritten by the first nextMorph call, which assigns g4
		// through g11 again.
		g4 = s4.getGeometryArray();

		s5 = new OrchideicShape(ynax, xmax, 1.7f, startThickness, radieMin*0.5, adjust, petals, petalsMin, 0, zraiseConst1*zraise);
		s5.setThickness(Thickness);
		s5.setcolorZ(colorZ);
		s5.setstraight(false);
		s5.setManualMod(7);
		s5.create(base, new Color3f((float) Math.random(), (float) Math.random(), (float) Math.random()), type, shape);
		g5 = s5.getGeometryArray();


		// random shape sequence, never the same shape twice in a row
		shapetypes = new int[numberOfMorphings];
		// (int)(8*Math.random() + 1) yields 1 to 8; for example, a random value of 0.99 gives
		// 8.92, which truncates to 8. The inner loop redraws until the result differs from the
		// previous slot.
		for (int m = 0 ; m < numberOfMorphings ; m++){
			thisGal = (int) (numberOfShapes*Math.random() + 1);
			while (thisGal == oldGal) {
				thisGal = (int) (numberOfShapes*Math.random() + 1);
			}
			shapetypes[m] = thisGal;
			oldGal = thisGal;
		}

		BigBounds =
			new BoundingSphere(new Point3d(0.0, 0.0, 0.0), 10000.0);



//		 set up appearance
		setTexture();

		TextureLibrary.getBaseURL(this);

		// create the lightmap
		TransTextGenerator.createLightMap(0.5f, 0.5f,0.5f);
		Transform3D ang = new Transform3D();
		TransformGroup buttonTransformGroup =
			new TransformGroup(ang);
		objRoot.addChild(buttonTransformGroup);

		//		 Obtain the viewer's View object
		View view = 
			simpleU.getViewer().getView();

		// The camera circles at radius 41 around x = -4, so a far clip of 55 keeps the flowers
		// near the origin in view.
		view.setBackClipDistance(55);

		BigBounds =
			new BoundingSphere(new Point3d(0.0, 0.0, 0.0), 10000.0);

		// Create a SignBehaviour object and set the bounds.
		SignBehaviour gBeh = new SignBehaviour(this);
		gBeh.setSchedulingBounds(BigBounds);
		objRoot.addChild(gBeh);

		




		Background background = new Background();
		background.setColor(new Color3f(0.255f, 0.53f, 0.965f)); // sky blue
		background.setApplicationBounds(BigBounds);
		objRoot.addChild(background);

		// turn the morph holders
		objTG05.setTransform(xSpin);
		// The holders are rotated here, after their parent stacks have already been translated
		// above.
		objTG08.setTransform(xSpin);
		objTG011.setTransform(xSpin);
		objTG014.setTransform(xSpin);
		objTG017.setTransform(xSpin);
		objTG06.setTransform(zRotT);
		objTG09.setTransform(zRotT);
		objTG012.setTransform(zRotT);
		objTG015.setTransform(zRotT);
		objTG018.setTransform(zRotT);

		// Must run after objRoot exists; it adds the camera interpolator to objRoot and sets
		// slowAlpha.
		fixnavigation( objRoot, viewTransf);

		double pointMorph = 1.4d;

		// ground
		Material groundMat = new Material(new Color3f(0.3725f, 0.4078f, 0.03922f),
				new Color3f(0.3725f, 0.4078f, 0.03922f), new Color3f(0.3725f, 0.4078f, 0.03922f),
				new Color3f(0.3725f, 0.4078f, 0.03922f), 4.0f);
		groundMat.setCapability(Material.ALLOW_COMPONENT_WRITE);
		Appearance groundApp = new Appearance();
		groundApp.setMaterial(groundMat);
		Color3f groundColor = new Color3f(0.2f, 0.5f, 0.2f);
		float stripWidth = 0.4f;
		// The strip is tilted by π/2 about X, and its translation is applied inside that tilt. The
		// point (-5.3, 0.3, -0.55) maps to (-5.3, 0.55, 0.3) in world space, since rotX(π/2) sends
		// (x, y, z) to (x, -z, y).
		StripShape ground = new StripShape(2000, 200, stripWidth, 1.0f);
		ground.create(ColorConstants.green, groundColor, 0, 4);
		TransformGroup groundTilt = new TransformGroup();
		Transform3D tilt = new Transform3D();
		tilt.rotX(Math.PI/2);
		groundTilt.setTransform(tilt);
		objRoot.addChild(groundTilt);
		TransformGroup groundPlace = new TransformGroup();
		v.set(xOffset, 0.3f, -0.55f);
		t.setTranslation(v);
		groundPlace.setTransform(t);
		groundTilt.addChild(groundPlace);
		groundPlace.addChild(ground);

		// Each call builds its own shapes, with radius adjustments 17, 32 and 52, and all three
		// share morphAlpha so they change in step.
		nextMorph( objTG018, morphAlpha, 17, ColorConstants.yellow, new Color3f(0.9f, 0.4f, 0.4148375f), (float) Math.PI/5, petals,  pointMorph*1.0, 1.8);
		nextMorph( objTG012, morphAlpha, 32, new Color3f(0.8f, 0.4f, 0.4148375f), new Color3f(0.6f, 1.f, 0.8375f), 0.6f*(float) Math.PI, petals, pointMorph*1.0, 1.4);

		// The last morph is kept so that a second behaviour can drive it and be passed to the
		// capture behaviour.
		Morph finalMorph = nextMorph( objTG06, morphAlpha, 52, new Color3f(0.4f, 0.4f, 0.9148375f), ColorConstants.red, (float) Math.PI, petals, pointMorph, 1.0);

		// end is held in a local so CaptureBehaviourMorph receives this exact behaviour instance.
		gifLongBehaviour end = new gifLongBehaviour(finalMorph, morphAlpha, numberOfMorphings);
		end.setSchedulingBounds(BigBounds);
		objRoot.addChild(end);

		CaptureBehaviourMorph cptr = new CaptureBehaviourMorph(canvas, end, this);
		cptr.setSchedulingBounds(BigBounds);
		objRoot.addChild(cptr);

		// Capabilities such as ALLOW_WEIGHTS_WRITE were set before this call, as Java 3D requires
		// for nodes changed after compilation.
		objRoot.compile();
		return objRoot;
	}

	
	/**
	 * Sets the inherited type passed to every OrchideicShape.create call.
	 */
	protected void setType(){
		type = 0;
	}

	/**
	 * Builds a set of OrchideicShape variants and morphs through g6 in the order of shapetypes. The
	 * result is attached under objTG and also returned.
	 */
	protected Morph nextMorph(TransformGroup objTG, Alpha morphAlpha, float radieAjust, Color3f c1, Color3f c2, float startTip, int petalCount, double pointMorph, double sizeMorph) {
		// Reads ynax, xmax, radieMin, petalsMin, zraiseConst1, Thickness, colorZ, shape, type,
		// shapetypes and objRoot, all set by createSceneGraph before the first call.
		Morph morph;

		int ColorCluster = 0;
		
		float startThickness = 0.4f;
		
		// Each of the three flowers built here gets its own radieAjust (17, 32 or 52).
		OrchideicShape s4 = new OrchideicShape(ynax, xmax, 1.7f, startThickness, radieMin*0.5, radieAjust, ColorCluster, petalsMin, 0, pointMorph*zraiseConst1);
		s4.setadjustConst(sizeMorph);
		s4.setThickness(Thickness);
		s4.setcolorZ(colorZ);
		s4.setstraight(false);
		s4.setManualMod(6);
		s4.create(c1, c2, type, shape);
		// Local s4 through s11 shadow the fields of the same names; each call also overwrites the
		// inherited g4 through g11.
		g4 = s4.getGeometryArray();

		OrchideicShape s5 = new OrchideicShape(ynax, xmax, 1.7f, startThickness, radieMin*0.5, radieAjust, 1, petalsMin, 0, pointMorph*zraiseConst1);
		s5.setThickness(Thickness);
		s5.setcolorZ(colorZ);
		s5.setstraight(false);
		s5.setManualMod(7);
		s5.create(new Color3f((float) Math.random(), (float) Math.random(), (float) Math.random()), new Color3f((float) Math.random(), (float) Math.random(), (float) Math.random()), type, shape);
		g5 = s5.getGeometryArray();

		// The shapes differ only in the seventh constructor argument (0, 1, petals, 3, 4, 5, 6,
		// 7), in their colours and in the manual mod value.
		OrchideicShape s6 = new OrchideicShape(ynax, xmax, 1.7f, startThickness, radieMin*0.5, radieAjust, petals, petalsMin, 0, pointMorph*zraiseConst1);
		s6.setadjustConst(sizeMorph);
		s6.setThickness(Thickness);
		s6.setcolorZ(colorZ);
		s6.setstraight(false);
		s6.setManualMod(6);
		s6.create(c1, c2, type, shape);
		// g6 is the geometry that chooseStrip returns, so this shape alone supplies the morph's
		// vertices.
		g6 = s6.getGeometryArray();

		OrchideicShape s7 = new OrchideicShape(ynax, xmax, 1.7f, startThickness, radieMin*0.5, radieAjust, 3, petalsMin, 0, pointMorph*zraiseConst1);
		s7.setadjustConst(sizeMorph);
		s7.setThickness(Thickness);
		s7.setcolorZ(colorZ);
		s7.setstraight(false);
		s7.setManualMod(6);
		s7.create(new Color3f((float) Math.random(), (float) Math.random(), (float) Math.random()), new Color3f((float) Math.random(), (float) Math.random(), (float) Math.random()), type, shape);
		g7 = s7.getGeometryArray();

		OrchideicShape s8 = new OrchideicShape(ynax, xmax, 1.7f, startThickness, radieMin*0.5, radieAjust, 4, petalsMin, 0, pointMorph*zraiseConst1);
		s8.setadjustConst(sizeMorph);
		s8.setThickness(Thickness);
		s8.setcolorZ(colorZ);
		s8.setstraight(false);
		s8.setManualMod(6);
		s8.create(new Color3f((float) Math.random(), (float) Math.random(), (float) Math.random()), new Color3f((float) Math.random(), (float) Math.random(), (float) Math.random()), type, shape);
		g8 = s8.getGeometryArray();

		OrchideicShape s9 = new OrchideicShape(ynax, xmax, 1.7f, startThickness, radieMin*0.5, radieAjust, 5, petalsMin, 0, pointMorph*zraiseConst1);
		s9.setadjustConst(sizeMorph);
		s9.setThickness(Thickness);
		s9.setcolorZ(colorZ);
		s9.setstraight(false);
		s9.setManualMod(6);
		s9.create(new Color3f((float) Math.random(), (float) Math.random(), (float) Math.random()), new Color3f((float) Math.random(), (float) Math.random(), (float) Math.random()), type, shape);
		g9 = s9.getGeometryArray();

		OrchideicShape s10 = new OrchideicShape(ynax, xmax, 1.7f, startThickness, radieMin*0.5, radieAjust, 6, petalsMin, 0, pointMorph*zraiseConst1);
		s10.setadjustConst(sizeMorph);
		s10.setThickness(Thickness);
		s10.setcolorZ(colorZ);
		s10.setstraight(false);
		s10.setManualMod(6);
		s10.create(new Color3f((float) Math.random(), (float) Math.random(), (float) Math.random()), new Color3f((float) Math.random(), (float) Math.random(), (float) Math.random()), type, shape);
		g10 = s10.getGeometryArray();

		OrchideicShape s11 = new OrchideicShape(ynax, xmax, 1.7f, startThickness, radieMin*0.5, radieAjust, 7, petalsMin, 0, pointMorph*zraiseConst1);
		s11.setadjustConst(sizeMorph);
		s11.setThickness(Thickness);
		s11.setcolorZ(colorZ);
		s11.setstraight(false);
		s11.setManualMod(6);
		s11.create(new Color3f((float) Math.random(), (float) Math.random(), (float) Math.random()), new Color3f((float) Math.random(), (float) Math.random(), (float) Math.random()), type, shape);
		g11 = s11.getGeometryArray();


		// Java 3D's Morph needs all arrays to share one format and vertex count; here every slot
		// holds g6, which meets that.
		GeometryArray[] morphSet = new GeometryArray[numberOfMorphings];

		for (int m = 0 ; m < numberOfMorphings ; m++){

			// chooseStrip returns g6 for any index, so morphSet ends up with numberOfMorphings
			// references to one array.
			morphSet[m] = chooseStrip(shapetypes[m]);

			oldGal = thisGal;

		}

		BigBounds =
			new BoundingSphere(new Point3d(0.0, 0.0, 0.0), 10000.0);


		// The geometry list is given to Morph at construction, and its size fixes how many weights
		// the behaviour must supply.
		morph = new Morph(morphSet);
		// the weights are written by the behaviour
		morph.setCapability(Morph.ALLOW_WEIGHTS_WRITE);

		// Scheduled with BigBounds, which is centred on the origin with radius 10000, so the
		// behaviour stays active wherever the camera moves on its path.
		gifLongBehaviour gb = new gifLongBehaviour(morph, morphAlpha, numberOfMorphings);
		gb.setSchedulingBounds(BigBounds);
		objRoot.addChild(gb);

		// The morph takes its look from s4, which is built with c1 and c2, not from g6's shape.
		Appearance app = s4.getAppearance();

		setTexture();

		TextureLibrary.getBaseURL(this);

		morph.setAppearance(app);
		objTG.addChild(morph);
		return morph;
	}

	/**
	 * Builds a looping camera path of num knots and hangs a RotPosPathInterpolator on the viewing
	 * platform transform.
	 */
	public void fixnavigation(BranchGroup objRoot, TransformGroup viewTransf){

		float radius = 41; // Radius of animation loop 
		// num sizes every knot array and also sets the alpha step together with res (res*num is 1).
		int num = 10000;
		double res = 0.0001;

		Point3f[] knots = new Point3f[num];
		Quat4f[] quats = new Quat4f[num];
		Matrix3f[] matrices = new Matrix3f[num];
		AxisAngle4f[] angles = new AxisAngle4f[num];

		double swing = 2.12;
		double start = -num * 0.47;

		double peakturn = 0.25;
		double angleOffset = Math.PI/10;

		// Builds one knot per path sample: the first half of the indices turns the angle forward
		// and the second half turns it back, so the camera swings out and returns along a circle
		// of the given radius.
		for (int idx = 0; idx < num; idx++) {
			double angle;
			if (idx < num/2) {
				// Rising branch: at idx 0, (1875 + 0)*2.12 - 4700 gives -725; at idx 4999, it
				// gives about 1926.9.
				angle = start + ((3*num)/16 + idx*peakturn)*swing;
			} else {
				// Falling branch: at idx 5000 this gives 1925, right next to the rising branch's
				// end, and at idx 9999 it gives about -724.5. The path therefore closes back onto
				// its start, and after scaling the camera swings only between about 0.269 and
				// 0.435 rad.
				angle = start + ((7*num)/16 - idx*peakturn)*swing;
			}
			// Scales the raw value to radians and offsets it by angleOffset. For idx 0 that gives
			// 0.1*(-725)*0.0001*2π + 0.314, about 0.269 rad.
			angle = 0.1*angle*res*2*Math.PI + angleOffset;
			// Places knots on a circle of radius 41 in the XZ plane, centred at x = -4.
			double z = radius * Math.cos(angle);
			knots[idx] = new Point3f(
					(float)(-4.0 + radius * Math.sin(angle)),
					0.0f,
					(float) z);
			matrices[idx] = new Matrix3f();
			// rotY(angle) turns the default -Z view direction to (-sin, 0, -cos), so at every knot
			// the camera faces the circle's centre.
			matrices[idx].rotY((float)angle);
			angles[idx] = new AxisAngle4f();
			angles[idx].set(matrices[idx]);
			quats[idx] = new Quat4f();
			quats[idx].set(angles[idx]);
		}

		// Knot alphas rise in steps of res, idx/10000.
		float[] alphas = new float[num];
		for (int idx = 0; idx<num; idx++){

			// RotPosPathInterpolator needs the first knot alpha to be 0 and the last to be 1; idx
			// 9999 would otherwise give 0.9999.
			if (idx == num-1) {
				alphas[idx] = 1.f;
			} else if (idx == 0) {
				alphas[idx] = 0.0f;

			} else {
				alphas[idx] = (float)(res*idx);
			}
		}

		// Loops forever, taking 15 s for each pass along the path.
		slowAlpha = new Alpha(-1, 15000);


		TransformGroup tg = new TransformGroup();
		tg.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
		Transform3D axis = new Transform3D();
		BoundingSphere bounds =
			new BoundingSphere(new Point3d(0.0, 0.0, 0.0), 10000.0);
		// spin cam.  PathInterpolator.
		RotPosPathInterpolator rotPosInterpolatorCamera = new RotPosPathInterpolator(slowAlpha, viewTransf, axis, alphas,
				quats,
				knots);
		// Without scheduling bounds the interpolator would never be activated.
		rotPosInterpolatorCamera.setSchedulingBounds(bounds);

		objRoot.addChild(tg);
		objRoot.addChild(rotPosInterpolatorCamera);
		
	}
	
	/**
	 * Ignores thisGal and always returns the g6 built by the latest nextMorph call.
	 */
	public GeometryArray chooseStrip(int thisGal){

		// every step of the morph uses the same strip
		return g6;

	}

	

}
