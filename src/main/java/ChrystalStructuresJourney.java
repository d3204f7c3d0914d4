/*
 * Builds and animates a Java 3D scene: two arcs of ten generated shapes, a textured background
 * sphere, a black line grid over a box ground, fog whose color and density cycle, and a camera
 * that flies a looping path around every shape. createSceneGraph drives the build: it sets texture
 * names and appearances first, then places the shapes while recording each position in xs and zs,
 * then calls heavyStuff, fixnavigation and addFog before compiling the root. fixnavigation reads
 * xs and zs, so it must run after both ring loops. The inherited shape slot is shared: each new
 * shape is assigned to it, styled by handleApperance, then attached.
 */
import com.sun.j3d.utils.applet.MainFrame;
import com.sun.j3d.utils.geometry.Box;
import com.sun.j3d.utils.geometry.Sphere;
import com.sun.j3d.utils.image.TextureLoader;
import com.sun.j3d.utils.universe.SimpleUniverse;

import java.net.MalformedURLException;
import java.net.URL;

import javax.media.j3d.Alpha;
import javax.media.j3d.Appearance;
import javax.media.j3d.Background;
import javax.media.j3d.BoundingSphere;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.ExponentialFog;
import javax.media.j3d.LineArray;
import javax.media.j3d.Material;
import javax.media.j3d.PolygonAttributes;
import javax.media.j3d.RotPosPathInterpolator;
import javax.media.j3d.Shape3D;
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

/**
 * Scene subclass of NewWorld2; inherited fields such as shape, AT, ATT, type and BigBounds are
 * filled in by the methods below before they are used.
 */
public class ChrystalStructuresJourney extends NewWorld2 {

    String TextureName, TextureName2, TextureName3, TextureName4, TextureName5;
    Appearance AT2, AT3;
    /**
     * Radius of the circle the camera flies around each shape; fixnavigation sets it to 22.
     */
    float radieride;
    /**
     * Shapes per ring; each ring loop runs this many times, so the two rings fill the 20 entries
     * of xs and zs.
     */
    int totalN;
    /**
     * Fraction of a full turn between neighbouring shapes: 0.02631·2π is about 0.165 rad (9.5°),
     * so ten shapes span about 85°, not a full circle.
     */
    float timesConst;
    /**
     * Count of path stops read by fixnavigation, which sets it to 20; it must not exceed the
     * length of xs and zs.
     */
    int numberOfShapes;
    /**
     * Ground positions of the placed shapes, inner ring at indices 0-9 and outer ring at 10-19, in
     * the order the camera visits them.
     */
    double xs[], zs[];
    String NSappletURL;

    /**
     * Sets the inherited type that every shape's create call receives.
     */
    protected void setType(){
	type=1;
    }

    /**
     * Picks the three texture file names that createAppearance appends to the texture host, so it
     * must run first; a malformed background URL ends the program.
     */
    public void setTexture(){
        webb=true;
        TextureName="1.jpg";
	TextureName2="Gold_Plated.jpg";
	TextureName3="blue007.jpg";        	
        try {
	    bgur2=new URL("http://textures.example/melting_glass.jpg");
        } catch (MalformedURLException ex) {
	    System.out.println(ex.getMessage());
	    System.exit(1);
        }
    }

