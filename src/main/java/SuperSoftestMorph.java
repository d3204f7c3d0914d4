/*
 * Builds a Java 3D applet scene in which one Morph blends through an 800-entry random sequence
 * drawn from nine DiffShape geometries, next to a tilted box textured as a floor, while the camera
 * loops along a path. The constructor creates the canvas and universe and hands the universe to
 * createSceneGraph. That method builds the shapes and picks the sequence with a weighted roll that
 * favours two extra shapes. It maps each pick to a geometry through chooseStrip, then adds
 * LongBehaviour, the textures, key navigation, SignBehaviour and the background. Last it calls
 * fixnavigation, which reads the xpos, ypos and zpos fields set earlier, and compiles the graph
 * before returning it.
 */
import com.sun.j3d.utils.applet.MainFrame;
import com.sun.j3d.utils.behaviors.keyboard.KeyNavigatorBehavior;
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
import javax.media.j3d.GeometryArray;
import javax.media.j3d.Morph;
import javax.media.j3d.PositionPathInterpolator;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.vecmath.Color3f;
import javax.vecmath.Point3d;
import javax.vecmath.Point3f;
import javax.vecmath.Vector3f;

/**
 * Applet that morphs between randomly chosen DiffShape geometries above a textured floor,
 * with the view moving along a path.
 *
 * @see Morph
 * @see LongBehaviour
 */

public class SuperSoftestMorph extends Applet {
	/**
	 * Created in the constructor; createSceneGraph reads its view platform transform, so the
	 * universe must exist first.
	 */
	SimpleUniverse simpleU;
	BoundingSphere BigBounds;
	
	int N = 1200 ;
	/**
	 * Index of the previous pick in the sequence loop; it starts at 0, which no roll can produce,
	 * so the first pick is kept as rolled.
	 */
	int oldGal = 0;
	int thisGal = 0;
	
	private URL bgImage = null;
	String TextureName;
	
	DiffShape diffShape, diffShape2, diffShape3, diffShape4, diffShape5, diffShape6,
	diffShape7, diffShape8, diffShape9, diffShape10, diffShape11, diffShape12,
	diffShape13, diffShape14, diffShape15, diffShape16, diffShape17, diffShape18;
	
	/**
	 * createSceneGraph fills g4 to g12; chooseStrip reads only those, so calling it earlier yields
	 * null.
	 */
	GeometryArray g0, g1, g2, g3, g4, g5, g6, g7, g8, g9, 
	g10, g11, g12, g13,g14, g15, g16, g17, g18;
	

	int type;
	/**
	 * Set to random values by fixBackground and printed by the constructor after the scene is
	 * built.
	 */
	double r1, r2, r3;  //rgb numbers
	/**
	 * Base of the camera path; fixnavigation offsets its points from these, so they must be set
	 * before it is called.
	 */
	float xpos, ypos, zpos;
	
	
	/**
	 * Sets the type passed to each DiffShape.create; createSceneGraph calls it before the first
	 * shape is built.
	 */
	protected void setType() {type = 1;}
	
	/**
	 * Supplies the file name appended to the texture location; until it runs, TextureName is null.
	 */
	protected void setTexture() {
		TextureName = "S_S_Alumox.jpg";
    }
	
	/**
	 * Stores three random components in r1, r2 and r3; the background colour itself is
	 * ColorConstants.black.
	 */
	public void fixBackground(Background background){
		r1 = (float) Math.random();
		r2  = (float) Math.random();
		r3  = (float) Math.random();
		Color3f bgColor = new Color3f((float) r1, (float) r2,(float) r3);
		background.setColor(ColorConstants.black);
	}
	
