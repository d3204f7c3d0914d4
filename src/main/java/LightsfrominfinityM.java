/*
 * Builds a Java 3D scene in which a field of overlapping spheres is lit only by coloured
 * spotlights, some orbiting on rotation interpolators and some spinning in place, while a path
 * interpolator flies the camera around a closed loop. The constructor creates the canvas and the
 * SimpleUniverse and stores it in u. It then hands u to createScene, which builds the graph, calls
 * fixnavigation to add the camera path, and compiles. Keyboard navigation, WriteBehavior and the
 * path interpolator all act on the same view platform transform.
 */
import com.sun.j3d.utils.applet.MainFrame;
import com.sun.j3d.utils.behaviors.keyboard.KeyNavigatorBehavior;
import com.sun.j3d.utils.geometry.Sphere;
import com.sun.j3d.utils.universe.SimpleUniverse;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.GraphicsConfiguration;

import javax.media.j3d.Alpha;
import javax.media.j3d.Appearance;
import javax.media.j3d.Background;
import javax.media.j3d.BoundingSphere;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.Canvas3D;
import javax.media.j3d.Material;
import javax.media.j3d.PositionPathInterpolator;
import javax.media.j3d.RotationInterpolator;
import javax.media.j3d.SpotLight;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.media.j3d.View;
import javax.vecmath.Color3f;
import javax.vecmath.Point3d;
import javax.vecmath.Point3f;
import javax.vecmath.Vector3f;

public class LightsfrominfinityM extends Applet {

    /**
     * Assigned in the constructor before createScene runs; fixnavigation reads this field, not a
     * parameter.
     */
    SimpleUniverse u;