    	/**
    	 * Draws a flat black grid at height 0.2, just above the ground box's top face at y = 0.
    	 * Each pass writes four vertices, so length must be a multiple of 4: 1440 gives 360 passes
    	 * and 720 lines. Pass n adds a line along X at z = -550+15n from x = -300 to 600, and a
    	 * line along Z at x = -300+15n from z = -550 to 450; for n = 1 these sit at z = -535 and x
    	 * = -285.
    	 */
    	Shape3D createLand() {
	        int length=1440;	
    		//The rectangular Geometry
	    	LineArray  LA = new LineArray( length,LineArray.COLOR_3 | LineArray.COORDINATES);
		float l=-300.0f;
		float k=-550.0f;
		float h=0.2f;

		for(int c=0;c<length;c+=4) {
		  LA.setCoordinate(c+0, new Point3f( -300.0f,h,k));
		  LA.setCoordinate(c+1, new Point3f(  600.0f,h,k ));
		  LA.setCoordinate(c+2, new Point3f( l,h,-550.0f ));
		  LA.setCoordinate(c+3, new Point3f( l,h,450.0f ));
		l+=15.0f;
		k+=15.0f;
		}

		//Set the color of the Floor
		Color3f c2=new Color3f(0.0f,0.0f,0.0f);
		// Every vertex needs a color because the array was created with COLOR_3.
		for(int i=0;i<length;i++) {
	    	LA.setColor(i, c2);
		}

		//Set the Shape of the Floor
		return new Shape3D(LA);
	}


    /**
     * Styles the shared shape field by j modulo 5: 0 and 3 get AT, 1 and 4 get AT2, 2 gets AT3;
     * for j = 7, 7 % 5 = 2 gives AT3. It must be called after the slot's shape is assigned.
     */
    public void handleApperance(int j) {
	if(j%5==0) shape.setAppearance(AT);
	else if(j%5==1) shape.setAppearance(AT2);
	else if(j%5==2) shape.setAppearance(AT3);
	else if(j%5==3) shape.setAppearance(AT);
	else if(j%5==4) shape.setAppearance(AT2);
    }

 /**
  * Builds three web-textured appearances from the names set by setTexture, plus the untextured
  * material appearance ATT used by the ground box.
  */
 public void createAppearance() {

        webb=true;

        AT = new Appearance();
	AT2 = new Appearance();
	AT3 = new Appearance();

        //add texture to pillars and such
	TextureLibrary.createWebTexture1(AT,"http://textures.example/"+TextureName,1,this);
	TextureLibrary.createWebTexture1(AT2,"http://textures.example/"+TextureName2,1,this);
	TextureLibrary.createWebTexture1(AT3,"http://textures.example/"+TextureName3,1,this);

        ATT = new Appearance();
        // Ambient, emissive, diffuse and specular colors are the same dark blue-grey, with
        // shininess 0.5.
        Material mat = new Material(new Color3f(0.2f,0.2f,0.3f), new Color3f(0.2f,0.2f,0.3f),
								    new Color3f(0.2f,0.2f,0.3f), new Color3f(0.2f,0.2f,0.3f), 0.5f);
	ATT.setMaterial(mat);
	// One PolygonAttributes with culling off is shared by the three textured appearances so both
	// faces of each shape are drawn; ATT keeps default culling.
	PolygonAttributes p = new PolygonAttributes();
	p.setCullFace(PolygonAttributes.CULL_NONE);
        AT.setPolygonAttributes(p);
        AT2.setPolygonAttributes(p);
        AT3.setPolygonAttributes(p);
    }

