/*
 * Builds and runs a Java 3D scene: a textured Morph that steps through a random sequence of twelve
 * generated shapes, a large textured box, a coloured background, and exponential fog whose colour
 * and density change over time. The constructor creates the canvas and SimpleUniverse, then calls
 * createSceneGraph. That method builds the nodes, calls fixnavigation to move the viewer along a
 * looping path on the z axis and addFog to add the fog, then compiles the branch and returns it to
 * be made live. Fields such as BigBounds, factor and the strip arrays are shared between these
 * methods, so createSceneGraph must set them before the helpers read them.
 */
import com.sun.j3d.utils.applet.MainFrame;
import com.sun.j3d.utils.geometry.Box;
import com.sun.j3d.utils.universe.SimpleUniverse;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.GraphicsConfiguration;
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
import javax.media.j3d.PositionPathInterpolator;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.media.j3d.View;
import javax.vecmath.Color3f;
import javax.vecmath.Point3d;
import javax.vecmath.Point3f;
import javax.vecmath.Vector3f;

public class FogBlobTunnelM extends Applet {

	SimpleUniverse simpleU;

    /**
     * A sphere of radius 10000 at the origin, assigned in createSceneGraph and used as bounds for
     * every behaviour, the background and the fog; fixnavigation reads it, so it must be assigned
     * before that call.
     */
    BoundingSphere BigBounds;
    String TextureName, TextureName2, TextureName3, TextureName4;

    int N=1200;

    private URL bgImage = null;

    RoundShape shape1,shape2,shape3,shape4,shape5,shape6,shape7,shape8,shape9,shape10,shape11,shape12,shape13,shape14,shape15,shape16,shape17,shape18;

    GeometryArray strip0,strip1,strip2,strip3,strip4,strip5,strip6,strip7,strip8,strip9,strip10,strip11,strip12,strip13,strip14,strip15,strip16,strip17,strip18;

    /**
     * Starts at 0, which no draw can produce, so the first morph frame may take any shape.
     */
    int oldGal =0;
	int thisGal =0;

	/**
	 * Passed as 1.5 to every RoundShapeMellow; fixnavigation later sets it to 1.0 before scaling
	 * the path knots, so the shapes must be built before that call.
	 */
	float  factor =1.5f;

    String thisURL;



    /**
     * Only assigns the names; createSceneGraph calls it just before building the texture URL from
     * TextureName.
     */
    protected void setTexture ()
{


  TextureName= "blobs.gif";

  TextureName2= "Lava.jpg";

  TextureName3= "brick024.jpg";

  TextureName4= "brick011.jpg";

}