	public BranchGroup createSceneGraph(SimpleUniverse simpleU) {
		
		int selector = 0;
		int numberOfMorphings = 800;
		int numberOfShapes = 7;
		int morphtype = 0;
		int ynax = 2400;
		int xmax = 60;
		// 800/37 is 21 in integer division, so speed is 2646000 and each Alpha ramp lasts 5292000
		// ms.
		int speed = 126000 * (numberOfMorphings/37);
		
		float adjust = 6f; 
		float alladjust = 0.63f;
		int radieMin = 9;
		
		// Loops forever, going up over speed*2 ms and down over the same time with no ramp or
		// pause, and is handed to LongBehaviour.
		Alpha alpha = new Alpha(-1, Alpha.INCREASING_ENABLE | Alpha.DECREASING_ENABLE,
		                        0, 0, speed*2, 0, 0, speed*2, 0, 0);
		
		
		BranchGroup objRoot = new BranchGroup();
		TransformGroup tg = new TransformGroup();
		TransformGroup t3d = new TransformGroup();
		// The camera's TransformGroup, written here, by the key navigator and by the path
		// interpolator.
		TransformGroup viewTransf = simpleU.getViewingPlatform().getViewPlatformTransform();
		
		// Must precede the shape constructors, which pass type to create.
		setType();
		
		objRoot.addChild(tg);
		tg.addChild(t3d);
		
		Transform3D Roty = new Transform3D();
		Transform3D rotation = new Transform3D();
		// t3d is a child of tg, so the morph turns about Y first and then shifts by tg's (-5, 0,
		// 40).
		rotation.rotY(1.42799666072263300);
		t3d.setTransform(rotation);
		
		
		Vector3f vector = new Vector3f();
		Transform3D transform = new Transform3D();
		vector.set(-5f,0f,40f);
		transform.setTranslation(vector);
		// The matrix is copied into tg here, so reusing transform for the camera below leaves tg
		// in place.
		tg.setTransform(transform);
		
		transform.set(new Vector3f(14.5f,0f,17.10f));
		// Starting camera spot; the path interpolator replaces it with path positions once it
		// runs.
		viewTransf.setTransform(transform);
		
		// With heig 3, fixnavigation turns point 0 into (0, 1, 71.317).
		xpos=0.00f; ypos=-2.0f; zpos=68.317f;
		
		// Every array handed to a Morph must share vertex count and format; these shapes share
		// ynax, xmax and radieMin*.5 = 4.5, so changes to these arguments must keep the layouts
		// equal.
		diffShape4 = new DiffShape(ynax , xmax, 1.7f, alladjust, 
				radieMin*.5
				,adjust);
		diffShape4.setManualMod(6);
		diffShape4.create(ColorConstants.blue, ColorConstants.white, type, 7);
		g4 = diffShape4.getGeometryArray();
		
		diffShape5 = new DiffShape(ynax , xmax, 1.7f, alladjust,  radieMin*.5   ,adjust);
	    diffShape5.setManualMod(7);
		diffShape5.create(ColorConstants.blue, ColorConstants.white, type, 7);
		g5 = diffShape5.getGeometryArray();
		
		diffShape6 = new DiffShape(ynax , xmax, 0.7f, alladjust,  radieMin*.5   ,adjust);
		diffShape6.setManualMod(8);
		diffShape6.create(ColorConstants.blue, ColorConstants.white, type, 7);
	    g6 = diffShape6.getGeometryArray();
	    
	    diffShape7 = new DiffShape(ynax , xmax, 1.7f, alladjust,  radieMin*.5   ,adjust);
		diffShape7.setManualMod(9);
		diffShape7.create(ColorConstants.blue, ColorConstants.white, type, 7);
	    g7 = diffShape7.getGeometryArray();
	    
	    diffShape8 = new DiffShape(ynax , xmax, 1.7f, alladjust,  radieMin*.5   ,adjust);
		diffShape8.setManualMod(10);
		diffShape8.create(ColorConstants.blue, ColorConstants.white, type, 7);
	    g8 = diffShape8.getGeometryArray();
	    
	    diffShape9 = new DiffShape(ynax , xmax, 1.7f, alladjust,  radieMin*.5   ,adjust);
		diffShape9.setManualMod(11);
		diffShape9.create(ColorConstants.blue, ColorConstants.white, type, 7);
	    g9 = diffShape9.getGeometryArray();
	    
	    diffShape10 = new DiffShape(ynax , xmax, 0.7f, alladjust,  radieMin*.5   ,adjust);
		diffShape10.setManualMod(12);
		diffShape10.create(ColorConstants.blue, ColorConstants.white, type, 7);
	    g10 = diffShape10.getGeometryArray();
	    
	    // Unlike the seven above, this shape and diffShape12 get no setManualMod call and pass 0
	    // and 1 as create's last argument.
	    diffShape11 = new DiffShape(ynax , xmax, 1.7f, alladjust,  radieMin*.5   ,adjust);
		diffShape11.create(ColorConstants.blue, ColorConstants.white, type, 0);
	    g11 = diffShape11.getGeometryArray();
	    
	    // alladjust*0.8 is 0.504, a smaller value than every other shape uses.
	    diffShape12 = new DiffShape(ynax , xmax, 1.7f, (float) (alladjust*0.8) ,  radieMin*.5   ,adjust);
		diffShape12.create(ColorConstants.blue, ColorConstants.white, type, 1);
	    g12 = diffShape12.getGeometryArray();
	    
	    
		//----------------------------Morphing GeometryArrays -----------------------
		
		//---------------Morph Behaviour -----------------------------
		
		GeometryArray[] geomArray = new GeometryArray[numberOfMorphings];
		
		for (int i=0; i < numberOfMorphings; i++){
			// selector 1 and 2 pick the two extra shapes, otherwise one of the seven others
			selector = (int) (5*Math.random()+1);
			// 5*random+1 truncates to 1..5, so values 1 and 2 each come up about one time in five,
			// and 3..5 fall through to a 1..7 roll.
			if (selector ==1)
				thisGal = 8;
			else if (selector == 2)
					thisGal = 9;
			else if (selector > 2)
					thisGal = (int) (numberOfShapes*Math.random() + 1);
			
			// never pick the same shape twice in a row
			while (thisGal == oldGal)
				thisGal = (int) (numberOfShapes*Math.random() + 1);
			
			// The reroll draws only 1..7, so a repeated 8 or 9 becomes one of g4..g10; every value
			// reaching chooseStrip is in 1..9.
			geomArray[i] = chooseStrip(thisGal);
			oldGal = thisGal;
		}//for loop geom morph
		
		BigBounds = new BoundingSphere(new Point3d(0.0,0.0,0.0),10000.0);
		
		// MORPH THE OBJECT
		Morph morph = new Morph(geomArray);
		// Must be set before compile and before the graph goes live, or the weights could not be
		// written afterwards.
		morph.setCapability(Morph.ALLOW_WEIGHTS_WRITE);
		// LongBehaviour gets the Morph, the looping alpha and the entry count 800.
		LongBehaviour morphBehaviour = new LongBehaviour(morph, alpha,numberOfMorphings);
		morphBehaviour.setSchedulingBounds(BigBounds);
		objRoot.addChild(morphBehaviour);
		
		// The morph shares diffShape6's appearance; setTexture runs right after, before
		// TextureName is used in the location.
		Appearance appearance = diffShape6.getAppearance();
		setTexture();
		
		boolean webb = true;
    	
    	
		// texture from the web
		if(webb)
			TextureLibrary.createWebTexture1(appearance, "http://www.textures.example/" + TextureName, 1,this);
			else // local texture folder, used for desktop
				TextureLibrary.createTexture1(appearance, "E:/Mönster/" + TextureName, 1,this);

		
		morph.setAppearance(appearance);
		t3d.addChild(morph);
		
		// Create the floor appearance.
		Appearance appFloor = new Appearance();
		

		// texture from the web
		if(webb)
		TextureLibrary.createWebTexture1(appFloor, "http://www.textures.example/tropical_storm.jpg",1,this);
			else // local texture folder, used for desktop
				TextureLibrary.createTexture1(appFloor, "E:/Mönster/tropical_storm.jpg",1,this);
		
		
		// elevate box
		Transform3D moverBox = new Transform3D();
		Vector3f vect = new Vector3f(0.f, 10f, 0.f);
		moverBox.setTranslation(vect);
		TransformGroup boxTG = new TransformGroup(moverBox);

		// Box takes half-extents: the floor is 1320 by 2 by 1320 units.
		Box box = new Box(660f, 1f, 660f, appFloor);
		
		Transform3D transformer = new Transform3D();
 	   // 0.4π is 72° about X; boxTG is a child of tile1, so its +10 lift follows the rotated Y
 	   // axis.
 	   transformer.rotX(Math.PI * 0.4d);
 	   TransformGroup tile1 =  new TransformGroup(transformer);
 	   
		objRoot.addChild(tile1);
		tile1.addChild(boxTG);
		
		boxTG.addChild(box);
		

		BigBounds = new BoundingSphere(new Point3d(0.0,0.0,0.0),10000.0);
		// Key input moves viewTransf, which the path interpolator also writes.
		KeyNavigatorBehavior KNav = new KeyNavigatorBehavior(viewTransf);
		KNav.setSchedulingBounds(BigBounds);
		objRoot.addChild(KNav);
		
		SignBehaviour PBehav = new SignBehaviour(this);
		PBehav.setSchedulingBounds(BigBounds);
		objRoot.addChild(PBehav);
		
		Background background = new Background();
		// The background draws only while the view is inside these bounds; radius 10000 covers the
		// path near z 68.
		background.setApplicationBounds(BigBounds);
		objRoot.addChild(background);
    	fixBackground(background);
    	
    	
		// Called after xpos, ypos and zpos were assigned near the top of this method.
		fixnavigation(objRoot, viewTransf);
		
    	 
    	
    	// Compiling fixes capability bits, which is why the Morph's weight capability is set
    	// earlier.
    	objRoot.compile();
    	
    	
		return objRoot;
	}
	
	
	/**
	 * Maps 1..7 to g4..g10, and 8 and 9 to g11 and g12. Any other value falls back to
	 * g6.
	 */
	public GeometryArray chooseStrip(int i){
		if(i == 1)
			return g4;
		else if(i == 2)
			return g5;
		else if(i == 3)
			return g6;
		else if(i == 4)
			return g7;
		else if(i == 5)
			return g8;
		else if(i == 6)
			return g9;
		else if(i == 7)
			return g10;
		else if(i == 8)
			return g11;
		else if(i == 9)
			return g12;
		else
			return g6;
		
		
	}
	
	
	