	public BranchGroup createSceneGraph(SimpleUniverse simpleU) {
	    //create base environment
	    NSappletURL=TextureLibrary.getBaseURL(this);
	    timesConst=0.02631f; //setup rotation for the groundring
	    totalN=10;
	    int speed=500000;
	    int length=36,height=6, radie=4, vertices=1200, selector=0, SS=800, numberOfShapes=7,morphtype=0,ynax=2400,xmax=60,shapeType=7;	    	    
	    Color3f c1=new Color3f(),c2=new Color3f();
	    
	    float adjust=6.0f;
	    float alladjust=0.63f;
	    
	    int radieMin=9;	    
	    int rotationSpeed1=25000;
	    
	    // Loops forever, rising from 0 to 1 over 25 s and restarting; this single alpha is passed
	    // to addRotator for every shape.
	    Alpha treeAlpha = new Alpha(-1, Alpha.INCREASING_ENABLE, 0, 0,
								    rotationSpeed1, 0, 0,
								    0, 0, 0); 	    	    
	    
            BigBounds = new BoundingSphere(new Point3d(0.0, 0.0, 0.0), 10000.0);
	    // Texture names must be set before createAppearance reads them.
	    setTexture();
	    createAppearance();

            // Create a new Branch Group
            BranchGroup objRoot = new BranchGroup();

            Transform3D yAxis = new Transform3D(); //custom starting view

	    //setup the ViewingPlatform
	    TransformGroup viewTransf=simpleU.getViewingPlatform().getViewPlatformTransform();
	    yAxis.set(new Vector3f(-130.0f,7.0f,186.0f));
	    	    
            //rotate the whole scene
	    Transform3D Rottt = new Transform3D();	
	    // Half a turn about X, passed to addRotator for every shape.
	    Rottt.rotX(Math.PI);
						
            Alpha blueAlpha = new Alpha(-1, 60000);

            BoundingSphere bounds = new BoundingSphere(new Point3d(0.0, 0.0, 0.0), 10000.0);

            Vector3f translate=new Vector3f();
            Transform3D enkelflytt = new Transform3D();

	    TransformGroup oldTransformGroup=new TransformGroup();

		    // Inner shapes sit 289 from the origin, outer ones 259.
		    float radieinner=289.0f,radieouter=259.0f;
		    Point3f points[]=new Point3f[totalN];

		    // This local shadows the field; fixnavigation sets the field to the same 20 on its
		    // own.
		    numberOfShapes=totalN*2; //both rings

		    xs=new double[numberOfShapes]; // save for later use
		    zs=new double[numberOfShapes];

		    float Realadjust=0.7f;// shape size (1= full size)

		    boolean rotate=false;

		    double y=1.6;
		    double x,z;
		    //create an inner ring
		    //setup the colors for the patches:
		    c1=ColorConstants.magenta;
		    c2=ColorConstants.cyan;
		    
		    int turnMin=20;
		    morphtype=28; 
		    ynax=1200;//turn quality
		    xmax=90;//turn quality
		    adjust=4.3f;		    
		    float radieRound=1.3f;
		    int xmaxdiff=60;
		    alladjust=0.77f; // shape size
		   		    		    
		    int theShape=5;
		    int othershape=6;
		    float adjustDiff=6.0f;
		    float radieDiff=0.9f;	    		    
		    	    
		    int count=0;
		    for(int j=0;j<totalN;j++) {
			// For j = 1, angle is about 0.165 rad, so z = 289·cos ≈ 285.1 and x = 289·sin ≈ 47.5.
			double angle=j*timesConst*2.0f*Math.PI;
			if(j==0) {
			    // The random radius runs from 9·0.3 = 2.7 up to just under 2.7+9·0.7 = 9, so
			    // smooth shapes differ on each run.
			    shape= new RoubdShapeSmooth(ynax,xmax,radieRound,Realadjust,radieMin*0.3+radieMin*0.7*Math.random(),adjust,turnMin);
			    ((RoubdShapeSmooth)shape).create(c1,c2,type,morphtype);				    
			}
			if(j==1) {
			    shape= new RoubdShapeSmooth(ynax,xmax,radieRound,Realadjust,radieMin*0.3+radieMin*0.7*Math.random(),adjust,turnMin);
			    ((RoubdShapeSmooth)shape).create(c1,c2,type,morphtype);
			}
			if(j==2) {
			    shape= new DiffShape(ynax,xmaxdiff,radieDiff,alladjust,radieMin*0.5,adjustDiff);//nice object
			    ((DiffShape)shape).setManualMod(7);
			    ((DiffShape)shape).create(c1,c2,type,shapeType);
			}
			if(j==3) {
			    shape= new RoubdShapeSmooth(ynax,xmax,radieRound,Realadjust,radieMin*0.3+radieMin*0.7*Math.random(),adjust,turnMin);
			    ((RoubdShapeSmooth)shape).create(c1,c2,type,morphtype);
			}
			if(j==4) {
			    shape= new RoubdShapeSmooth(ynax,xmax,radieRound,Realadjust,radieMin*0.3+radieMin*0.7*Math.random(),adjust,turnMin);
			    ((RoubdShapeSmooth)shape).create(c1,c2,type,morphtype);
			}
			if(j==5) {
			    shape= new DiffShape(ynax,xmaxdiff,radieDiff,alladjust,radieMin*0.5,adjustDiff);//nice object
			    ((DiffShape)shape).setManualMod(10);
			    ((DiffShape)shape).create(c1,c2,type,shapeType);
			}
			if(j==6) {
			    shape= new RoubdShapeSmooth(ynax,xmax,radieRound,Realadjust,radieMin*0.3+radieMin*0.7*Math.random(),adjust,turnMin);
			    ((RoubdShapeSmooth)shape).create(c1,c2,type,morphtype);
			}
			if(j==7) {
			    shape= new RoubdShapeSmooth(ynax,xmax,radieRound,Realadjust,radieMin*0.3+radieMin*0.7*Math.random(),adjust,turnMin);
			    ((RoubdShapeSmooth)shape).create(c1,c2,type,morphtype);
			}
			if(j==8) {
			    shape= new DiffShape(ynax,xmaxdiff,radieDiff,alladjust,radieMin*0.5,adjustDiff);
			    ((DiffShape)shape).create(c1,c2,type,0);
			}
			if(j==9) {
			    shape= new RoubdShapeSmooth(ynax,xmax,radieRound,Realadjust,radieMin*0.3+radieMin*0.7*Math.random(),adjust,turnMin);
			    ((RoubdShapeSmooth)shape).create(c1,c2,type,morphtype);
			}			    
			// Must follow the shape assignment above, since it styles whatever the shared field
			// holds.
			handleApperance(j);		    
			z=radieinner*Math.cos(angle);
			x=radieinner*Math.sin(angle);
			// Recorded for the camera path; count runs 0-9 here and continues 10-19 in the outer
			// loop.
			zs[count]=z;	    
			xs[count]=x;
			count++;
			points[j]=new Point3f((float)x,(float)y,(float)z);

			// The three DiffShape slots (2, 5, 8) are raised 15.7 above y, the others 21.5.
			if(j==2 || j==5 || j==8) translate.set((float)x,(float)(y+15.7),(float)z);
			else translate.set((float)x,(float)(y+21.5),(float)z);
		
			TransformGroup objtransB = new TransformGroup();
			// enkelflytt is reused for every shape; setTransform takes its current value, so
			// overwriting it on the next pass does not move earlier shapes.
			enkelflytt.setTranslation(translate);
			objtransB.setTransform(enkelflytt);
			TransformGroup second=new TransformGroup();
			Transform3D Rott = new Transform3D();
			// rotate is false, so inner shapes get a quarter turn of +π/2 about X, while the outer
			// ring uses -π/2.
			if(rotate) Rott.rotX(-1*Math.PI/2.0f);	    	    
			else Rott.rotX(Math.PI/2.0f);	    	    

			second.setTransform(Rott);	    
			// The chain is objtransB (position), then the group addRotator returns, then second
			// (quarter turn), then the shape; only objtransB is added to the root.
			TransformGroup rot=addRotator(objtransB,treeAlpha,Rottt);
			rot.addChild(second);
			second.addChild(shape);
			objRoot.addChild(objtransB);//now inside of rotator, morphing layer AND transformation
		    }

		    //create an outer ring		    
		    for(int j=0;j<totalN;j++) {
			double angle=j*timesConst*2.0f*Math.PI;
			// Same angles as the inner ring on radius 259, placed at height y with no lift.
			z=radieouter*Math.cos(angle);
			x=radieouter*Math.sin(angle);
			zs[count]=z;	    
			xs[count]=x;
			count++;
			if(j==0) {
			    shape= new StripShape(400,40,0.7f,1.0f);//nice object
			    ((StripShape)shape).create(c1,c2,type,14);			    
			}
			if(j==1) {
			    shape= new DiffShape(ynax,xmaxdiff,radieDiff,alladjust,radieMin*0.5,adjustDiff);
			    ((DiffShape)shape).setManualMod(6);
			    ((DiffShape)shape).create(c1,c2,type,shapeType);
			}
			if(j==2) {
			    shape= new RoubdShapeSmooth(ynax,xmax,radieRound,Realadjust,radieMin*0.3+radieMin*0.7*Math.random(),adjust,turnMin);
			    ((RoubdShapeSmooth)shape).create(c1,c2,type,morphtype);			    			    
			}
			if(j==3) {
			    shape= new DiffShape(ynax,xmaxdiff,0.7f,alladjust,radieMin*0.5,adjustDiff);//nice object
			    ((DiffShape)shape).setManualMod(8);
			    ((DiffShape)shape).create(c1,c2,type,shapeType);			    
			}			    
			if(j==4) {
			    shape= new DiffShape(ynax,xmaxdiff,radieDiff,alladjust,radieMin*0.5,adjustDiff);//nice object
			    ((DiffShape)shape).setManualMod(9);
			    ((DiffShape)shape).create(c1,c2,type,shapeType);			    
			}			    
			if(j==5) {
			    shape= new RoubdShapeSmooth(ynax,xmax,radieRound,Realadjust,radieMin*0.3+radieMin*0.7*Math.random(),adjust,turnMin);
			    ((RoubdShapeSmooth)shape).create(c1,c2,type,morphtype);			    			    
			}
			if(j==6) {
			    shape= new StripShape(400,40,0.7f,1.0f);//nice object
			    ((StripShape)shape).create(c1,c2,type,14);			    
			}
			if(j==7) {
			    shape= new DiffShape(ynax,xmaxdiff,0.7f,alladjust,radieMin*0.5,adjustDiff);//nice object
			    ((DiffShape)shape).setManualMod(12);
			    ((DiffShape)shape).create(c1,c2,type,shapeType);			    
			}			    
			if(j==8) {
			    shape= new RoubdShapeSmooth(ynax,xmax,radieRound,Realadjust,radieMin*0.3+radieMin*0.7*Math.random(),adjust,turnMin);
			    ((RoubdShapeSmooth)shape).create(c1,c2,type,morphtype);			    			    
			}
			if(j==9) {
			    // The last outer slot uses 0.8 of alladjust, 0.77·0.8 = 0.616.
			    shape= new DiffShape(ynax,xmaxdiff,radieDiff,(float)(alladjust*0.8),radieMin*0.5,adjustDiff);
			    ((DiffShape)shape).create(c1,c2,type,1);
			}			    								    			    
			points[j]=new Point3f((float)x,(float)y,(float)z);
			translate.set((float)x,(float)y,(float)z);
			
			TransformGroup objtransB = new TransformGroup();
			enkelflytt.setTranslation(translate);
			objtransB.setTransform(enkelflytt);
			handleApperance(j);		    
			TransformGroup second=new TransformGroup();
			Transform3D Rott = new Transform3D();	    	    
			Rott.rotX(-1*Math.PI/2.0f);	    
			second.setTransform(Rott);				    
			TransformGroup rot=addRotator(objtransB,treeAlpha,Rottt);
			rot.addChild(second);
			second.addChild(shape);
			objRoot.addChild(objtransB);//now inside of rotator, morphing layer AND transformation
		    }
		    
		    //create the ground
		    Transform3D t3d = new Transform3D();  // Create Translation
		    // Box dimensions are half-extents, so the ground is 2320 wide and 2 thick; centred at
		    // y = -1, its top face lies at y = 0.
		    t3d.setTranslation(new Vector3f(-270.0f,-1.0f,-270.0f));
		    TransformGroup TGBB= new TransformGroup(t3d);
		    Box BP=new Box(1160.0f,1.0f,1160.0f,ATT);		    
		    TGBB.addChild(BP);
		    objRoot.addChild(TGBB);
		    
		    //signBehaviour
		    SignBehaviour PBehav=new SignBehaviour(this);
		    // Scheduled over the 10000-radius bounds so it stays active anywhere in the scene.
		    PBehav.setSchedulingBounds(BigBounds);			    
		    objRoot.addChild(PBehav);


		heavyStuff(objRoot,simpleU);	 

		//enviromental

		fixnavigation(objRoot,viewTransf);
		// The fog group is shifted 25 along Z, and the fog cycle uses fogSpeed 4000 ms.
		Transform3D tranz=new Transform3D();
		translate.set(0.0f,0.0f,25.0f);
		tranz.setTranslation(translate);
		addFog(tranz,objRoot,BigBounds,4*1000);
				
		// Compiling after addFog matters: the fog capabilities set there must be in place before
		// the graph is compiled or live.
		objRoot.compile();

		return objRoot;

	}	