    /**
     * Builds the content branch for su and returns it compiled but not yet live. It reads su's
     * view and view platform transform, so su must already exist.
     */
    public BranchGroup createSceneGraph(SimpleUniverse su)
    {
	String base = TextureLibrary.getBaseURL(this);

    int morphtype = 4;
    int numberOfShapes =	 12;
	int i;
	// numberOfMorphings sets both the length of the Morph's geometry array and the count given to
	// the morph behaviour.
	int zmax = 900, numberOfMorphings = 800;

    int type = 1;

   	float move =1;

   	float radie =0.052f;

	float radieAjust = 0.2f;

	double radieMin = 2.5;

	// Integer division happens first: 800 / 37 is 21, so speed is 26000 * 21 = 546000 ms, and each
	// morph ramp lasts 2 * speed.
	int speed = 26000 * (numberOfMorphings / 37);
	int total = 9000;

	View view = su.getViewer().getView();
	// Geometry more than 97 units in front of the eye is clipped.
	view.setBackClipDistance(97);


	GeometryArray geomary[];



	 	BranchGroup   objRoot           = new  BranchGroup();
	 	TransformGroup first         = new TransformGroup();
	 	TransformGroup	upper         = new TransformGroup();
		TransformGroup	viewTransf           	 = su.getViewingPlatform().getViewPlatformTransform();

 	objRoot.addChild(first);
 	objRoot.addChild(upper);

 	Transform3D temp = new Transform3D();

	BoundingSphere movebounds = new BoundingSphere(new Point3d(0.0,0.0,0.0),100.0);

	Vector3f translate = new Vector3f();
	Transform3D enkelflytt = new Transform3D();

    translate.set(0.0f,0.0f,-1.0f);
	enkelflytt.setTranslation(translate);
 	// Shifts first 1 unit toward -z; the Morph added to it later inherits this offset.
 	first.setTransform(enkelflytt);

	translate.set(0.0f,4.0f,-1.f);
	enkelflytt.setTranslation(translate);

	upper.setTransform(enkelflytt);

	translate.set(0.0f,0.0f,23.0f);

	// set() replaces the whole matrix, so any rotation or scale left in enkelflytt is cleared
	// before the view platform is positioned.
	enkelflytt.set(translate);
	viewTransf.setTransform(enkelflytt);  // sets user position


    // Loops forever: alpha rises from 0 to 1 over 2 * speed ms (1092000), then falls back over the
    // same time, with no ramps or pauses, so one loop takes 2184000 ms.
    Alpha alpha =
                new Alpha(-1, Alpha.INCREASING_ENABLE | Alpha.DECREASING_ENABLE
                        ,0,0
                        ,speed * 2
                        ,0,0,speed * 2,0,0);

	BigBounds = new BoundingSphere(new Point3d(0.0,0.0,0.0),10000.0);



	// All twelve shapes get identical arguments and colours; only their geometry arrays are kept
	// for morphing, and shape1 also supplies the shared appearance.
	shape1 = new RoundShapeMellow(total, zmax,radie,factor,radieMin,radieAjust );

   	shape1.create(ColorConstants.blue, ColorConstants.white, type, morphtype);

	strip0 = shape1.getGeometryArray();

	shape2 = new RoundShapeMellow(total, zmax,radie,factor,radieMin,radieAjust );
   	shape2.create(ColorConstants.blue, ColorConstants.white, type, morphtype);
	strip2 = shape2.getGeometryArray();

	shape3 = new RoundShapeMellow(total, zmax,radie,factor,radieMin,radieAjust );
   	shape3.create(ColorConstants.blue, ColorConstants.white, type, morphtype);
	strip3 = shape3.getGeometryArray();

   	shape4 = new RoundShapeMellow(total, zmax,radie,factor,radieMin,radieAjust );
   	shape4.create(ColorConstants.blue, ColorConstants.white, type, morphtype);
	strip4 = shape4.getGeometryArray();

	shape5 = new RoundShapeMellow(total, zmax,radie,factor,radieMin,radieAjust );
   	shape5.create(ColorConstants.blue, ColorConstants.white, type, morphtype);
	strip5 = shape5.getGeometryArray();

	shape6 = new RoundShapeMellow(total, zmax,radie,factor,radieMin,radieAjust );
   	shape6.create(ColorConstants.blue, ColorConstants.white, type, morphtype);
	strip6 = shape6.getGeometryArray();

	shape7 = new RoundShapeMellow(total, zmax,radie,factor,radieMin,radieAjust );
   	shape7.create(ColorConstants.blue, ColorConstants.white, type, morphtype);
	strip7 = shape7.getGeometryArray();

	shape8 = new RoundShapeMellow(total, zmax,radie,factor,radieMin,radieAjust );
   	shape8.create(ColorConstants.blue, ColorConstants.white, type, morphtype);
	strip8 = shape8.getGeometryArray();

	shape9 = new RoundShapeMellow(total, zmax,radie,factor,radieMin,radieAjust );
   	shape9.create(ColorConstants.blue, ColorConstants.white, type, morphtype);
	strip9 = shape9.getGeometryArray();

	shape10 = new RoundShapeMellow(total, zmax,radie,factor,radieMin,radieAjust );
   	shape10.create(ColorConstants.blue, ColorConstants.white, type, morphtype);
	strip10 = shape10.getGeometryArray();

	shape11 = new RoundShapeMellow(total, zmax,radie,factor,radieMin,radieAjust );
   	shape11.create(ColorConstants.blue, ColorConstants.white, type, morphtype);
	strip11 = shape11.getGeometryArray();

	shape12 = new RoundShapeMellow(total, zmax,radie,factor,radieMin,radieAjust );
   	shape12.create(ColorConstants.blue, ColorConstants.white, type, morphtype);
	strip12 = shape12.getGeometryArray();

	 // Entries are references to the twelve arrays, so each array appears many times among the 800
	 // frames.
	 geomary = new GeometryArray[numberOfMorphings];

	 Morph morph;

       // pick a random strip for each morph frame, never the same one twice in a row
       for(i = 0; i < numberOfMorphings; i++)
       {

         // Gives a value from 1 to numberOfShapes inclusive, that is 1 to 12, matching the cases
         // in chooseStrip.
         thisGal =  (int) (numberOfShapes * Math.random() + 1);

         // Redraws until the value differs from the previous frame. This can only end because
         // numberOfShapes is greater than 1.
         while(thisGal == oldGal)
   		 thisGal = (int) (numberOfShapes * Math.random() + 1);

         // chooseStrip maps 1 to strip0 and n to strip n for 2 to 12.
         geomary[i] = chooseStrip(thisGal);

   		 oldGal = thisGal;

       }

   	  // Java 3D's Morph blends its arrays by per-array weights, and requires all of them to match
   	  // in vertex count and format.
   	  morph = new Morph(geomary);

      // The morph behaviour writes the weights while the scene is live.
      morph.setCapability(Morph.ALLOW_WEIGHTS_WRITE);

      LongBehaviour lb = new LongBehaviour(morph, alpha, numberOfMorphings);

      lb.setSchedulingBounds(BigBounds);

      objRoot.addChild(lb);


	 // The same Appearance object goes to the Morph and to the box, so the texture set on it next
	 // shows on both.
	 Appearance           appearance = shape1.getAppearance();

	// Must run before the URL is built; until then TextureName is null and the concatenation would
	// give the text "null".
	setTexture();

	TextureLibrary.createWebTexture1(appearance,"http://textures.example/"+TextureName,1,this);

	morph.setAppearance(appearance);

	first.addChild(morph);


	Appearance           app2 = new Appearance();

	 translate.set(-.027f,0.0f,-20.0f);

	 enkelflytt.setTranslation(translate);

	 // enkelflytt still holds a pure translation, and setTranslation replaces only that part, so
	 // TGBB gets a plain shift to (-0.027, 0, -20), the same x as every path knot.
	 TransformGroup TGBB      = new TransformGroup(enkelflytt);


	// Box takes half-extents, so this is a 60 by 60 by 0.4 slab centred on TGBB's origin.
	Box BP =  new Box(30.0f, 30.0f,0.2f,appearance);


       objRoot.addChild(TGBB);

       TGBB.addChild(BP);



      // Background for the universe.

    Background background = new Background();

    background.setColor(new Color3f(0.5f, 0.37f, 0.0f));

    // The background is used only while the viewer's activation region meets BigBounds; radius
    // 10000 covers the whole path, which stays within z 385.
    background.setApplicationBounds(BigBounds);

    objRoot.addChild(background);


		// The path interpolator takes over viewTransf's transform, so the user position set above
		// only lasts until it starts.
		fixnavigation (objRoot, viewTransf);


		SignBehaviour PBehav = new SignBehaviour(this);

		PBehav.setSchedulingBounds(BigBounds);




		objRoot.addChild(PBehav);

		Transform3D tranz   = new Transform3D();

		translate.set(0.0f,0.0f,25.0f);

		tranz.setTranslation(translate);

		// 4000 is fogSpeed, the base duration in ms for the fog colour alphas.
		addFog (tranz,  objRoot, BigBounds ,4000);

	// Capabilities cannot be set once a branch is compiled or live, so every one needed at run
	// time is set above this call.
	objRoot.compile();

        return objRoot;

    }

