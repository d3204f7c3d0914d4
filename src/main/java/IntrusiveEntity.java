/*
 * Builds an animated Java 3D scene with three morphing leaf shapes: one in the centre that spins
 * around Y, and two at the sides that swing back and forth. createSceneGraph sets the shared
 * fields first (shape, radieMin, numberOfMorphings, numberOfShapes, type), because
 * createFlowerMorph and createMorph read them. Each of those creation methods writes nine
 * geometries into the inherited fields g4..g12. It then fills numberOfMorphings slots by drawing
 * random indices that chooseStrip maps onto those fields, and it never uses the same index twice
 * in a row. A LongBehaviour holding a long looping Alpha is attached for each Morph, and a
 * keyboard navigator moves the camera.
 */
import com.sun.j3d.utils.applet.MainFrame;
import com.sun.j3d.utils.behaviors.keyboard.KeyNavigatorBehavior;
import com.sun.j3d.utils.universe.SimpleUniverse;

import javax.media.j3d.Alpha;
import javax.media.j3d.Appearance;
import javax.media.j3d.BoundingSphere;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.GeometryArray;
import javax.media.j3d.Morph;
import javax.media.j3d.PolygonAttributes;
import javax.media.j3d.RotPosPathInterpolator;
import javax.media.j3d.RotationInterpolator;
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

/**
 * Runs as an applet through SuperSoftestMorph, and main also starts it in a window. It relies on
 * inherited fields g4..g12, thisGal, oldGal, type, TextureName and BigBounds.
 */