    /**
     * Adds a textured background sphere and the line-grid floor to the root, and sets the view's
     * back clip distance to 125, so geometry farther than that from the eye is not drawn.
     */
    public void heavyStuff(BranchGroup objRoot,SimpleUniverse simpleU) {
      View view=simpleU.getViewer().getView();
      view.setBackClipDistance(125.0);

	    URL bgImage=null;
	    try {
	        bgImage=new URL("http://textures.example/ss042.jpg");
	    } catch (MalformedURLException ex) {
	        System.out.println(ex.getMessage());
	        System.exit(1);
	    }

	    BranchGroup backGeoBranch = new BranchGroup();
	    // Inward normals let the textured sphere be seen from inside; Background geometry is drawn
	    // at infinite distance around the viewer, so its unit radius does not matter.
	    Sphere sphereObj = new Sphere(1.0f, Sphere.GENERATE_NORMALS|Sphere.GENERATE_TEXTURE_COORDS|Sphere.GENERATE_NORMALS_INWARD, 45);
	    Appearance backgroundApp = sphereObj.getAppearance();
	    backGeoBranch.addChild(sphereObj);
	    Background background = new Background();
	    background.setApplicationBounds(BigBounds);
	    background.setGeometry(backGeoBranch);
	    objRoot.addChild(background);

	    // The loaded image becomes the sphere's texture through the appearance fetched above.
	    TextureLoader tex = new TextureLoader(bgImage, new String("RGB"),this);
	    if (tex!=null) {
	      backgroundApp.setTexture(tex.getTexture());
	    }
	  //create the ground then
	    Shape3D floor=createLand();
	    floor.setAppearance(AT2);
	    objRoot.addChild(floor);

    }