    /**
     * One Transform3D, transform, is reused for most groups: setTranslation replaces only the
     * translation, while rotX and rotY reset the whole matrix to a pure rotation, so each group's
     * matrix depends on the calls before it.
     */
    BranchGroup createScene(SimpleUniverse u) {

    	float spread = 1.0f;
    	float spread2 = 1.0f;
    	Vector3f v = new Vector3f();
	
	 BranchGroup scene = new BranchGroup();
	 Transform3D transform = new Transform3D();
	 
	 transform.setTranslation(new Vector3f(0.0f,0.0f,-6.0f));
	 TransformGroup TG0 = new TransformGroup(transform);
	 
	 transform.setTranslation(new Vector3f(-2.2f,0f,-16.0f));
	 TransformGroup TG1 = new TransformGroup(transform);
	 
	 // rotX drops the earlier translation; TG2 gets a -0.35 rad X tilt plus (10, 0, 10).
	 transform.rotX(-0.35f);
	 transform.setTranslation(new Vector3f(10.0f,0.0f,10.0f));
	 TransformGroup TG2 = new TransformGroup(transform);
	 TG0.addChild(TG2);
	 
	TransformGroup viewTransf =  
	        u.getViewingPlatform().getViewPlatformTransform();
	 
	 // Keeps the -0.35 rad tilt, so the camera starts tilted at (10, 1.5, 19); once the path
	 // interpolator from fixnavigation runs, its pure translation replaces this.
	 v.set(10.0f,1.5f,19.0f);
	 transform.setTranslation(v);

	// Initial viewplatform position
	   
 	   viewTransf.setTransform(transform);
	
	    // One material and appearance are shared by all 90 spheres, so a change to the material
	    // shows on every sphere.
	    Material objColor = new Material();
	    objColor.setCapability(Material.ALLOW_COMPONENT_WRITE);
	   	 
	         
	    Appearance materialAppear = new Appearance();
        materialAppear.setMaterial(objColor);
	      
	    

       int lightSpeed = 19000;    // light rotation period, the lower the value the quicker the animation

	   int speed = 900;     // speed for rotational speed for axis's ... increasing speed factor will decrease the speed
	   int rounds = 1;      // number of revolutions
	   int roundspeed = 18;
	 	  
	   Alpha slowAlpha = new Alpha();
	   // Loops forever, rising from 0 to 1 every 900 ms, so its interpolators make one turn per
	   // 0.9 s.
	   slowAlpha = new Alpha(-1, speed);

        // Used as scheduling, influencing and application bounds; its 10000 radius around the
        // origin covers the whole flight path.
        BoundingSphere BigBounds = new BoundingSphere(
                new Point3d(0.0, 0.0, 0.0),
                10000.0);    

	transform.setTranslation(new Vector3f(2.2f,0f,-26.0f));
	 TransformGroup T1 = new TransformGroup(transform);

	 transform.rotX(-0.70f);
	 TransformGroup T2 = new TransformGroup(transform);
        
	 scene.addChild(TG0);
	 TG0.addChild(TG1);
	 // rotY resets the matrix to a pure 135 degree Y turn, which stays in transform for the sphere
	 // grid, the orbiting lights and TGLights.
	 transform.rotY(Math.PI*3/4);  // rotate 135degrees
	 TransformGroup T3 = new TransformGroup(transform);
	 scene.addChild(T3);
	 
	// add reflecting objects
	 Transform3D yAxis = new Transform3D();
	 transform.setTranslation(new Vector3f(-2.2f,0f,-16.0f));

	    // 90 spheres: x from -42 to 54 and z from -70 to 38 in steps of 12, all at y = -31; with
	    // radius 28, neighbours overlap and merge into one lumpy surface.
	    for (int i=1; i<10; i++) {
		    for (int j=0; j<10; j++) {
			

			v.set(-54+12*i,-31f,-70+12*j);
			transform.setTranslation(v);
			 TransformGroup TGBB = new TransformGroup(transform);


	        Sphere BP = new Sphere(28.0f, Sphere.GENERATE_NORMALS, materialAppear);
	        
	        // second rotates the grid position about the world X axis by pi/4; second2 turns each
	        // sphere about its own centre.
	        TransformGroup second = new TransformGroup();
		TransformGroup second2 = new TransformGroup();

		 Transform3D Rott = new Transform3D();
		 Rott.rotX(Math.PI / 4);
		 second.setTransform(Rott);

		 Transform3D Rott2 = new Transform3D();
		 Rott2.rotX(Math.PI / 4);
		 second2.setTransform(Rott2);

		scene.addChild(second);  //sphere transgroup details
		second.addChild(TGBB);
		TGBB.addChild(second2);
		second2.addChild(BP);
			
			}
		}	 


    KeyNavigatorBehavior navigate = new KeyNavigatorBehavior(viewTransf);  // keyboard navigation
   
    navigate.setSchedulingBounds(BigBounds);
    scene.addChild(navigate);

    WriteBehavior PBehav = new WriteBehavior(this, viewTransf);
    PBehav.setSchedulingBounds(BigBounds);
    scene.addChild(PBehav);

    // Set up a black background
    Background background = new Background();
    background.setColor(0f, 0f, 0f);
    background.setApplicationBounds(BigBounds);
    scene.addChild(background);

	TransformGroup objtrans4;
	TransformGroup objSpinfast;
	TransformGroup SpinLights;
	TransformGroup SpinLights2;
	TransformGroup SpinLights3;
	TransformGroup SpinLights4;
	TransformGroup TGLights;
	     

	  // Green light: slowAlpha turns objSpinfast a full turn every 900 ms about Y, the identity
	  // yAxis making Y the axis, so the light rides around the origin on objtrans4's offset.
	  objSpinfast = new TransformGroup();
	  objSpinfast.setCapability( TransformGroup.ALLOW_TRANSFORM_WRITE );
	  RotationInterpolator rotatorf = new RotationInterpolator(slowAlpha, objSpinfast, yAxis,
	  0.0f, (float) (rounds * Math.PI * 2.0));
	  rotatorf.setSchedulingBounds(BigBounds);
	  objtrans4 = new TransformGroup();
	  // Still holds the 135 degree Y rotation; the offset (10, -20, -30) sets the orbit.
	  transform.setTranslation(new Vector3f(10.0f,-20.0f,-30.0f));
	  objtrans4.setTransform(transform);
	  objSpinfast.addChild(objtrans4);
	  objSpinfast.addChild(rotatorf);
	  scene.addChild(objSpinfast);

	 TransformGroup objtransf2;
	 TransformGroup objtransf3;

	    Alpha Alphaphase2 = new Alpha();
	    // Alpha(loopCount, triggerTime, phaseDelay, increasing, ramp, atOne): starts 4750 ms in
	    // and rises over 19000 ms. The three phased alphas start at 4750, 9500 and 14250 ms, so
	    // their lights trail one another by a quarter turn: at 9500 ms this one is 4750/19000 =
	    // 0.25 through its loop while the next is at 0.
	    Alphaphase2 = new Alpha( -1, lightSpeed/4, 0, lightSpeed, 0, 0);
	    TransformGroup objSpinfast2 = new TransformGroup();
	    objSpinfast2.setCapability( TransformGroup.ALLOW_TRANSFORM_WRITE );
	    RotationInterpolator rotatorf2 = new RotationInterpolator(Alphaphase2, objSpinfast2, yAxis,
	    0.0f, (float) (rounds * Math.PI * 2.0));
   	    rotatorf2.setSchedulingBounds(BigBounds);
	    objtransf2 = new TransformGroup();
	    // Reused unchanged by objtransf3 and objtransf4, so the three lights share one orbit and
	    // differ only in phase.
	    transform.setTranslation(new Vector3f(10.0f,10.0f,10.0f));
	    objtransf2.setTransform(transform);
	    objSpinfast2.addChild(objtransf2);
	    objSpinfast2.addChild(rotatorf2);
	    scene.addChild(objSpinfast2);

	    Alpha Alphaphase3 = new Alpha();
	    Alphaphase3 = new Alpha( -1, lightSpeed/2, 0, lightSpeed, 0, 0);
	    TransformGroup objSpinfast3 = new TransformGroup();
	    objSpinfast3.setCapability( TransformGroup.ALLOW_TRANSFORM_WRITE );
	    RotationInterpolator rotatorf3 = new RotationInterpolator(Alphaphase3, objSpinfast3, yAxis,
	    0.0f, (float) (rounds * Math.PI * 2.0));
   	    rotatorf3.setSchedulingBounds(BigBounds);
	    objtransf3 = new TransformGroup();
	    objtransf3.setTransform(transform);
	    objSpinfast3.addChild(objtransf3);
	    objSpinfast3.addChild(rotatorf3);
	    scene.addChild(objSpinfast3);

	    TransformGroup objtransf4;


	    Alpha Alphaphase4 = new Alpha();
	    Alphaphase4 = new Alpha( -1, 3*lightSpeed/4, 0, lightSpeed, 0, 0);
	    TransformGroup objSpinfast4 = new TransformGroup();
	    objSpinfast4.setCapability( TransformGroup.ALLOW_TRANSFORM_WRITE );
	    RotationInterpolator rotatorf4 = new RotationInterpolator(Alphaphase4, objSpinfast4, yAxis,
	    0.0f, (float) (rounds * Math.PI * 2.0));
   	    rotatorf4.setSchedulingBounds(BigBounds);
	    objtransf4 = new TransformGroup();
	    objtransf4.setTransform(transform);
	    objSpinfast4.addChild(objtransf4);
	    objSpinfast4.addChild(rotatorf4);
	    scene.addChild(objSpinfast4);


	
            // SpotLight(color, position, attenuation, direction, spreadAngle, concentration):
            // placed one unit above its group's origin, with constant attenuation and a pi/20 (9
            // degree) spread, aimed down and forward.
            SpotLight  sl; 
	    sl = new SpotLight(ColorConstants.green, new Point3f(0.0f, 1.0f, 0.0f),
	    new Point3f(1.0f, 0.0f, 0.0f), 
            new Vector3f(0.0f, -0.3f, -1f), (float) Math.PI/20.0f, spread);
            sl.setInfluencingBounds(BigBounds);
	    objtrans4.addChild(sl);

            SpotLight s2; 
	    s2 = new SpotLight(ColorConstants.yellow, new Point3f(0.0f, 1.0f, 0.0f),
	    new Point3f(1.0f, 0.0f, 0.0f), 
            new Vector3f(0.0f, -0.3f, -1f), (float) Math.PI/20.0f, spread);
            s2.setInfluencingBounds(BigBounds);
	    objtransf2.addChild(s2);

            SpotLight s3; 
	    s3 = new SpotLight(ColorConstants.red, new Point3f(0.0f, 1.0f, 0.0f),
	    new Point3f(1.0f, 0.0f, 0.0f), 
            new Vector3f(0.0f, -0.3f, -1f), (float) Math.PI/20.0f, spread);
            s3.setInfluencingBounds(BigBounds);
	    objtransf3.addChild(s3);

            SpotLight s4; 
	    s4 = new SpotLight(ColorConstants.blue, new Point3f(0.0f, 1.0f, 0.0f),
	    new Point3f(1.0f, 0.0f, 0.0f), 
            new Vector3f(0.0f, -0.3f, -1f), (float) Math.PI/20.0f, spread);
            s4.setInfluencingBounds(BigBounds);
	    objtransf4.addChild(s4);
	    
	    // Still carries the 135 degree Y rotation. The four spin groups below have no offset, so
	    // their lights turn in place at this point instead of orbiting.
	    transform.setTranslation(new Vector3f(-17.2f,7.0f,-16.0f));
	    TGLights = new TransformGroup(transform);
	    scene.addChild(TGLights);

	    SpinLights = new TransformGroup();
	    SpinLights.setCapability( TransformGroup.ALLOW_TRANSFORM_WRITE );
	    // Takes the alphas of the orbiting lights in reverse order (phase 4, 3, 2, then
	    // slowAlpha), turning in step with the interpolator that shares each.
	    RotationInterpolator rotatorfL = new RotationInterpolator(Alphaphase4, SpinLights, yAxis,
	    0.0f, (float) (rounds * Math.PI * 2.0));
	    rotatorfL.setSchedulingBounds(BigBounds);
	    SpinLights.addChild(rotatorfL);
	    TGLights.addChild(SpinLights);

	    SpinLights2 = new TransformGroup();
	    SpinLights2.setCapability( TransformGroup.ALLOW_TRANSFORM_WRITE );
	    RotationInterpolator rotatorfL2 = new RotationInterpolator(Alphaphase3, SpinLights2, yAxis,
	    0.0f, (float) (rounds * Math.PI * 2.0));
	    rotatorfL2.setSchedulingBounds(BigBounds);
	    SpinLights2.addChild(rotatorfL2);
	    TGLights.addChild(SpinLights2);
	    
	    SpinLights3 = new TransformGroup();
	    SpinLights3.setCapability( TransformGroup.ALLOW_TRANSFORM_WRITE );
	    RotationInterpolator rotatorfL3 = new RotationInterpolator(Alphaphase2, SpinLights3, yAxis,
	    0.0f, (float) (rounds * Math.PI * 2.0));
	    rotatorfL3.setSchedulingBounds(BigBounds);
	    SpinLights3.addChild(rotatorfL3);
	    TGLights.addChild(SpinLights3);
	    
	    SpinLights4 = new TransformGroup();
	    SpinLights4.setCapability( TransformGroup.ALLOW_TRANSFORM_WRITE );
	    RotationInterpolator rotatorfL4 = new RotationInterpolator(slowAlpha, SpinLights4, yAxis,
	    0.0f, (float) (rounds * Math.PI * 2.0));
	    rotatorfL4.setSchedulingBounds(BigBounds);
	    SpinLights4.addChild(rotatorfL4);
	    TGLights.addChild(SpinLights4);
	    
	    SpotLight  sNl; 
	    // Wide lights: a pi/2 spread and a direction 45 degrees below the horizontal, so each beam
	    // sweeps a full circle as its group spins.
	    sNl = new SpotLight(ColorConstants.magenta, new Point3f(0.0f, 1.0f, 0.0f),
	    new Point3f(1.0f, 0.0f, 0.0f), 
            new Vector3f(0.0f, -0.5f, -0.5f), (float) Math.PI/2.0f, spread2);
            sNl.setInfluencingBounds(BigBounds);
	    SpinLights.addChild(sNl);

            SpotLight s2N; 
	    s2N = new SpotLight(ColorConstants.cyan, new Point3f(0.0f, 1.0f, 0.0f),
	    new Point3f(1.0f, 0.0f, 0.0f), 
            new Vector3f(0.0f, -0.5f, -0.5f), (float) Math.PI/2.0f, spread2);
            s2N.setInfluencingBounds(BigBounds);
	    SpinLights2.addChild(s2N);
	    
	    Color3f color4 = new Color3f(0.7f,1.0f,0.3f);
	    SpotLight s3N; 
	    s3N = new SpotLight(color4, new Point3f(0.0f, 1.0f, 0.0f),
	    new Point3f(1.0f, 0.0f, 0.0f), 
            new Vector3f(0.0f, -0.5f, -0.5f), (float) Math.PI/2.0f, spread2);
            s3N.setInfluencingBounds(BigBounds);
	    SpinLights3.addChild(s3N);
	    
	    SpotLight s4N; 
	    s4N = new SpotLight(ColorConstants.white, new Point3f(0.0f, 1.0f, 0.0f),
	    new Point3f(1.0f, 0.0f, 0.0f), 
            new Vector3f(0.0f, -0.5f, -0.5f), (float) Math.PI/2.0f, spread2);
            s4N.setInfluencingBounds(BigBounds);
	    SpinLights4.addChild(s4N);
	    
	   	View view = u.getViewer().getView();
	        view.setBackClipDistance(140); //clip objects over 140 units away

		// Must come before compile, since a compiled group takes no new children unless
		// capabilities allow it.
		fixnavigation(scene);	    

        // Let Java 3D perform optimizations on this scene graph.
        scene.compile();

        return scene;
    }
    