	// View Platform Navigation Interpolator
	public void fixnavigation(BranchGroup scene, 
			TransformGroup viewTransf) {
			
		int totalN = 11;
		float heig = 3f;
		int i;
		
		Point3f[] ptj4 = new Point3f[totalN];
		ptj4[0] = 	new Point3f(0f+xpos, heig+ypos, 3f +zpos);
		// This point skips xpos and heig, giving (-2, -2, 68.317), two units below the others.
		ptj4[1] = 	new Point3f(-2f,ypos, zpos);
		ptj4[2] = 	new Point3f(0f+xpos, heig+ypos, 3f +zpos);
		ptj4[3] = 	new Point3f(3f+xpos,heig+ypos,-3f+zpos);
		ptj4[4] = 	new Point3f(0f+xpos, heig+ypos, 2f+zpos);
		
			ptj4[5] = 	new Point3f(-3f+xpos, heig+ypos, 4f+zpos);
			ptj4[6] = 	new Point3f(3f+xpos, heig+ypos, -3f+zpos);
			ptj4[7] = 	new Point3f(-3f+xpos, heig+ypos, 3f+zpos);
			ptj4[8] = 	new Point3f(0f+xpos, heig+ypos, -3f+zpos);
			ptj4[9] = 	new Point3f(-3f+xpos, heig+ypos, 3f+zpos);
			ptj4[10] = 	new Point3f(0f+xpos, heig+ypos, 3f+zpos);
		
		
		// Knots rise from 0 to 1, one per ptj4 entry; with a 0.09091 step, knots[9] is 0.81819, so
		// the last leg covers about twice the alpha range of each earlier leg.
		float[] knots = new float[totalN];
		for(i=0;i<totalN;i++){
			if(i == totalN - 1)
				knots[i] = 1f;
			else if(i == 0)
				knots[i] = 0f;
			else
				knots[i] = .09091f * (float) i;
		}//for
		

		// One increasing pass takes 216000 ms; then alpha restarts at 0 and the camera jumps back
		// to point 0.
		Alpha alphaAll = new Alpha(-1, // loop forever
				216000); //speed
		
	    TransformGroup Ttmv1 = new TransformGroup();
	    Ttmv1.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
		
	    Transform3D ROTviewAxs = new Transform3D();
  	BoundingSphere Binfin = new BoundingSphere(new Point3d(0.0,0.0,0.0),10000.0);
  	// The identity axis means each update writes viewTransf as a plain translation to the
  	// interpolated point.
  	PositionPathInterpolator ROTview = new PositionPathInterpolator(
			alphaAll, viewTransf, ROTviewAxs,
					knots,
  				 //Knots(alpha),positions(points)
					ptj4);

	ROTview.setSchedulingBounds(Binfin);
	
	scene.addChild(Ttmv1);
  	scene.addChild(ROTview);
  	

	}
	
	
	/**
	 * The canvas and universe come first, because createSceneGraph reads simpleU's view platform.
	 */
	public SuperSoftestMorph() {
		setLayout(new BorderLayout());
		GraphicsConfiguration config = SimpleUniverse.getPreferredConfiguration();
		Canvas3D c = new Canvas3D(config);
		add("Center",c);
		simpleU = new SimpleUniverse(c);
		// At least 30 ms per frame, so the frame rate stays at or below about 33 per second.
		simpleU.getViewer().getView().setMinimumFrameCycleTime(30);
		
		BranchGroup scene = createSceneGraph(simpleU);
		simpleU.addBranchGraph(scene);
		// Prints the random r1, r2 and r3 stored by fixBackground.
		System.out.println(r1+"r2"+r2+"r3"+r3);
	}
	
	public static void main(String[] args) {
		// MainFrame shows the applet in a 556 by 556 window.
		new MainFrame(new SuperSoftestMorph(), 556, 556);
	}
	
}
