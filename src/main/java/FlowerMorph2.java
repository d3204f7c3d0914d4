/*
 * Builds a Java 3D scene in which one Morph cycles through 80 frames chosen from randomly coloured
 * leaf shapes, inside a semi-transparent textured sphere and against an image-textured background
 * sphere, while the camera circles the scene. createSceneGraph sets type, generates the shapes
 * into inherited g fields, and fills the frame list with a bias towards shapes 8 and 9. It then
 * attaches a LongBehaviour, a SignBehaviour, both spheres and a Background. It finishes by calling
 * fixnavigation, which moves the view platform around a circle with a RotPosPathInterpolator, and
 * then compiles the graph.
 */
import com.sun.j3d.utils.applet.MainFrame;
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
import javax.media.j3d.GeometryArray;
import javax.media.j3d.Morph;
import javax.media.j3d.RotPosPathInterpolator;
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


public class FlowerMorph2 extends SuperSoftestMorph
{
    /**
     * Shape builders kept as fields; only s4 to s12 are created here.
     */
    LeafShapeSymmetric s;
    LeafShapeSymmetric s2;
    LeafShapeSymmetric s3;
    LeafShapeSymmetric s4;
    LeafShapeSymmetric s5;
    LeafShapeSymmetric s6;
    LeafShapeSymmetric s7;
    LeafShapeSymmetric s8;
    LeafShapeSymmetric s9;
    LeafShapeSymmetric s10;
    LeafShapeSymmetric s11;
    LeafShapeSymmetric s12;
	LeafShapeSymmetric s13;
	LeafShapeSymmetric s14;
	LeafShapeSymmetric s15;
	LeafShapeSymmetric s16;
	LeafShapeSymmetric s17;
	LeafShapeSymmetric s18;

	/**
	 * petalsMin is passed to every shape constructor; both values are set at the start of
	 * createSceneGraph.
	 */
	int petals, petalsMin;
	
	
	protected void setTexture(){
		TextureName  = "cosmic_lillypads.jpg"; 
	}
	
    public static void main(String[] args) 
    {
		new MainFrame(new FlowerMorph2(), 556,556);
    }	
 