	/**
	 * Builds a looping camera path of 20·2400 = 48000 key points: for each recorded shape, 2000
	 * points spiral once around it at radius 22 while rising, then 400 points move straight to the
	 * start of the next shape's spiral, the last shape leading back to shape 0. A
	 * RotPosPathInterpolator then drives the view platform transform along this path.
	 */
	public void fixnavigation(BranchGroup scene,TransformGroup viewTransf) {
		//camera path circling every shape of both rings

		double y=9.7;
		
		double zExtra=0,xExtra=0,z,x;
		radieride=22.0f;//just for the radies.
		
		int pointsForEach=2000;
		int pointsBetween=400;		
		int pointsTotal=pointsForEach+pointsBetween;		
		float pointsInv=1.0f/(float)pointsForEach;
		
		// Must match the 20 entries in xs and zs; a larger value would read past them.
		numberOfShapes=20;
		
		int numberOfPoints=numberOfShapes*pointsTotal;
		// About 1/48000, so knots step evenly from 0 to just under 1; changing the point counts
		// means changing this too, since knots must rise and stay within 1.
		float timesConst2=2.08333e-05f;	    

		Point3f points[]=new Point3f[numberOfPoints];
		float knots[]=new float[numberOfPoints];
		Quat4f quats[]=new Quat4f[numberOfPoints];
		Matrix3f matris[]=new Matrix3f[numberOfPoints];	
		AxisAngle4f angles[]=new AxisAngle4f[numberOfPoints];
		int count=0;
			    		    
		float ys[]=new float[pointsForEach];//build once, use for all
		
		for(int k=0;k<pointsForEach;k++) {	    	    
		    // Height climbs 0.01 per point, from 2.5 at k = 0 to 22.49 at k = 1999.
		    ys[k]=(float)(2.5+k*20*pointsInv);//20 is max level height
		}

		 for(int j=0;j<numberOfShapes;j++) {

		     
		     
		for(int k=0;k<pointsTotal;k++) {//2400
		    float betweenx1=0,betweeny1=0,betweenz1=0,betweenx2=0,betweeny2=0,betweenz2=0;
		
		    double angle;
		    
		    if(k<pointsForEach) {
		        // One full turn per shape: k = 500 gives angle π/2, putting the camera 22 along X
		        // from the shape.
		        angle=k*pointsInv*2.0f*Math.PI;
        		z=radieride*Math.cos(angle);
    	    	    	x=radieride*Math.sin(angle);
			// The values kept after k = 1999 become the start point of the transfer that follows.
			zExtra=z;xExtra=x;
		    	points[count]=new Point3f((float)xs[j]+(float)xExtra,ys[k],(float)zs[j]+(float)zExtra);
		    }
		    else {//betweeen mode
		    
		    betweenx1=(float)(xs[j]+xExtra);
		    betweeny1=(float)ys[pointsForEach-1];
		    betweenz1=(float)zs[j]+(float)zExtra;
		    //now from next one:
		    angle=0*pointsInv*2.0f*Math.PI;
		    double zExtra2=radieride*Math.cos(angle);
		    double xExtra2=radieride*Math.sin(angle);
		    // The last shape links back to shape 0, closing the loop.
		    if(j<numberOfShapes-1) betweenx2=(float)xs[j+1]+(float)xExtra2;
		    else betweenx2=(float)xs[0]+(float)xExtra2;
		    betweeny2=(float)ys[0];
		    
		    if(j<numberOfShapes-1) betweenz2=(float)zs[j+1]+(float)zExtra2;	    
		    else betweenz2=(float)zs[0]+(float)zExtra2;
		    
		    //now build..
		    int betweenCount=k-pointsForEach;
		    int betweenTotal=pointsTotal-pointsForEach;		    	
		    
		    // Linear blend over 400 steps: at betweenCount 0 the point is the spiral end exactly,
		    // at 100 it is 0.75 start plus 0.25 end, and at 399 it is one step short of the next
		    // spiral start.
		    double xm=(betweenTotal-betweenCount)*betweenx1/betweenTotal+(betweenCount)*betweenx2/betweenTotal;
		    double ym=(betweenTotal-betweenCount)*betweeny1/betweenTotal+(betweenCount)*betweeny2/betweenTotal;
		    double zm=(betweenTotal-betweenCount)*betweenz1/betweenTotal+(betweenCount)*betweenz2/betweenTotal;
		    
    		    z=zm;
    		    x=xm;
		    points[count]=new Point3f((float)x,(float)ym,(float)z);
		    
		    }


    		    //here we set the look-at!!!
		    //needs angle, so don't move
		    matris[count]=new Matrix3f();
		    // The heading is a turn about Y by angle; angle is 0 during transfers, so the heading
		    // is fixed there, and because both branches set angle this must stay after them.
		    matris[count].rotY((float)angle);
		    angles[count]=new AxisAngle4f();
		    angles[count].set(matris[count]);
		    quats[count]=new Quat4f();
		    quats[count].set(angles[count]);//quats
		count++;
						    			    			    			    		    	    		
		}
		}

		for(int i=0;i<numberOfPoints;i++) {
		    // First and last knots are pinned to exactly 0 and 1, as the interpolator requires.
		    if(i==numberOfPoints-1)
			knots[i]=1.0f;
		    else if(i==0)
			knots[i]=0.0f;
		else
		    	knots[i] = timesConst2 * i;				    
		}

		// Loops forever; one tour of all 48000 points takes 210 s.
		Alpha slowAlpha = new Alpha(-1, 210000);
		TransformGroup TGL = new TransformGroup();
		TGL.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
		Transform3D realY = new Transform3D();
		BoundingSphere BigBounds = new BoundingSphere(new Point3d(0.0, 0.0, 0.0), 10000.0);

               scene.addChild(TGL);

		// Moves and turns viewTransf, the view platform transform, so the viewer follows the path;
		// the identity realY sets the interpolator's axis frame.
		RotPosPathInterpolator ROTview = new RotPosPathInterpolator(slowAlpha,viewTransf,realY,knots,quats,points);
		ROTview.setSchedulingBounds(BigBounds);		
		scene.addChild(ROTview);

	}