	/**
	 * Maps a shape number to its geometry array; any value outside 1 to 12, such as 0 or 13, falls
	 * back to strip6.
	 */
	public GeometryArray chooseStrip (int thisGal)
	{

		if (thisGal ==1)
		return strip0;
		else
		if (thisGal ==2)
		return strip2;
		else
		if (thisGal ==3)
		return strip3;
		else
		if (thisGal ==4)
		return strip4;
		else
		if (thisGal ==5)
		return strip5;
		else
		if (thisGal ==6)
		return strip6;
		else
		if (thisGal ==7)
		return strip7;
		else
		if (thisGal ==8)
		return strip8;
		else
		if (thisGal ==9)
		return strip9;
		else
		if (thisGal ==10)
		return strip10;
		else
		if (thisGal ==11)
		return strip11;
		else
		if (thisGal ==12)
		return strip12;
		else
	    return strip6;


	}


	/**
	 * Adds a PositionPathInterpolator that drives viewTransf through 33 points on the line x
	 * -0.027, y 0, so the viewer slides back and forth along z between 95 and 385, repeating every
	 * 170000 ms. It also resets the shared factor to 1.0 and reads BigBounds.
	 */
	public void fixnavigation (BranchGroup scene, TransformGroup viewTransf)
	{


        // Each loop lasts 170000 ms.
        int speed = 170000;

    	// Default mode is increasing only: alpha climbs from 0 to 1, then jumps back to 0.
    	Alpha slowAlpha = new Alpha(-1, speed);

        int	 length = 33;
        factor = 1.0f;


       boolean changeview=true;

       if (changeview)
       {

        // Identity, so the knots are applied directly in viewTransf's parent frame with no
        // rotation.
        Transform3D realY = new Transform3D();
        Point3f[] knots = new Point3f[length];
        float[] knotTimes = new float[length];

		int x =  49,y=50;

         // Knot 0 and knot 32 are both at z 345, so the viewer does not jump when the alpha
         // restarts.
         knots[0] = new Point3f(-.027f, 0.0f, factor *345.0f);
        knots[1] = new Point3f(-.027f, 0.0f, factor *295.0f);


        knots[2] = new Point3f(-.027f, 0.0f, factor *245.0f);
		knots[3] = new Point3f(-.027f, 0.0f, factor *195.0f);
		knots[4] = new Point3f(-.027f, 0.0f, factor *145.0f);
		knots[5] = new Point3f(-.027f, 0.0f, factor *95.0f);

		// From knot 5 to knot 6 the viewer moves from z 95 to 385 in one 0.031 step, about 5270
		// ms, a fast backward sweep.
		knots[6] = new Point3f(-.027f, 0.0f, factor *385);
		knots[7] = new Point3f(-.027f, 0.0f, factor *205);
		knots[8] = new Point3f(-.027f, 0.0f, factor *105);
		knots[9] = new Point3f(-.027f, 0.0f, factor *205);
		knots[10] = new Point3f(-.027f, 0.0f, factor *365);
		knots[11] = new Point3f(-.027f, 0.0f, factor *255);
		knots[12] = new Point3f(-.027f, 0.0f, factor *165);
		knots[13] = new Point3f(-.027f, 0.0f, factor *245.0f);
		knots[14] = new Point3f(-.027f, 0.0f, factor *175);
		knots[15] = new Point3f(-.027f, 0.0f, factor *365);
		knots[16] = new Point3f(-.027f, 0.0f, factor *315);
		knots[17] = new Point3f(-.027f, 0.0f, factor *208);
		knots[18] = new Point3f(-.027f, 0.0f, factor *365);
		knots[19] = new Point3f(-.027f, 0.0f, factor *235);
		knots[20] = new Point3f(-.027f, 0.0f, factor *105);
		knots[21] = new Point3f(-.027f, 0.0f, factor *185);
		knots[22] = new Point3f(-.027f, 0.0f, factor *95);
		knots[23] = new Point3f(-.027f, 0.0f, factor *150.0f);
		knots[24] = new Point3f(-.027f, 0.0f, factor *200.0f);
		knots[25] = new Point3f(-.027f, 0.0f, factor *100.0f);
		knots[26] = new Point3f(-.027f, 0.0f, factor *305.0f);
		knots[27] = new Point3f(-.027f, 0.0f, factor *365.0f);
		knots[28] = new Point3f(-.027f, 0.0f, factor *305.0f);
		knots[29] = new Point3f(-.027f, 0.0f, factor *205.0f);

		knots[30] = new Point3f(-.027f, 0.0f, factor *115.0f);

		knots[31] = new Point3f(-.027f, 0.0f, factor *245.0f);

		knots[32] = new Point3f(-.027f, 0.0f, factor *345.0f);



        // Knot x sits at time x * 0.031, so knot 16 is at 0.496. The loop forces the first time to
        // 0 and the last to 1, as PositionPathInterpolator requires, which leaves a final gap of
        // 0.039 after knot 31 at 0.961.
        double knotStep = 0.031;

		 for(x=0;x<length;x++) {

    	    if (x == length -1)
        	knotTimes[x] = 1.0f;
        	else
           if (x ==0)
         	knotTimes[x] = 0.0f;
      		else
           	knotTimes[x] = (float) (x * knotStep);



    		}


    // Interpolates linearly between knots: at alpha 0.5 the viewer lies between knot 16 (time
    // 0.496, z 315) and knot 17 (0.527, z 208), about 0.13 of the way, near z 301.
    PositionPathInterpolator ROTview = new PositionPathInterpolator(slowAlpha,
                    viewTransf, realY, knotTimes, knots);

        // This group gets the write capability but is never the interpolator's target; viewTransf
        // is the one that moves.
        TransformGroup TGL = new TransformGroup();
        TGL.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);

        scene.addChild(TGL);

        // A behaviour with no scheduling bounds is never scheduled.
        ROTview.setSchedulingBounds(BigBounds);
        scene.addChild(ROTview);

       }

    }




    /**
     * Puts the canvas in the applet's centre and creates the universe on it, then builds the scene
     * and attaches it. addBranchGraph makes the branch live, which starts every behaviour.
     */
    public FogBlobTunnelM()
    {
	setLayout(new BorderLayout());

	GraphicsConfiguration config =
	SimpleUniverse.getPreferredConfiguration();

	Canvas3D canvas3D = new Canvas3D(config);

	add("Center", canvas3D);

		 simpleU = new SimpleUniverse(canvas3D);

	// At least 30 ms per frame caps rendering near 33 frames per second, which also paces the
	// per-frame fog behaviours.
	simpleU.getViewer().getView().setMinimumFrameCycleTime(30);

	BranchGroup scene = createSceneGraph(simpleU);

	simpleU.addBranchGraph(scene);

    }





     /**
      * Adds an exponential fog under a TransformGroup set by t3d, plus two behaviours that rewrite
      * it every frame: one sets the colour from three staggered alphas, the other sets the density
      * from a 30000 ms ramp. fogSpeed sets the colour alpha durations in ms; bounds serves as the
      * fog's influence region and the behaviours' scheduling region.
      */
     public void addFog (Transform3D t3d,  BranchGroup objRoot, BoundingSphere bounds , long fogSpeed)

   {

	TransformGroup TGfog = new TransformGroup(t3d);

    objRoot.addChild(TGfog);

	// Colour (0.1, 0.2, 0.95) and density 0.5 hold only until the behaviours first run and replace
	// them.
	ExponentialFog superFog = new ExponentialFog(0.1f, .2f,.95f,.5f);



    superFog.setInfluencingBounds(bounds);

    TGfog.addChild(superFog);


    // The behaviours below write colour and density while the scene is live.
    superFog.setCapability(ExponentialFog.ALLOW_DENSITY_WRITE);
    superFog.setCapability(ExponentialFog.ALLOW_COLOR_WRITE);


    // red, green and blue ramps cycle with staggered start times



     // Each channel waits fogSpeed/2 at the top and bottom. One full cycle takes 3 *
     // fogSpeed, which is 12000 ms for 4000.
     Alpha rAlpha = new Alpha(-1, Alpha.INCREASING_ENABLE | Alpha.DECREASING_ENABLE
                        ,0,0
                        ,fogSpeed
                        ,fogSpeed/2,0,fogSpeed,fogSpeed/2,0);




        // Green starts fogSpeed/2 later than red and blue a full fogSpeed later, so the
        // three channels never peak together.
        Alpha gAlpha = new Alpha(-1, Alpha.INCREASING_ENABLE | Alpha.DECREASING_ENABLE
                        ,fogSpeed/2,0
                        ,fogSpeed
                        ,fogSpeed/2,0,fogSpeed,fogSpeed/2,0);

        Alpha bAlpha = new Alpha(-1, Alpha.INCREASING_ENABLE | Alpha.DECREASING_ENABLE
                        ,fogSpeed,0
                        ,fogSpeed
                        ,fogSpeed/2,0,fogSpeed,fogSpeed/2,0);

	long densityPeriod = 30000;

	// Rises from 0 to 1 over 30000 ms and restarts at 0, so density climbs from 0 to 0.021 and
	// drops back; 15000 ms into a loop it is 0.0105.
	Alpha denAlpha = new Alpha(-1, densityPeriod);

	FogColorBehaviour fcInter = new FogColorBehaviour(superFog, rAlpha,gAlpha, bAlpha);

	fcInter.setSchedulingBounds(bounds);

	objRoot.addChild(fcInter);

	FogDensityBehaviour fdInter = new FogDensityBehaviour(superFog, denAlpha);

	float maxdensity = 0.021f;

	fdInter.setmaxDensity(maxdensity);

	fdInter.setSchedulingBounds(bounds);

	objRoot.addChild(fdInter);

}


	/**
	 * Runs the applet outside a browser in a 556 by 556 frame.
	 */
	public static void main(String[] args)
	{

	new MainFrame(new FogBlobTunnelM(), 556,556);

	}

}