   	public BranchGroup createSceneGraph(SimpleUniverse simpleU)
    {
    	int selector = 0;
    	petals = 1;
    	petalsMin = 2; 
    	
    
    	int 		numberOfMorphings = 80;
	    int numberOfShapes = 7; 
	    // Integer division gives 80/37 = 2, so speed is 152000 and the looping Alpha below rises
	    // over 304000 ms.
	    int speed = 76000* (numberOfMorphings/37) ; 
	
	int turnMin = 20;
	float radie = 1.08f ; 
	int radieMin = 9 ;
	
	float	Realadjust = 0.45f;
  	float 	radieRound = 1.3f ;
	float 	adjust = 6f ;
	 int ynax = 2400;
	 int xmax = 6;
	
	
	int	shape = 0;
    int	Thickness = 0;
    	


	Color3f color1 = ColorConstants.red;
	Color3f color2 = new Color3f ( 0.671f  , 0.0667f , 1f );
	int morphtype = 1;
	
	
	float radieDiff =	0.9f ;
	float adjustDiff =	6.0f;
	int 	xmaxdiff = 90;

    	int shapeType = 7;
		float alladjust = 0.5f; 
      
		// type is read by every create call below, so it must be set first.
		setType();
     	
		
		// Loops forever with only an increasing ramp lasting speed*2 ms.
		Alpha alpha = new Alpha(-1, speed*2);

        BranchGroup objRoot = new BranchGroup();
        TransformGroup first  = new TransformGroup();
  	    TransformGroup second = new TransformGroup();
			
			TransformGroup viewTransf = simpleU.getViewingPlatform().getViewPlatformTransform();
		
			objRoot.addChild(first);
        	first.addChild(second);
			
			Transform3D t1 = new Transform3D();
       		Transform3D Rott = new Transform3D();
        	// The inner group is rotated about Y by this angle in radians and the Morph is added
        	// beneath it; the outer group carries a zero translation.
        	Rott.rotY (1.427996660722633);
        	second.setTransform(Rott );
	 	
	

	   		
	       	BoundingSphere Scenebounds= new BoundingSphere(new Point3d(0.0,0.0,0.0),100.0);
	  	    Vector3f translate = new Vector3f();
			Transform3D enkelflytt = new Transform3D();
		    translate.set(0f,0f,0f);
	 		enkelflytt.setTranslation(translate);
	       	first.setTransform(enkelflytt);

	
		
	
	
    	// Each shape gets two random colours and its own seventh argument (3, 5, 7, 9, 2, 3, 5, 7,
    	// 9 for s4 to s12). s4 to s10 also get a manual mod from 6 to 12, while s11 and s12 do
    	// not. Thickness and shape are both 0.
    	s4 = new LeafShapeSymmetric(ynax, xmax , alladjust, radie,	 (radieMin*.5),
    				adjust,3,petalsMin,0);
				s4.setThickness(Thickness);
				s4.setManualMod( 6);
  				s4.create( new Color3f( (float)Math.random(),(float)Math.random(),(float)Math.random()),
 						    new Color3f( (float)Math.random(),(float)Math.random(),(float)Math.random()), type, shape); 
  				g4 = s4.getGeometryArray();
	        
  		s5 = new LeafShapeSymmetric(ynax, xmax , alladjust, radie, (radieMin*.5),
  			    				adjust,5,petalsMin,0);
  			    			
  						s5.setThickness(Thickness);
				s5.setManualMod ( 7);
  		  		s5.create( new Color3f( (float)Math.random(),(float)Math.random(),(float)Math.random()),
  					   		new Color3f( (float)Math.random(),(float)Math.random(),(float)Math.random()), type, shape); 
  		  		g5 = s5.getGeometryArray();
  	
  		s6 = new LeafShapeSymmetric(ynax, xmax , alladjust, radie, (radieMin*.5),
  			    				adjust,7,petalsMin,0);
  				s6.setThickness(Thickness);
				s6.setManualMod( 8);
  		  		s6.create( new Color3f( (float)Math.random(),(float)Math.random(),(float)Math.random()),
  					   		new Color3f( (float)Math.random(),(float)Math.random(),(float)Math.random()), type, shape); 
  		  		g6= s6.getGeometryArray();
	    
  		s7 = new LeafShapeSymmetric(ynax, xmax , alladjust, radie, (radieMin*.5),
		    				adjust,9,petalsMin,0);
		    					s7.setThickness(Thickness);
				s7.setManualMod(9);
		  		s7.create( new Color3f( (float)Math.random(),(float)Math.random(),(float)Math.random()),
					   		new Color3f( (float)Math.random(),(float)Math.random(),(float)Math.random()), type, shape); 
		  		g7= s7.getGeometryArray();
		
  		s8 = new LeafShapeSymmetric(ynax, xmax , alladjust, radie, (radieMin*.5),
		    				adjust,2,petalsMin,0);
		    					s8.setThickness(Thickness);
				s8.setManualMod (10);
		  		s8.create( new Color3f( (float)Math.random(),(float)Math.random(),(float)Math.random()),
					   		new Color3f( (float)Math.random(),(float)Math.random(),(float)Math.random()), type, shape); 
		  		g8 = s8.getGeometryArray();
		    
 		s9 = new LeafShapeSymmetric(ynax, xmax, alladjust, radie, (radieMin*.5),
		    				adjust,3,petalsMin,0);
		    					s9.setThickness(Thickness);
				s9.setManualMod (11);
		  		s9.create( new Color3f( (float)Math.random(),(float)Math.random(),(float)Math.random()),
					   		new Color3f( (float)Math.random(),(float)Math.random(),(float)Math.random()), type, shape); 
		  		g9 = s9.getGeometryArray();
		
  		s10 = new LeafShapeSymmetric(ynax, xmax , alladjust, radie, (radieMin*.5),
		    				adjust,5,petalsMin,0);
		    					s10.setThickness(Thickness);
				s10.setManualMod (12);
		  		s10.create( new Color3f( (float)Math.random(),(float)Math.random(),(float)Math.random()),
					   		new Color3f( (float)Math.random(),(float)Math.random(),(float)Math.random()), type, shape); 
		  		g10 = s10.getGeometryArray();
		  
		s11 = new LeafShapeSymmetric(ynax, xmax , alladjust, radie, (radieMin*.5),
		    				adjust,7,petalsMin,0);
		    					s11.setThickness(Thickness);
		  		s11.create( new Color3f( (float)Math.random(),(float)Math.random(),(float)Math.random()),
					   		new Color3f( (float)Math.random(),(float)Math.random(),(float)Math.random()), type, shape); 
		  		g11 = s11.getGeometryArray();
		
		s12 = new LeafShapeSymmetric(ynax, xmax , alladjust, radie, (radieMin*.5),
				    				adjust,9,petalsMin,0);
				    					s12.setThickness(Thickness);
				  		s12.create( new Color3f( (float)Math.random(),(float)Math.random(),(float)Math.random()),
							   		new Color3f( (float)Math.random(),(float)Math.random(),(float)Math.random()), type, shape); 
				  		g12 = s12.getGeometryArray();
	


	
    	GeometryArray[] geomArray = new GeometryArray[numberOfMorphings];
     	for(int i=0; i < numberOfMorphings;i++) {  
   
     		
     	// selector runs from 1 to 5. A value of 1 picks shape 8, 2 picks shape 9, and 3 to 5 pick
     	// uniformly from 1 to 7, so 8 and 9 each take about a fifth of first picks.
     	selector = ((int)( 5*Math.random()+1));
     	if (selector==1) thisGal = 8;
     		else if (selector==2)thisGal = 9;
            else if (selector>2) thisGal = (int)((numberOfShapes*Math.random()) + 1);
   
			// A pick equal to the previous one is redrawn from 1 to 7 only. For example, after an
			// 8, selector 1 yields 8 again and is replaced by a number from 1 to 7.
			while( thisGal == oldGal)
     		thisGal = (int)((numberOfShapes*Math.random()) + 1);
     	
			geomArray[i] = chooseStrip(thisGal);
			oldGal = thisGal;
	    }

        // Must be set before the LongBehaviour below is scheduled with it.
        BigBounds = new BoundingSphere(new Point3d(0.0,0.0,0.0),10000.0);
    	Morph mo = new Morph(geomArray);
    	// Without this capability, writing weights after compile throws CapabilityNotSetException.
    	mo.setCapability(Morph.ALLOW_WEIGHTS_WRITE);

	     LongBehaviour lb = new LongBehaviour(mo, alpha,numberOfMorphings);
		lb.setSchedulingBounds(BigBounds);
		objRoot.addChild(lb);
       
   
    	// The Morph takes shape s4's appearance rather than building one of its own.
    	Appearance a = s4.getAppearance();
        
        setTexture();
        
       // Base address used below for both the sphere texture and the background image.
       String NSappletURL = TextureLibrary.getBaseURL(this);
        mo.setAppearance(a);
        second.addChild(mo);





		Appearance an = new Appearance();

		Texture lightTexn = TransTextGenerator.createLightMap( 0.5f, 0.5f, 0.5f);
		

		Transform3D t3d2 = new Transform3D ();
		
		t3d2.setTranslation(new Vector3f(0f,10f,0f));
		Transform3D t3 = new Transform3D ();
		t3.rotX( Math.PI * 2 / 5 );
	
     	TransformGroup T2 =  new TransformGroup(t3);
     	objRoot.addChild(T2);
		View view = simpleU.getViewer().getView();
		// Geometry farther than 55 units from the eye is clipped. The camera path reaches up to 43
		// units from the origin, and the textured sphere has radius 28.
		view.setBackClipDistance(55.0);

    	BigBounds  = new BoundingSphere(new Point3d(0.0,0.0,0.0),10000.0);
       
    	// SignBehaviour receives this object and the same large bounds as the LongBehaviour.
    	SignBehaviour PBehav = new SignBehaviour(this);
        PBehav.setSchedulingBounds(BigBounds);
        objRoot.addChild(PBehav);

				float trance = 0.82f;
    	int detail = 2;
		
		
    	String theTextureName = "Texture_18.jpg";
 	   
   		// Texture_18.jpg, with trance 0.82 and detail 2, textures the enclosing sphere.
   		an = TransTextGenerator.SimpleTransText (NSappletURL + theTextureName ,
												trance, lightTexn, this, detail );

		
		
		
		// Radius-28 sphere with inward normals, added under the untranslated outer group so that
		// it is centred on the origin and encloses the Morph.
		Sphere backBox = new Sphere (28.0f, Sphere.GENERATE_NORMALS | Sphere.GENERATE_TEXTURE_COORDS | Sphere.GENERATE_NORMALS_INWARD, an);
		first.addChild(backBox );
		
		URL bgImage = null;

		
		// A malformed address is printed and ends the program.
		try{
	    	bgImage = new URL(NSappletURL +"We_Come_In_Peace.jpg" );
		}
		catch(MalformedURLException ex) {
	    	System.out.println(ex.getMessage());
	    	System.exit(1);
		}
	

		BranchGroup backGeoBranch = new BranchGroup();
		// Unit sphere with inward normals and 45 divisions, used as Background geometry. Java 3D
		// draws it as if infinitely far away, so camera motion does not shift it.
		Sphere sphereObj = new Sphere (1.0f, Sphere.GENERATE_NORMALS | Sphere.GENERATE_TEXTURE_COORDS | Sphere.GENERATE_NORMALS_INWARD, 45);
		Appearance backgroundApp = sphereObj.getAppearance();
    
		backGeoBranch.addChild(sphereObj);
	    Background background = new Background();
		background.setApplicationBounds(BigBounds);
		background.setGeometry(backGeoBranch);
		objRoot.addChild(background);
		
    	// The loaded texture goes onto the sphere's own appearance, which the Background then
    	// shows; the "RGB" format requests no alpha channel.
    	TextureLoader tex = new TextureLoader(bgImage,new String("RGB"),this);
    	if(tex != null)
    	backgroundApp.setTexture(tex.getTexture());
    	
    	// The camera animation is added before compile so that the interpolator is part of the
    	// compiled graph.
    	fixnavigation(objRoot, viewTransf);
      objRoot.compile();
        return objRoot;
    }

