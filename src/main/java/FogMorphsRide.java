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

	BoundingSphere BigBounds;

	Alpha Malpha;

	float longbetween = 195.0f;
	float zbetween = 18.0f;
	float xposition = 0f;
	float ypos = 5f;
	int type; 
	int numberOfMorphings = 500;
	int numberOfShapes = 18;
	int numberOfLongShapes = 6;
	int oldGal = 0;
	int thisGal = 0;
	/**
	 * Integer division runs first: 500 / 37 is 13, so speed is 350000 * 13 = 4,550,000 ms. Doubled
	 * it is 9,100,000, which still fits in an int.
	 */
	int speed = 350000 * (numberOfMorphings / 37);

	String TextureName;
	String TextureName2;
	String TextureName3;
	String TextureName4;
	String TextureName5;
	String TextureName6;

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


	protected BranchGroup createSceneGraph(SimpleUniverse u) {

		webb = true;
		View v = u.getViewer().getView();
		setType();
		v.setBackClipDistance(75.0);
		// One alpha drives every morph behaviour, so all morphs blend in step. It loops forever
		// (-1), rising over speed*2 ms and falling over speed*2 ms.
		Malpha = new Alpha(
				-1, Alpha.INCREASING_ENABLE | Alpha.DECREASING_ENABLE,
				0, 0,
				speed*2, 0, 0,
				speed*2, 0, 0);

		Alpha keys =	
			new Alpha(-1,
					Alpha.INCREASING_ENABLE |
					Alpha.DECREASING_ENABLE,
					0, 0,
					800*2, 800, 0,
					800*2, 800, 0);


		BranchGroup BranchGroupRoot = new BranchGroup();

		BigBounds = new BoundingSphere(new Point3d(0.0, 0.0, 0.0), 10000.0);



		Transform3D t = new Transform3D();

		TextureLibrary.getBaseURL(this);
		Vector3f vector3f = new Vector3f();

		URL textURL = null;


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
		// This translation is overwritten two lines down before t is used.
		t.setTranslation(new Vector3f(-70.0f, -2.0f, -70.0f));
		TransformGroup rs = u.getViewingPlatform().getViewPlatformTransform();
		vector3f.set(91.0f, 0.0f, 124.0f);
		t.setTranslation(vector3f);



		// This is the start pose of the view. The camera path in fixnavigation circles the same
		// centre (91, 124).
		rs.setTransform(t);

		Appearance shapeTrans = new Appearance();
		Appearance apth3w = new Appearance();
		Appearance apth4w = new Appearance();
		Appearance apth5w= new Appearance();
		Appearance apth6w = new Appearance();
		setTexture();
		TextureLibrary.createWebTexture1(shapeTrans,"http://media.example/"+ TextureName, 1,this);
		TextureLibrary.createWebTexture1(apth3w,"http://media.example/"+ TextureName2, 1,this);
		TextureLibrary.createWebTexture1(apth4w,"http://media.example/"+ TextureName3, 1,this);
		TextureLibrary.createWebTexture1(apth5w,"http://media.example/"+ TextureName4, 1,this);	
		TextureLibrary.createWebTexture1(apth6w,"http://media.example/"+ TextureName5, 1,this);	

		// This translation is overwritten inside the grid loop before t is used.
		t.setTranslation(new Vector3f(-6.0f, 2.8f, 11.5f));

		PolygonAttributes pa = new PolygonAttributes();
		pa.setCullFace(PolygonAttributes.CULL_NONE);
		shapeTrans.setPolygonAttributes(pa);
		apth3w.setPolygonAttributes(pa);
		apth4w.setPolygonAttributes(pa);
		apth5w.setPolygonAttributes(pa);
		apth6w.setPolygonAttributes(pa);



		// The geometry fields must be filled before any createMorph or createLongMorph call. Those
		// calls read them through getShapeArray and getLongShapeArray.
		createShapeArray();
		createlongShapeArray();

		float spacing = 24f;
		for (int y = 0; y < 5; y++) {
			for (int x = 0; x < 5; x++) {
				// These locals shadow the fields of the same name. Only this grid uses 25 and 45;
				// the long-shape loops below read the fields (0 and 5).
				float xposition = 25f;
				float ypos = 45f;
				// The grid is 5 by 5 with 24 units between cells, so x runs 25..121 and z runs
				// 45..141. The y index moves along x, and the x index moves along z.
				vector3f.set(xposition+spacing*y, -1.4f,  ypos+spacing*x);
				t.setTranslation(vector3f);
				TransformGroup xlate = new TransformGroup(t);
				Morph shape = createMorph(BranchGroupRoot);
				// Columns x = 0 and x = 2 take shapeTrans. Of the rest, rows y = 0, 2 and 4 take
				// apth3w, and the others take apth4w.
				if (x==0||x==2){
					shape.setAppearance(shapeTrans);
				} else if   (y==0||y==2||y==4){
					shape.setAppearance(apth3w);

				} else	shape.setAppearance(apth4w);

				TransformGroup rotation = new TransformGroup();
				Transform3D t3d = new Transform3D();
				boolean roton = true;
				// roton is always true, so every grid morph is turned -90 degrees about X.
				if (roton){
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

		// t still holds the last grid translation, (121, -1.4, 141), so the mount sits on the
		// final grid cell. Moving this line above the grid changes its position.
		TransformGroup mountpoint = new TransformGroup(t);
		TrippMount2001 mount = new TrippMount2001(600, 300.0, 30, 44, 1,
				0.40, 0);
		mount.create(new Color3f(0.21f, 0.41f, 0.61f),  ColorConstants.black);                       
		BranchGroupRoot.addChild(mountpoint);
		mountpoint.addChild(mount);

		for (int y = 0; y < 2; y++) {
			for (int x = 0; x < 2; x++) 
			{
				// With the fields xposition = 0 and ypos = 5, the four long morphs sit at x of 0
				// or 195 and height 5 or 23, all on z = 0.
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
				// This is the same layout turned 90 degrees about Y and placed along z (0 or 195)
				// instead of x.
				vector3f.set(spacing*0f, ypos+zbetween*x, xposition+longbetween*y);
				t.setTranslation(vector3f);
				TransformGroup xlate = new TransformGroup(t);
				Morph shape = createLongMorph(BranchGroupRoot);

				if (x==1){
					shape.setAppearance(apth6w);
				} else	shape.setAppearance(apth5w);

				TransformGroup rotation = new TransformGroup();
				Transform3D t3d = new Transform3D();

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
		// Fog is added before the behaviours, background and navigation. All of them share
		// BigBounds, a radius-10000 sphere around the origin.
		addFog(t, BranchGroupRoot, BigBounds, 11000);

		SignBehaviour PBehav = new SignBehaviour(this);
		PBehav.setSchedulingBounds(BigBounds);
		BranchGroupRoot.addChild(PBehav);
		addBackground(BranchGroupRoot);


		KeyNavigatorBehavior keyNavBeh = new KeyNavigatorBehavior(rs);

		keyNavBeh.setSchedulingBounds(BigBounds);
		BranchGroupRoot.addChild(keyNavBeh);
		// Both the key navigator and the path interpolator write the view platform transform rs.
		// The path interpolator rewrites it every frame.
		fixnavigation(BranchGroupRoot, rs);
		// Compiling freezes the graph. Any node changed at run time needs its capability set
		// before this call.
		BranchGroupRoot.compile(); // Optimize the scene subgraph

		return BranchGroupRoot; // Returned the generated scene subgraph
	}

	private void addBackground(BranchGroup branchgroup) {

		float intensity = 0.82F;
		Texture texture = TransTextGenerator.createLightMap(0.50F, 0.50F, 0.50F);

		byte SphereResolution = (byte) 2;
		String guessT =  "http://media.example/ss001.jpg";
		Appearance a2 = 		 TransTextGenerator.SimpleTransText(guessT,intensity,texture,this,SphereResolution);

		Sphere ball4 = new Sphere(250.0f, Sphere.GENERATE_NORMALS | Sphere.GENERATE_TEXTURE_COORDS | Sphere.GENERATE_NORMALS_INWARD, a2);
		Transform3D rotationAxis = new Transform3D();
		TransformGroup spin2 = new TransformGroup();
		Transform3D t = new Transform3D();
		Vector3f vector3f = new Vector3f();  
		vector3f.set(91.0f, 0.0f, 124.0f);
		t.setTranslation(vector3f);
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

		Background background = new Background();
		background.setApplicationBounds(BigBounds);
		background.setGeometry(branchsky);
		branchgroup.addChild(background);



		TextureLoader	loader = new TextureLoader(textURL, new String("RGB"), this);
		if (loader != null)  a5.setTexture(loader.getTexture());
	}




	/**
	 * This spins a child group once every 57 s, forever, at the pivot of target. The identity
	 * yAxis makes the spin about Y. The scheduling sphere is centred on the sky position (91, 0,
	 * 124) so it stays active where the viewer is.
	 */
	public TransformGroup addRotator(TransformGroup target, Transform3D yAxis) {

		BoundingSphere BigBounds2 = new BoundingSphere(new Point3d(91.0, 0.0, 124.0), 10000.0);

		TransformGroup tf = new TransformGroup();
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



	public void fixnavigation(BranchGroup BranchGroupRoot,
			TransformGroup transformatom) {


		// This is the camera height on the path. It is constant for every key.
		double height = 2.6999999999999993;
		int totalN = 38;
		// timesConst is about 1/38. Key 37 sits at 37 * 0.02631 * 2*pi, about 0.97 of a full turn,
		// so the loop closes almost seamlessly back to key 0.
		float timesConst = 0.02631f;
		float radieride = 40.0f;


		// Camera path on a circle around the centre of the scene
		Point3f position[] = new Point3f[totalN];
		Quat4f quaD[] = new Quat4f[totalN];
		Matrix3f matris[] = new Matrix3f[totalN];
		AxisAngle4f axis[] = new AxisAngle4f[totalN];
		for (int ca = 0; ca < totalN; ca++) 
		{
			double np = ca * timesConst * 2.0f * Math.PI;
			// The heading is the position angle shifted by a fixed offset, so the camera keeps the
			// same angle to the centre all the way round.
			double np2 = (ca * timesConst * 2.0f * Math.PI)-1.3368479376977842;

			// The circle has radius 40 around (91, 124) in x/z, the same centre as the start pose
			// and the sky sphere.
			double apeX2 = 124.0+radieride * Math.cos(np);
			double apeX = 91.0+radieride * Math.sin(np);

			position[ca] = new Point3f((float)apeX,(float) height,(float)apeX2);

			matris[ca] = new Matrix3f();


			matris[ca].rotY((float)np2);
			axis[ca] = new AxisAngle4f();
			axis[ca].set(matris[ca]);

			quaD[ca] = new Quat4f();
			quaD[ca].set(axis[ca]);
		}

		// Knots must start at 0, end at 1 and never decrease. The middle keys take timesConst *
		// ca, so key 36 is about 0.947, and the last is forced to 1.
		float knots[] = new float[totalN];
		for (int ca = 0; ca < totalN; ca++) {    	

			if (ca == totalN - 1)   knots[ca] = 1.0f;
			else {    if (ca == 0) knots[ca] = 0.0f;
			else  knots[ca] = timesConst * ca;
			}
		}


		// The path loops forever, one lap every 63 s.
		Alpha slowAlpha = new Alpha(-1, 63000);
		TransformGroup TGL = new TransformGroup();
		TGL.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
		Transform3D realY = new Transform3D();

		BoundingSphere BigBounds = new BoundingSphere(new Point3d(0.0, 0.0,
				0.0), 10000.0);
		RotPosPathInterpolator ROTview = 
			new RotPosPathInterpolator(slowAlpha,transformatom, realY,
					knots, quaD, position);
		ROTview.setSchedulingBounds(BigBounds);

		BranchGroupRoot.addChild(TGL);
		BranchGroupRoot.addChild(ROTview);

	}


	/**
	 * This adds exponential fog with animated colour and density. period is in ms, and the default
	 * call passes 11000.
	 */
	protected void addFog(Transform3D t3d, BranchGroup branch,
			BoundingSphere bounds, long period) {
		TransformGroup fogGroup = new TransformGroup(t3d);
		branch.addChild(fogGroup);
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

		// The density animation starts after period * 6, 66 s with period 11000, so density stays
		// at its initial value until then.
		Alpha alpha4 = new Alpha(-1, Alpha.INCREASING_ENABLE
				| Alpha.DECREASING_ENABLE, period * 2 * 3, 0, period, period / 2,
				0, period,  period / 2, 0);



		FogColorBehaviour fcb = new FogColorBehaviour(expFog, alpha1, alpha2,
				alpha3);
		fcb.setSchedulingBounds(bounds);
		branch.addChild(fcb);

		FogDensityBehaviour fcb2 = new FogDensityBehaviour(expFog, alpha4);
		// The density behaviour is capped at 0.021. The initial density passed to the fog
		// constructor is 0.5.
		final float maxDensity = 0.021f;
		fcb2.setmaxDensity(maxDensity);
		fcb2.setSchedulingBounds(bounds);
		branch.addChild(fcb2);


	}

	/**
	 * This builds a morph from numberOfMorphings randomly picked geometries. Morph needs every
	 * array to share type and vertex count, so all the short shapes must be built alike.
	 */
	protected Morph createMorph(BranchGroup bg) {

		GeometryArray aga[] = new GeometryArray[numberOfMorphings];
		for (int i = 0; i < numberOfMorphings; i++) {
			// The index falls in 1..numberOfShapes (1..18). The loop redraws until it differs from
			// the previous pick, so no two neighbouring weights share a geometry. oldGal is a
			// field, so this also holds across separate morphs.
			thisGal = (int) (numberOfShapes * Math.random() + 1);
			while (thisGal == oldGal) {
				thisGal = (int) (numberOfShapes * Math.random() + 1);
			}
			aga[i] = getShapeArray(thisGal);
			oldGal = thisGal;
		}
		Morph m = new Morph(aga);
		m.setCapability(Morph.ALLOW_WEIGHTS_WRITE);

		// The behaviour gets the shared alpha and the weight count. It must match aga.length, or
		// the weights will not line up.
		LongBehaviour my = new LongBehaviour(m, Malpha, numberOfMorphings);
		my.setSchedulingBounds(BigBounds);
		bg.addChild(my);
		return m;
	}

	protected Morph createLongMorph(BranchGroup bg) {

		GeometryArray aga[] = new GeometryArray[numberOfMorphings];
		for (int i = 0; i < numberOfMorphings; i++) {
			// The index falls in 1..6, which maps to longShapeGeom0..5. Only longShapeGeom0..6 are
			// built.
			thisGal = (int) (numberOfLongShapes * Math.random() + 1);
			while (thisGal == oldGal) {
				thisGal = (int) (numberOfLongShapes * Math.random() + 1);
			}
			aga[i] = getLongShapeArray(thisGal);
			oldGal = thisGal;
		}
		Morph m = new Morph(aga);
		m.setCapability(Morph.ALLOW_WEIGHTS_WRITE);

		LongBehaviour my = new LongBehaviour(m, Malpha, numberOfMorphings);
		my.setSchedulingBounds(BigBounds);
		bg.addChild(my);
		return m;
	}


	/**
	 * Index n in 1..18 maps to shapeGeom(n-1). Any other value returns shapeGeom17.
	 */
	protected GeometryArray getShapeArray(int bit2) {
		if (bit2 == 1) {
			return shapeGeom0;
		} else if (bit2 == 2) {
			return shapeGeom1;
		} else if (bit2 == 3) {
			return shapeGeom2;
		} else if (bit2 == 4) {
			return shapeGeom3;
		} else if (bit2 == 5) {
			return shapeGeom4;
		} else if (bit2 == 6) {
			return shapeGeom5;
		} else if (bit2 == 7) {
			return shapeGeom6;
		} else if (bit2 == 8) {
			return shapeGeom7;

		} else if (bit2 == 9) {
			return shapeGeom8;
		} else if (bit2 == 10) {
			return shapeGeom9;
		} else if (bit2 == 11) {
			return shapeGeom10;
		} else if (bit2 == 12) {
			return shapeGeom11;
		} else if (bit2 == 13) {
			return shapeGeom12;
		} else if (bit2 == 14) {
			return shapeGeom13;
		} else if (bit2 == 15) {
			return shapeGeom14;
		} else if (bit2 == 16) {
			return shapeGeom15;
		} else if (bit2 == 17) {
			return shapeGeom16;
		} else  return shapeGeom17;
	}

	/**
	 * Index n in 1..10 maps to longShapeGeom(n-1). Anything else returns longShapeGeom10.
	 */
	protected GeometryArray getLongShapeArray(int bit2) {
		if (bit2 == 1) {
			return longShapeGeom0;
		} else if (bit2 == 2) {
			return longShapeGeom1;
		} else if (bit2 == 3) {
			return longShapeGeom2;
		} else if (bit2 == 4) {
			return longShapeGeom3;
		} else if (bit2 == 5) {
			return longShapeGeom4;
		} else if (bit2 == 6) {
			return longShapeGeom5;
		} else if (bit2 == 7) {
			return longShapeGeom6;
		} else if (bit2 == 8) {
			return longShapeGeom7;

		} else if (bit2 == 9) {
			return longShapeGeom8;
		} else if (bit2 == 10) {
			return longShapeGeom9;
		} else {
			return longShapeGeom10;
		}

	}




	protected void setTexture() {
		TextureName4 = "blueblobs.gif";
		TextureName2 = "dd_text.jpg";
		TextureName3 = "eau03x4_lite.jpg";
		TextureName = "dw.jpg";
		TextureName5 = "blobs.gif";
	}

	protected void setType() {
		type = 1;
		
	}

	protected void createShapeArray() {

		
		int radialResolution = 20;
		float bend = 0.52f;  
		int opening = 9; 
		float taper = 0.45f; 
		float curv = 1.30f; 
		float spiral = 6.0f; 
		int length = 1200; 
		int detail = 90;  
int manualmod = 7;
		float diffTaper = 0.9f;


		Color3f c1 = ColorConstants.magenta;
		Color3f c2 = ColorConstants.cyan;

		int nonManualMod = 0;

		RoubdShapeSmooth diff;

		// The opening is randomised per shape between 9 * 0.3 = 2.7 and 9.
		diff = new RoubdShapeSmooth(length,detail,curv,taper,opening*0.3+opening*0.7*Math.random(),spiral,radialResolution);
		diff.create(c1, c2, type, nonManualMod);
		shapeGeom0 = diff.getGeometryArray();
		diff = new RoubdShapeSmooth(length,detail,curv,taper,opening*0.3+opening*0.7*Math.random(),spiral,radialResolution);
		diff.create(c1, c2, type, nonManualMod);
		shapeGeom1 = diff.getGeometryArray();
		diff = new RoubdShapeSmooth(length,detail,curv,taper,opening*0.3+opening*0.7*Math.random(),spiral,radialResolution);
		diff.create(c1, c2, type, nonManualMod);
		shapeGeom2 = diff.getGeometryArray();
		diff = new RoubdShapeSmooth(length,detail,curv,taper,opening*0.3+opening*0.7*Math.random(),spiral,radialResolution);
		diff.create(c1, c2, type, nonManualMod);
		shapeGeom3= diff.getGeometryArray();
		diff = new RoubdShapeSmooth(length,detail,curv,taper,opening*0.3+opening*0.7*Math.random(),spiral,radialResolution);
		diff.create(c1, c2, type, nonManualMod);
		shapeGeom4 = diff.getGeometryArray();
		diff = new RoubdShapeSmooth(length,detail,curv,taper,opening*0.3+opening*0.7*Math.random(),spiral,radialResolution);
		diff.create(c1, c2, type, nonManualMod);
		shapeGeom5 = diff.getGeometryArray();
		diff = new RoubdShapeSmooth(length,detail,curv,taper,opening*0.3+opening*0.7*Math.random(),spiral,radialResolution);
		diff.create(c1, c2, type, nonManualMod);
		shapeGeom6 = diff.getGeometryArray();
		diff = new RoubdShapeSmooth(length,detail,curv,taper,opening*0.3+opening*0.7*Math.random(),spiral,radialResolution);
		diff.create(c1, c2, type, nonManualMod);
		shapeGeom7 = diff.getGeometryArray();
		diff = new RoubdShapeSmooth(length,detail,curv,taper,opening*0.3+opening*0.7*Math.random(),spiral,radialResolution);
		diff.create(c1, c2, type, nonManualMod);
		shapeGeom8 = diff.getGeometryArray();
		diff = new RoubdShapeSmooth(length,detail,curv,taper,opening*0.3+opening*0.7*Math.random(),spiral,radialResolution);
		diff.create(c1, c2, type, nonManualMod);
		shapeGeom9 = diff.getGeometryArray();
		
		DiffShape myshape = new DiffShape(length,detail,diffTaper,bend,opening*0.5,6.0f);
		myshape.setManualMod(7);
        myshape.create(c1, c2, type, manualmod);
        shapeGeom10 = myshape.getGeometryArray();

		DiffShape myshape2 = new DiffShape(length,detail,diffTaper,bend,opening*0.5,6.0f);
        myshape2.create(c1, c2, type, 0);
        shapeGeom11 = myshape2.getGeometryArray();

		DiffShape myshape3 = new DiffShape(length,detail,diffTaper,bend,opening*0.5,6.0f);
		myshape3.setManualMod(6);
        myshape3.create(c1, c2, type, manualmod);
        shapeGeom12 = myshape3.getGeometryArray();

		DiffShape myshape4 = new DiffShape(length,detail,diffTaper,bend,opening*0.5,6.0f);
		myshape4.setManualMod(10);
        myshape4.create(c1, c2, type, manualmod);
        shapeGeom13 = myshape4.getGeometryArray();

		DiffShape myshape5 = new DiffShape(length,detail,0.7f,bend,opening*0.5,6.0f);
		myshape5.setManualMod(8);
        myshape5.create(c1, c2, type, manualmod);
        shapeGeom14 = myshape5.getGeometryArray();

		DiffShape myshape6 = new DiffShape(length,detail,diffTaper,bend,opening*0.5,6.0f);
		myshape6.setManualMod(9);
        myshape6.create(c1, c2, type, manualmod);
        shapeGeom15 = myshape6.getGeometryArray();

		DiffShape myshape7 = new DiffShape(length,detail,0.7f,bend,opening*0.5,6.0f);
		myshape7.setManualMod(12);
        myshape7.create(c1, c2, type, manualmod);
        shapeGeom16 = myshape7.getGeometryArray();
        
        DiffShape myshape8 = new DiffShape(length,detail,diffTaper,(float)(bend*0.8),opening*0.5,6.0f);
        myshape8.create(c1, c2, type, 1);
        shapeGeom17 = myshape8.getGeometryArray();
        
	}



	protected void createlongShapeArray() {

		int radialResolution = 20;
		float bend = 0.52f;
        int opening = 9;
		float taper = 1.05f;
		float curv = 1.30f;
		float spiral = 4.0f;
		int length = 3840;
		int detail = 360;
		int manualMod = 7;

		Color3f c1 = ColorConstants.magenta;
		Color3f c2 = ColorConstants.cyan;

		int outsides = 0;

		RoubdShapeSmooth diff;

       // Every long shape uses the same length and detail. This keeps vertex counts equal, as
       // Morph requires.
       diff = new RoubdShapeSmooth(length, detail, curv, taper, opening * 0.3
				+ opening * 0.7 * Math.random(), spiral, radialResolution);
		diff.create(c1, c2, type, outsides);
		longShapeGeom0 = diff.getGeometryArray();
		diff = new RoubdShapeSmooth(length, detail, curv, taper, opening * 0.3
				+ opening * 0.7 * Math.random(), spiral, radialResolution);
		diff.create(c1, c2, type, outsides);
		longShapeGeom1 = diff.getGeometryArray();
		diff = new RoubdShapeSmooth(length, detail, curv, taper, opening * 0.3
				+ opening * 0.7 * Math.random(), spiral, radialResolution);
		diff.create(c1, c2, type, outsides);
		longShapeGeom2 = diff.getGeometryArray();
		diff = new RoubdShapeSmooth(length, detail, curv, taper, opening * 0.3
				+ opening * 0.7 * Math.random(), spiral, radialResolution);
		diff.create(c1, c2, type, outsides);
		longShapeGeom3 = diff.getGeometryArray();
		diff = new RoubdShapeSmooth(length, detail, curv, taper, opening * 0.3
				+ opening * 0.7 * Math.random(), spiral, radialResolution);
		diff.create(c1, c2, type, outsides);
		longShapeGeom4 = diff.getGeometryArray();
		diff = new RoubdShapeSmooth(length, detail, curv, taper, opening * 0.3
				+ opening * 0.7 * Math.random(), spiral, radialResolution);
		diff.create(c1, c2, type, outsides);
		longShapeGeom5 = diff.getGeometryArray();
		diff = new RoubdShapeSmooth(length, detail, curv, taper, opening * 0.3
				+ opening * 0.7 * Math.random(), spiral, radialResolution);
		diff.create(c1, c2, type, outsides);
		longShapeGeom6 = diff.getGeometryArray();

	}


	public FogMorphsRide()
	{
		setLayout(new BorderLayout());

		GraphicsConfiguration config =
			SimpleUniverse.getPreferredConfiguration();

		Canvas3D c = new Canvas3D(config);
		add("Center", c);

		SimpleUniverse u = new SimpleUniverse(c);
		// Each frame takes at least 30 ms, so the frame rate is capped at about 33 per second.
		u.getViewer().getView().
		setMinimumFrameCycleTime(30);

		// The scene is built and attached in the constructor, so creating the applet also starts
		// the animations.
		BranchGroup scene = createSceneGraph(u);
		u.addBranchGraph(scene);
	}


	public static void main(String[] args) {
		new MainFrame(new FogMorphsRide(), 700,700);
	}


}