public class IntrusiveEntity extends SuperSoftestMorph {
/**
 * The shape, radius, slot-count and shape-count fields are all set in createSceneGraph.
 * createMorph reads shape and radieMin, and both creation methods read numberOfMorphings to size
 * the Morph.
 */
int shape;
int radieMin;
int numberOfMorphings;
int numberOfShapes;

@Override
/**
* Override from super; sets the texture file name.
*/
protected void setTexture() {
TextureName = "bluetripC.gif";	
}

protected Morph createFlowerMorph(BranchGroup objRoot) {
	 
		  //Common shape setting
		  int petals = 1;
		  int petalsMin = 2;
		  //Symmetric settings
		  int Thickness = 2;
		  // This local numberOfShapes, like the locals shape and radieMin below, hides the field
		  // of the same name, so the selection loop in this method draws from these local values.
		  int numberOfShapes = 7;
		  //Common Soft Shape values
		  int speed = 26000*(numberOfMorphings/37);
		  // A loop count of -1 repeats forever, and each cycle lasts speed*6 ms, which is
		  // 3,276,000 ms with 800 morphings.
		  Alpha alpha = new Alpha(-1,speed*6);
		  int turnMin = 20;
		        float alladjust = 0.46f;
		  int radieMin = 9;
		        float	Realadjust = 45.0f / 100.f;
		        float             radieRound = 1.3f;
		        float		  adjust = 6.0f;
		        ////Case A values
		        int ynax = 1200;
		        int xmax = 6;
		        int shapeType = 7;
		        int shape = 0;
		        Color3f c2 = ColorConstants.magenta;
		        Color3f c1 = ColorConstants.red;
		        ////Case A1 values
		        float		adjustDiff = 6.0f;
		        int morphtype = 1;
		        int xmaxdiff = 90;
		        float		radieDiff = 90.0f / 100.f;

		   // This is the first of nine symmetric shapes that share every argument except the one
		   // after adjust (3, 5, 7, 9, 2, 3, 5, 7, 9). radieMin*0.5 passes 4.5 as a double.
		   LeafShapeSymmetric s4 = new LeafShapeSymmetric(ynax,xmax,1.7f,alladjust,radieMin*0.5,adjust,3,petalsMin,0);
		   s4.setThickness(Thickness);
		   s4.setManualMod(6);
		   // type is the inherited field that setType sets to 0, and createSceneGraph calls
		   // setType before it calls this method.
		   s4.create(c1,c2,type,shape);
		   g4 = s4.getGeometryArray();
		   //m1
		   LeafShapeSymmetric s5 = new LeafShapeSymmetric(ynax,xmax,1.7f,alladjust,radieMin*0.5,adjust,5,petalsMin,0);
		   s5.setThickness(Thickness);
		   s5.setManualMod(7);
		   s5.create(c1,c2,type,shape);
		   g5 = s5.getGeometryArray();
		   //m2
		   LeafShapeSymmetric s6 = new LeafShapeSymmetric(ynax,xmax,1.7f,alladjust,radieMin*0.5,adjust,7,petalsMin,0);
		   s6.setThickness(Thickness);
		   s6.setManualMod(8);
		   s6.create(c1,c2,type,shape);
		   g6 = s6.getGeometryArray();
		   //m3
		   LeafShapeSymmetric s7 = new LeafShapeSymmetric(ynax,xmax,1.7f,alladjust,radieMin*0.5,adjust,9,petalsMin,0);
		   s7.setThickness(Thickness);
		   s7.setManualMod(9);
		   s7.create(c1,c2,type,shape);
		   g7 = s7.getGeometryArray();
		   //m4
		   LeafShapeSymmetric s8 = new LeafShapeSymmetric(ynax,xmax,1.7f,alladjust,radieMin*0.5,adjust,2,petalsMin,0);
		   s8.setThickness(Thickness);
		   s8.setManualMod(10);
		   s8.create(c1,c2,type,shape);
		   g8 = s8.getGeometryArray();
		   //m5
		   LeafShapeSymmetric s9 = new LeafShapeSymmetric(ynax,xmax,1.7f,alladjust,radieMin*0.5,adjust,3,petalsMin,0);
		   s9.setThickness(Thickness);
		   s9.setManualMod(11);
		   s9.create(c1,c2,type,shape);
		   g9 = s9.getGeometryArray();
		   //m6
		   LeafShapeSymmetric s10 = new LeafShapeSymmetric(ynax,xmax,1.7f,alladjust,radieMin*0.5,adjust,5,petalsMin,0);
		   s10.setThickness(Thickness);
		   s10.setManualMod(12);
		   s10.create(c1,c2,type,shape);
		   g10 = s10.getGeometryArray();
		   //m7
		   LeafShapeSymmetric s11 = new LeafShapeSymmetric(ynax,xmax,1.7f,alladjust,radieMin*0.5,adjust,7,petalsMin,0);
		   s11.setThickness(Thickness);
		   s11.create(c1,c2,type,shape);
		   g11 = s11.getGeometryArray();

		   //m8
		   LeafShapeSymmetric s12 = new LeafShapeSymmetric(ynax,xmax,1.7f,alladjust,radieMin*0.5,adjust,9,petalsMin,0);
		   s12.setThickness(Thickness);
		   s12.create(c1,c2,type,shape);
		   g12 = s12.getGeometryArray();

		   // There is one geometry slot per morph step, which gives 800 slots once
		   // createSceneGraph has set the field.
		   GeometryArray[] geomArray = new GeometryArray[ numberOfMorphings ];
		   int selector;
		   for(int i=0;i<numberOfMorphings;i=i+1) {
		   	   // Picks a shape for each morph step
		   	   selector = (int)(5.0*Math.random()+1.0);
		   	   if(selector == 1) {
		   	   	    thisGal = 8;
		   	   }
		   	   else if(selector == 2) {
		   	   	    thisGal = 9;
		   	   }
		   	   else if(selector > 2) {
		   	   	    thisGal = (int)(numberOfShapes*Math.random()+1.0);
		   	   }
		   	   //the following ensures that no shape is repeated two times in a row
		   	   while(thisGal==oldGal) {
		   	   	  thisGal = (int)(numberOfShapes*Math.random()+1.0);
		   	   }
		   	   // Index 1..9 maps to g4..g12. The slot keeps the reference that g holds now, even
		   	   // if a later creation call overwrites that field.
		   	   geomArray[i] = chooseStrip(thisGal);
		  	   oldGal = thisGal;
		   }
                    BigBounds = new BoundingSphere(new Point3d(0.0,0.0,0.0),10000.0);
		    // Java 3D requires every GeometryArray given to a Morph to have the same vertex count
		    // and format. All the shapes here are built with the same ynax, xmax and Thickness.
		    Morph mo = new Morph(geomArray);
		    //Marks morph info as changeable
		    mo.setCapability(Morph.ALLOW_WEIGHTS_READ|Morph.ALLOW_WEIGHTS_WRITE);

		    // The behaviour goes under objRoot rather than under the returned Morph, so it sits
		    // outside the spinning group that holds the Morph.
		    LongBehaviour lb = new LongBehaviour(mo,alpha,numberOfMorphings);
		    lb.setSchedulingBounds(BigBounds);
		    objRoot.addChild(lb);

		    // The Morph reuses the first shape's Appearance and only swaps in a web texture.
		    Appearance a = s4.getAppearance();
		    setTexture();
		    TextureLibrary.getBaseURL(this);	    	
		    TextureLibrary.createWebTexture1(a,"http://assets.example/folliage1.gif",1,this);
		    mo.setAppearance(a);

		    return mo;
	  }