    public static void main(String[] args) {
        // Runs the scene as an applet inside a 700×700 frame.
        new MainFrame(new ChrystalStructuresJourney(), 700, 700);
    }


     /**
      * Adds a blue-tinted exponential fog under a transform, with one behaviour driving its color
      * from three alphas and another driving its density from a fourth.
      */
     public void addFog(Transform3D t3d,BranchGroup objRoot,BoundingSphere BigBounds,long fogSpeed) {
	TransformGroup TGfog=new TransformGroup(t3d);
	objRoot.addChild(TGfog);
	ExponentialFog superFog=new ExponentialFog(0.1f,0.2f,0.95f, 0.5f);	    
	superFog.setInfluencingBounds(BigBounds);
	TGfog.addChild(superFog);
	// Write capabilities let the behaviours change density and color while the scene runs.
	superFog.setCapability(ExponentialFog.ALLOW_DENSITY_WRITE);
	superFog.setCapability(ExponentialFog.ALLOW_COLOR_WRITE);

	// Each alpha loops forever, rising over fogSpeed with fogSpeed/2 ramps and then falling over
	// fogSpeed, an 8000 ms cycle at fogSpeed 4000. Phase delays of 0, fogSpeed/2 and fogSpeed
	// offset the three color alphas in 2000 ms steps at that speed, and the density alpha starts
	// 2000 ms late.
	Alpha _Alpha1 = new Alpha(-1,Alpha.INCREASING_ENABLE|Alpha.DECREASING_ENABLE,0,0,fogSpeed,fogSpeed/2,0,fogSpeed,fogSpeed/2,0);
	Alpha _Alpha2 = new Alpha(-1,Alpha.INCREASING_ENABLE|Alpha.DECREASING_ENABLE,fogSpeed/2,0,fogSpeed,fogSpeed/2,0,fogSpeed,fogSpeed/2,0);
	Alpha _Alpha3 = new Alpha(-1,Alpha.INCREASING_ENABLE|Alpha.DECREASING_ENABLE,fogSpeed,0,fogSpeed,fogSpeed/2,0,fogSpeed,fogSpeed/2,0);
	Alpha _Alpha4 = new Alpha(-1,Alpha.INCREASING_ENABLE|Alpha.DECREASING_ENABLE,2000,0,fogSpeed,fogSpeed/2,0,fogSpeed,fogSpeed/2,0);


	FogColorBehaviour fBehav=new FogColorBehaviour(superFog,_Alpha1,_Alpha2,_Alpha3);
	fBehav.setSchedulingBounds(BigBounds);
	objRoot.addChild(fBehav);
	FogDensityBehaviour fBehav2=new FogDensityBehaviour(superFog,_Alpha4);
	fBehav2.setmaxDensity(0.0074f);
	fBehav2.setSchedulingBounds(BigBounds);
	objRoot.addChild(fBehav2);
    }

}