    /**
     * Adds a looping path interpolator that moves the view platform through 23 points every 71.6
     * s, taking the view transform from the field u.
     */
    public void fixnavigation(BranchGroup scene){
	
		TransformGroup viewTransf =  
		u.getViewingPlatform().getViewPlatformTransform();

		int incr = 2;
		// Later indices are written as n + incr and meet the fixed indices 0 to 3 only when incr
		// is 2; incr = 3 would leave points[4] empty, and incr = 1 would write points[3] twice.
		int totalN = 21 + incr;
		float zmov = 55.0f;
		float xposs = 0.0f;
		float zposs = 528.0f;
		float zincr = 30.0f;
		float yincr = -30.0f;
		float fincr = 2.0f;
	
		// y = yincr + offset and z = fincr * offset + zincr; points[0] is (0, 1.5, 49) and
		// points[1] is (0, 6.7, 94). Indices 6, 8 and 22 repeat the start, the last closing the
		// loop.
		Point3f[] points = new Point3f[totalN];

		//first sequence
		points[0] = new Point3f(xposs,yincr+31.5f,19.0f+zincr);
		points[1] = new Point3f(xposs,yincr+36.7f,fincr*32.0f+zincr);
		points[2] = new Point3f(xposs,yincr+31.7f,fincr*47.0f+zincr);
		points[3] = new Point3f(xposs,yincr+40f,fincr*70.0f+zincr);
		//second sequence
		points[2+incr] = new Point3f(xposs,yincr+29.0f,fincr*83.0f+zincr);
		points[3+incr] = new Point3f(xposs,yincr+37.0f,fincr*102.8f+zincr);  
		//third sequence 
		points[4+incr] = new Point3f(xposs,yincr+31.5f,19.0f+zincr);
		points[5+incr] = new Point3f(xposs,yincr+37.0f,fincr*94.8f+zincr);
			points[6+incr] = new Point3f(xposs,yincr+31.5f,19.0f+zincr);
		points[7+incr] = new Point3f(xposs,yincr+42.0f,fincr*90.8f+zincr);
		
		//fourth sequence
		points[8+incr] = new Point3f(xposs,yincr+35.0f,fincr*70.0f+zincr);               
		points[9+incr] = new Point3f(xposs,yincr+26.7f ,fincr*47.0f+zincr);
		points[10+incr] = new Point3f(xposs,yincr+41.7f, fincr*32.0f+zincr);
		points[11+incr] = new Point3f(xposs,yincr+36.7f ,fincr*47.0f+zincr);
		
		//fifth sequence
		points[12+incr] = new Point3f(xposs,yincr+45.0f ,fincr*70.0f+zincr);             
		points[13+incr] = new Point3f(xposs,yincr+52.0f ,fincr*90.8f+zincr);
		points[14+incr] = new Point3f(xposs,yincr+32.7f ,fincr*32.0f+zincr);
		points[15+incr] = new Point3f(xposs,yincr+37.0f+25.0f ,fincr*90.8f+zincr);
		
		//sixth sequence
		points[16+incr] = new Point3f(xposs+10f,yincr+61.7f ,fincr*32.0f+zincr);     

		points[17+incr] = new Point3f(xposs+10f,yincr+31.7f ,fincr*32.0f+zincr);      
		points[18+incr] = new Point3f(xposs,yincr+61.7f ,fincr*32.0f+zincr);      
		points[19+incr] = new Point3f(xposs-10f,yincr+46.7f ,fincr*32.0f+zincr);  

		//back to the start point
		points[20+incr] = new Point3f(xposs,yincr+31.5f,19.0f+zincr);
		
		float knots []  = new float [totalN];
	
		// Knots must rise from 0 to 1, one per point; inner ones are 0.04347 * i, about i/23, so
		// knot 21 is 0.91287 and the last segment takes about twice as long as the others.
		for (int i=0; i<totalN;i++){
			if (i==totalN-1)  knots[i] = 1.0f;
			else if (i==0) knots[i] = 0.0f;  
			else knots[i] = 0.04347f*i;
		}
	
		int speed = 71600;	
		Alpha slowAlpha = new Alpha(-1, speed);
			 
		TransformGroup TGL = new TransformGroup();
		TGL.setCapability( TransformGroup.ALLOW_TRANSFORM_WRITE );
		Transform3D realY = new Transform3D();
		
        	BoundingSphere BigBounds = new BoundingSphere(
		         new Point3d(0.0, 0.0, 0.0),
		         10000.0);    

		// realY is the identity, so the points serve directly as view platform positions.
		PositionPathInterpolator ROTview = new PositionPathInterpolator(slowAlpha, viewTransf,
		realY, knots, points);

		ROTview.setSchedulingBounds(BigBounds);

		scene.addChild(TGL);
		scene.addChild(ROTview);
	


    }	  



    /**
     * u must be set before createScene, and the branch is attached only after createScene has
     * compiled it.
     */
    public LightsfrominfinityM() {

        this.setLayout(new BorderLayout());
        GraphicsConfiguration graphicsconfiguration = SimpleUniverse.getPreferredConfiguration();
        Canvas3D c = new Canvas3D(graphicsconfiguration);
        add("Center", c);

        c.setStereoEnable(false);

        u = new SimpleUniverse(c);
        // At most one frame per 30 ms, about 33 a second.
        u.getViewer().getView().setMinimumFrameCycleTime(30);

        u.addBranchGraph(createScene(u));
    }

    public static void main(String[] argv) {
        // Wraps the applet in a 612 by 412 window for desktop use.
        new MainFrame(new LightsfrominfinityM(), 612, 412);
    }
}