  /**
   * Wraps the applet in a 556 by 556 window so that it runs as a desktop program.
   */
  public static void main(String[] args) {
	    // Runs the applet inside a MainFrame window
	    new MainFrame(new IntrusiveEntity(), 556, 556);
  }



  /**
   * Sets the shared fields, then builds the camera, the centre spinning flower morph, two side
   * morphs on swinging groups, their morph behaviours, textures and keyboard navigation, and
   * compiles the branch.
   */
  @Override
  public                  BranchGroup createSceneGraph(      SimpleUniverse          simpleU) {
			// These must be set before createFlowerMorph and createMorph run, because those
			// methods size and fill their geometry arrays from them.
			shape = 5;
			radieMin = 9;
			numberOfMorphings = 800;
			numberOfShapes = 7;
			//Common Soft Shape values
			int speed = 10600*(numberOfMorphings/37);
			int turnMin = 20;
			float	falladjust = 63.0f / 100.f;
			float		Realadjust = 45.0f / 100.f;
			float  radieRound = 1.3f;
			float   fadjust = 3.0f;
			////Case A values
			int gynax = 4800;
			int gxmax = 120;
			int shapeType = 7;
			Color3f c1 = ColorConstants.magenta;
			Color3f c2 = ColorConstants.cyan;
			////Case A1 values
			float		adjustDiff = 6.0f;
			int morphtype = 1;
			int xmaxdiff = 90;
			float		radieDiff = 90.0f / 100.f;
			setType();

        // This one Alpha is shared by lb and lb2, so both side morphs are driven by the same
        // timing.
        Alpha alpha = new Alpha(-1,speed*6);
	    	// Create the root of the branch graph
                BranchGroup objRoot = new BranchGroup();
                TransformGroup first = new TransformGroup();
                TransformGroup TGM2 = new TransformGroup();
                // Modify the ViewingPlatform's transform to position the camera.
		TransformGroup viewTransf =simpleU.getViewingPlatform().getViewPlatformTransform();
                objRoot.addChild(first);



                Transform3D yAxis = new Transform3D();
	  	BoundingSphere From = new BoundingSphere(new Point3d(0.0,0.0,0.0),100.0);
                Vector3f    translate   = new Vector3f();
                Transform3D enkelflytt = new Transform3D();
	    	    translate.set(0.0f,0.0f,0.0f);
                enkelflytt.setTranslation(translate);
		// The view platform gets a zero translation, so the camera starts at the origin before any
		// key navigation moves it.
		viewTransf.setTransform(enkelflytt);

		BigBounds = new BoundingSphere(new Point3d(0.0,0.0,0.0),10000.0);
		Appearance app1 = new Appearance();
		Appearance app2 = new Appearance();
		setTexture();
		TextureLibrary.getBaseURL(this);
		// enkelflytt is reused: it now places TGM2, and with it the centre flower, 15 units along
		// negative Z.
		translate.set(0.0f,0.0f,-15.0f);
		enkelflytt.setTranslation(translate);

		TGM2.setTransform(enkelflytt);
                TransformGroup SpinLights = new TransformGroup();
                // A RotationInterpolator can only write its target's transform in a live or
                // compiled graph if this capability is set.
                SpinLights.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
                objRoot.addChild(TGM2);
                TGM2.addChild(SpinLights);
                // createFlowerMorph also adds its own LongBehaviour straight to objRoot.
                SpinLights.addChild(createFlowerMorph(objRoot));	
                int lightSpeed = 18300;
                Alpha Alphaphase4 = new Alpha(-1, lightSpeed);
                // The identity yAxis transform makes the rotation run around Y. It turns a full 0
                // to 2π every 18300 ms and loops forever.
                RotationInterpolator rotatorfL = new RotationInterpolator(Alphaphase4,SpinLights,yAxis,0.0f,(float) Math.PI*2.0f);
                rotatorfL.setSchedulingBounds(BigBounds);objRoot.addChild(rotatorfL);
		Appearance   app;
		app = new Appearance();
                View view = simpleU.getViewer().getView();
                // Geometry farther than 55 units from the eye is clipped away.
                view.setBackClipDistance(55.0f);
                BigBounds = new BoundingSphere(new Point3d(0.0,0.0,0.0),10000.0);
	 	SignBehaviour PBehav = new SignBehaviour(this);
	 	PBehav.setSchedulingBounds(BigBounds);
	 	objRoot.addChild(PBehav);
		translate.set(0.0f,0.0f,0.0f);
		first.setTransform(enkelflytt);

                int lightSpeed2 = 30000;
                // This Alpha rises over 15000 ms and falls over 15000 ms, repeating forever. Both
                // side groups use it, so they swing between π/4 and 7π/8 in step.
                Alpha  Alphaphase = new Alpha(-1,Alpha.INCREASING_ENABLE + Alpha.DECREASING_ENABLE, 0,0,lightSpeed2/2,lightSpeed2,0,lightSpeed2/2,lightSpeed2,0);
                // The navigator moves the view platform transform fetched above. It is added to
                // objRoot only at the end of this method.
                KeyNavigatorBehavior navigate = new KeyNavigatorBehavior(viewTransf);
                navigate.setSchedulingBounds(BigBounds);

		TransformGroup first2 = new TransformGroup();
                // Passing type 1 here is independent of the type field. Each call overwrites
                // g4..g12, but mo's slots keep the earlier arrays.
                Morph mo = createMorph(9600,120,0.73f,fadjust,1);
		translate.set(-10.0f,0.0f,0.0f);
		enkelflytt.setTranslation(translate);
		first2.setTransform(enkelflytt);
                objRoot.addChild(first2);

                TransformGroup SpinLights2 = new TransformGroup();
                SpinLights2.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
                first2.addChild(SpinLights2);
                RotationInterpolator rotatorfL2 = new RotationInterpolator(Alphaphase,SpinLights2,yAxis,(float) Math.PI/4.0f,(float) Math.PI*7.0f/8.0f);
                rotatorfL2.setSchedulingBounds(BigBounds);SpinLights2.addChild(rotatorfL2);
                SpinLights2.addChild(mo);
                LongBehaviour lb = new LongBehaviour(mo,alpha,numberOfMorphings);
                lb.setSchedulingBounds(BigBounds);
                objRoot.addChild(lb);

		TransformGroup first3 = new TransformGroup();
                Morph mo2 = createMorph(9600,120,0.73f,fadjust,1);
		// The second side morph sits mirrored at x = +10, opposite the first at x = -10.
		translate.set(10.0f,0.0f,0.0f);
		enkelflytt.setTranslation(translate);
		first3.setTransform(enkelflytt);
                objRoot.addChild(first3);

                TransformGroup SpinLights3 = new TransformGroup();
                SpinLights3.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
                first3.addChild(SpinLights3);
                RotationInterpolator rotatorfL3 = new RotationInterpolator(Alphaphase,SpinLights3,yAxis,(float) Math.PI/4.0f,(float) Math.PI*7.0f/8.0f);
                rotatorfL3.setSchedulingBounds(BigBounds);SpinLights3.addChild(rotatorfL3);
                SpinLights3.addChild(mo2);
                LongBehaviour lb2 = new LongBehaviour(mo2,alpha,numberOfMorphings);
                lb2.setSchedulingBounds(BigBounds);
                objRoot.addChild(lb2);

		float trance = 0.3f;
    		int detail = 2;
    		// A light map is built once and shared by both translucent appearances. app1 uses the
    		// texture named by setTexture, with translucency 0.3.
    		Texture lightTexn = TransTextGenerator.createLightMap(0.5f,0.5f,0.5f);
    		app1 = TransTextGenerator.SimpleTransText("http://assets.example/"+TextureName,trance,lightTexn,this,detail);
    		app2 = TransTextGenerator.SimpleTransText("http://assets.example/purpl199.gif",0.5f,lightTexn,this,detail);

		PolygonAttributes p = new PolygonAttributes();
		// Turning culling off draws both sides of each polygon, so the thin leaf shapes show from
		// behind too.
		p.setCullFace(PolygonAttributes.CULL_NONE);
		app1.setPolygonAttributes(p);
		app2.setPolygonAttributes(p);
		mo.setAppearance(app1);
		mo2.setAppearance(app2);
		objRoot.addChild(navigate);


		// Let Java 3D perform optimizations on this scene graph.
		objRoot.compile();
		// Return the BranchGroup everyone can use where "everyone" = SimpleUniverse
				return objRoot;
	}
    /**
     * Left empty, so no background node is created.
     */
    protected void createBackgound() {
    }   
   /**
    * Builds nine ShapeGLeafShape geometries with identical settings into g4..g12 and returns a
    * Morph whose numberOfMorphings slots use the same random no-repeat selection as
    * createFlowerMorph. Every shape uses the shape field except s11 and s12, which are passed 0
    * and 1. radieMin*0.5 reads the field, which gives 4.5 after createSceneGraph.
    */
   protected    Morph createMorph( int ynax, int xmax, float Realadjust, float adjust, int type) {
        	        int selector = 0;
        	        ShapeGLeafShape s4 = new ShapeGLeafShape(ynax,xmax,1.7f,Realadjust,radieMin*0.5,adjust);
        	        s4.create(ColorConstants.blue,ColorConstants.white,type,shape);
        	        g4 = s4.getGeometryArray();

        	                  ShapeGLeafShape s5 = new ShapeGLeafShape(ynax,xmax,1.7f,Realadjust,radieMin*0.5,adjust);
        	        s5.create(ColorConstants.blue,ColorConstants.white,type,shape);
        	        g5 = s5.getGeometryArray();

        	                  ShapeGLeafShape s6 = new ShapeGLeafShape(ynax,xmax,1.7f,Realadjust,radieMin*0.5,adjust);
        	                  s6.create(ColorConstants.blue,ColorConstants.white,type,shape);
        	        g6 = s6.getGeometryArray();

        	                  ShapeGLeafShape s7 = new ShapeGLeafShape(ynax,xmax,1.7f,Realadjust,radieMin*0.5,adjust);
        	                  s7.create(ColorConstants.blue,ColorConstants.white,type,shape);
        	        g7 = s7.getGeometryArray();

        	                  ShapeGLeafShape s8 = new ShapeGLeafShape(ynax,xmax,1.7f,Realadjust,radieMin*0.5,adjust);
        	                  s8.create(ColorConstants.blue,ColorConstants.white,type,shape);
        	        g8 = s8.getGeometryArray();

        	                  ShapeGLeafShape s9 = new ShapeGLeafShape(ynax,xmax,1.7f,Realadjust,radieMin*0.5,adjust);
        	        s9.create(ColorConstants.blue,ColorConstants.white,type,shape);
        	        g9 = s9.getGeometryArray();

        	                  ShapeGLeafShape s10 = new ShapeGLeafShape(ynax,xmax,1.7f,Realadjust,radieMin*0.5,adjust);
        	        s10.create(ColorConstants.blue,ColorConstants.white,type,shape);
        	        g10 = s10.getGeometryArray();

        	                  ShapeGLeafShape s11 = new ShapeGLeafShape(ynax,xmax,1.7f,Realadjust,radieMin*0.5,adjust);
        	        s11.create(ColorConstants.blue,ColorConstants.white,type,0);
        	        g11 = s11.getGeometryArray();

        	                  ShapeGLeafShape s12 = new ShapeGLeafShape(ynax,xmax,1.7f,Realadjust,radieMin*0.5,adjust);
        	        s12.create(ColorConstants.blue,ColorConstants.white,type,1);
        	        g12 = s12.getGeometryArray();


        	        // numberOfMorphings must already be set. If it were 0 the array would be
        	        // empty.
        	        GeometryArray[] geomArray = new GeometryArray[ numberOfMorphings ];
        	        for(int i=0;i<numberOfMorphings;i=i+1) {
        	                // Picks a shape for each morph step
        	                selector = (int)(5.0*Math.random()+1.0);
        	                if(selector == 1) {
        	                        thisGal = 8;
        	                }
        	                else if(selector == 2) {
        	                        thisGal = 9;
        	                }
        	                else if(selector > 2) {
        	                        thisGal = (int)(numberOfShapes*Math.random()+1.0);
        	                }
        	                //the following ensures that no shape is repeated two times in a row
        	                while(thisGal==oldGal) {
        	                   thisGal = (int)(numberOfShapes*Math.random()+1.0);
        	                }
        	                geomArray[i] = chooseStrip(thisGal);
        	                if(geomArray[i]==null) {
        	                        //reports a chosen shape that was never created
        	                        System.out.println("cp");
        	                }
        	                oldGal = thisGal;
        	        }
        	    Morph mo = new Morph(geomArray);
        	    //Marks morph info as changeable
        	    mo.setCapability(Morph.ALLOW_WEIGHTS_READ|Morph.ALLOW_WEIGHTS_WRITE);
        	        return mo;
    }