	/**
	 * Sets the inherited type that each shape's create call reads.
	 */
	protected void setType(){
	    type = 0;
	}

    /**
     * Maps 1 to g0, 2 to g1, 3 to g2, 4 to g3, and 5 or any other value to g4.
     */
    public GeometryArray getShapeArray(int i) {  
   		if (i == 1 ) 	return g0;
           else if (i == 2 ) 	return g1;
           else if (i == 3 ) 	return g2;
           else if (i == 4) 	return g3;  
           else if (i == 5) 	return g4;              
				else return g4;
    }
    
    
    
    
   	    /**
   	     * Moves the given view platform transform once every 15000 ms around a circle of radius
   	     * 38, centred at (5, 0, 0) in the y = 0 plane. It turns the view about Y by the same angle
   	     * as its position, so it always faces that centre. For example, at angle 0 the eye is at
   	     * (5, 0, 38) looking along -Z, and at a quarter turn it is at (43, 0, 0) looking along -X.
   	     */
   	    public void fixnavigation(BranchGroup scene, TransformGroup viewTransf) {
			
       	float radie = 38f, heig = 3f;
     	  
	      
	    int totalN = 10000;
		// Fraction of a full turn per sample: with 10000 samples, each step is 1/10000.
		double totalInv = 1/ ( (double) totalN);

       	Point3f [] points = new Point3f[totalN];
        Quat4f [] quats = new Quat4f[totalN];
       	Matrix3f [] matris = new Matrix3f[totalN];
       	AxisAngle4f [] angles = new AxisAngle4f[totalN];
       	
    
		// Orientation is converted from Matrix3f to AxisAngle4f to Quat4f because the interpolator
		// takes quaternions.
		for (int j=0; j < totalN ; j++ ){
      			double angle = j * totalInv * 2 * Math.PI ;
        		
        		double z = radie * Math.cos(angle);
  		        double y =   0 ;
  		        double x = 5 + radie * Math.sin(angle);   
        		
       			points[j] = new Point3f( (float)x, (float)y, (float)z); 
         		matris[j]  = new Matrix3f();
         		matris[j].rotY((float)angle); 
	         	angles[j] = new AxisAngle4f();
	         	angles[j].set(matris[j]);	
         		quats[j] = new Quat4f();
             	quats[j].set(angles[j]);
      
    	} 
    	

 	     
 	    // The interpolator needs knots rising from exactly 0 to exactly 1. The last knot would
 	    // otherwise be 9999/10000 = 0.9999, so it is forced to 1.
 	    float[] knots = new float[totalN];
		for (int i=0; i < totalN ; i++ ){
			if (i == totalN - 1) {
				knots[i] =  1f;
			} else if (i == 0) {
				knots[i] =  0f;	
			} else 
			knots[i] =  (float) (totalInv * i);
		

		}



		
  	
  		 Alpha slowAlpha = new Alpha( -1,15000 );
     	 TransformGroup TGL = new TransformGroup();          
    	 TGL.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
    	 Transform3D realY=new Transform3D();

        BoundingSphere BigBounds  = new BoundingSphere(new Point3d(0.0,0.0,0.0),10000.0);
        // Writes directly to the view platform transform passed in; realY is the identity axis
        // frame for the path.
        RotPosPathInterpolator ROTview = 
		new RotPosPathInterpolator(slowAlpha, viewTransf, realY, knots, quats, points);
    	ROTview.setSchedulingBounds(BigBounds);
    	
    	scene.addChild(TGL);
        scene.addChild(ROTview);

		}  

}