    /**
     * Fixes type at 0 for the shape create calls in createFlowerMorph.
     */
    @Override
    protected void setType() {
        type = 0;
    }

    /**
     * Maps 1..5 to g0..g4. Any other index, including 0 or a negative value, falls back to g4.
     */
    public GeometryArray getShapeArray(int i) {
		if(i==1) {
			return g0;
		}
		else if(i==2) {
			return g1;
		}
		else if(i==3) {
			return g2;
		}
		else if(i==4) {
			return g3;
		}
		else if(i==5) {
			return g4;
		}
		return g4;
	}
/**
 * Adds a looping path interpolator that carries tg around a circle of radius radie at height 4,
 * centred at x = 5, z = 0, and turns it about Y to match its angle. tg needs transform-write
 * capability if the scene is live or compiled.
 */
public void fixnavigation(BranchGroup scene,TransformGroup tg,float radie) {

    	int totalN = 10000;
    	double totalInv = 0.0001;
    	float heig = 3.0f;
     	Point3f points[] = new Point3f[totalN];
    	Quat4f quats[] = new Quat4f[totalN];
    	Matrix3f matris[] = new Matrix3f[totalN];
    	AxisAngle4f angles[] = new AxisAngle4f[totalN];
  	double angle,z,x,y;
  	for(int j=0;j<totalN;j++) {

		// Over the 10000 samples the angle runs from 0 up to just under 2π. For example, j = 2500
		// gives 0.25*2π = π/2, and there x = 5 + radie and z = 0.
		angle = j*totalInv*2.0*Math.PI;

		z = radie*Math.cos(angle);
		y = heig+1.0f;
		x = 5.0f+radie*Math.sin(angle);

		points[j] = new Point3f((float) x,(float) y,(float) z);
		matris[j] = new Matrix3f();
		// Each sample's Y rotation is turned into a matrix, then an axis-angle, then a quaternion,
		// which is the form the interpolator takes.
		matris[j].rotY((float) angle);
		angles[j] = new AxisAngle4f();
		angles[j].set(matris[j]);
		quats[j] = new Quat4f();
		quats[j].set(angles[j]);
		}

    	float knots[] = new float[totalN];
    	for (int i=0;i<totalN ;i++ ) {
    		// Java 3D path interpolators need the first knot to be 0 and the last to be 1. Without
    		// the override, the last knot would be 9999*0.0001 = 0.9999.
    		if(i==totalN-1) {knots[i] = 1.0f;}
    		else if(i==0) {knots[i] = 0.0f;}
    		else {knots[i] = (float) (totalInv*i);}
    	}
	// One full lap takes 15000 ms and repeats forever.
	Alpha slowAlpha = new Alpha(-1,15000);
	Transform3D realY = new Transform3D();
	BoundingSphere BigBounds = new BoundingSphere(new Point3d(0.0,0.0,0.0),10000.0);
	RotPosPathInterpolator ROTview = new RotPosPathInterpolator(slowAlpha,tg,realY,knots,quats,points);
	ROTview.setSchedulingBounds(BigBounds);
        scene.addChild(ROTview);

    }
   /**
    * Maps indices 1..9 onto g4..g12, the geometries written by the latest createFlowerMorph or
    * createMorph call. Any other index returns g6.
    */
   @Override
   public GeometryArray chooseStrip(int i) {
        if(i==1) {
                return g4;
        }
        else if(i==2) {
                return g5;
        }
        else if(i==3) {
                return g6;
        }
        else if(i==4) {
                return g7;
        }
        else if(i==5) {
                return g8;
        }
        else if(i==6) {
                return g9;
        }
        else if(i==7) {
                return g10;
        }
        else if(i==8) {
                return g11;
        }
        else if(i==9) {
                return g12;
        }

        return g6;
    }
}
