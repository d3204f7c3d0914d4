/*
 * Builds a Java 3D scene in which two textured Morph nodes share one rotated, translated group,
 * and each Morph cycles through 800 geometry frames drawn from twelve randomly generated round
 * shapes. createSceneGraph sets timing, trance values, textures and bounds through overridable
 * setters and places the view. It then calls givePosition once and NextTrance once per layer. Each
 * NextTrance call rebuilds the shapes into inherited fields, builds a frame list with no two equal
 * neighbours, and attaches a LongBehaviour driven by its own Alpha.
 */
import com.sun.j3d.utils.applet.MainFrame;
import com.sun.j3d.utils.universe.SimpleUniverse;

import javax.media.j3d.Alpha;
import javax.media.j3d.Appearance;
import javax.media.j3d.Background;
import javax.media.j3d.BoundingSphere;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.GeometryArray;
import javax.media.j3d.Morph;
import javax.media.j3d.PolygonAttributes;
import javax.media.j3d.Texture;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.vecmath.Point3d;
import javax.vecmath.Vector3f;


public class DoubleMelter extends RoundMorph
{
    /**
     * Image names for the first and second layer, filled by setTexture, which createSceneGraph
     * calls before NextTrance reads them.
     */
    String TextureName;
    String TextureName2;
    String TextureName3;
    /**
     * Shared by both layers' appearances; it is created in createSceneGraph before NextTrance uses
     * it.
     */
    PolygonAttributes polygonAttributes;
	/**
	 * Frame count for each Morph; set before speed is derived from it and before NextTrance sizes
	 * its frame arrays.
	 */
	int numberOfMorphings;
	/**
	 * Base timing value from setSpeed, scaled in createSceneGraph into Alpha durations in
	 * milliseconds.
	 */
	int speedconst;
	/**
	 * Per-layer values handed to TransTextGenerator.SimpleTransText; only trance1 and trance2 are
	 * set here.
	 */
	float trance1, trance2, trance3;
  
  protected void setTexture(){
 	TextureName  = "theoretical_life.jpg";
 	TextureName2 = "paper_umbrella.jpg";
	} 
   
   protected void setSpeed(){
 	speedconst = 426000;
	} 
  
    protected void setTrance(){
 	trance1 =	0.0f ;
 	trance2 = 	0.4f ;
	} 
  
  	/**
  	 * Overridable hook run after the Background is added to the graph; here it paints the
  	 * background white.
  	 */
  	public void fixBackground(Background background){
         background.setColor(ColorConstants.white);}



	public BranchGroup createSceneGraph(SimpleUniverse simpleU)
    {
      	double radieMinimum = 3.3 ;
	  
 		numberOfMorphings = 800;
		// setSpeed and setTrance run here so that subclass overrides are in place before speed is
		// computed.
		setSpeed();
		setTrance();
		// Integer division gives 800/37 = 21, so speed is 426000*21 = 8,946,000 and each Alpha
		// rises and falls over 17,892,000 ms each.
		int speed = speedconst*(numberOfMorphings/37);
 
		// Each Alpha loops forever (-1), ramping up and then down; the three differ only in phase
		// delay (0, 1000 and 2000 ms), so the layers stay out of step.
		Alpha alpha  = new Alpha(-1, Alpha.INCREASING_ENABLE | Alpha.DECREASING_ENABLE, 0, 0, speed*2,0,0,speed*2,0,0);
		Alpha alpha2 = new Alpha(-1, Alpha.INCREASING_ENABLE | Alpha.DECREASING_ENABLE, 0,1000, speed*2,0,0,speed*2,0,0);
		Alpha alpha3 = new Alpha(-1, Alpha.INCREASING_ENABLE | Alpha.DECREASING_ENABLE, 0,2000, speed*2,0,0,speed*2,0,0);
    	


        BranchGroup objRoot = new BranchGroup();
        Vector3f translate = new Vector3f();
        Transform3D enkelflytt = new Transform3D();


        BoundingSphere Scenebounds= new BoundingSphere(new Point3d(0.0,0.0,0.0),100.0);



        // Moves the viewing platform to (18.5, 0, -25.5); givePosition later reuses the same
        // Transform3D and replaces only its translation.
        enkelflytt.set(new Vector3f(18.5f,0f,-25.5f));
        TransformGroup viewTransf = simpleU.getViewingPlatform().getViewPlatformTransform();
        viewTransf.setTransform(enkelflytt);
      
	
        // type must be set before NextTrance passes it to each shape's create call.
        setType();

	    
        // BigBounds must exist before NextTrance, which schedules each LongBehaviour with it.
        BigBounds  = new BoundingSphere(new Point3d(0.0,0.0,0.0),10000.0);



		
		polygonAttributes = new PolygonAttributes();
		// CULL_NONE draws both faces of every polygon, so the shapes stay visible from either
		// side.
		polygonAttributes.setCullFace(PolygonAttributes.CULL_NONE);
		
		setTexture();
	    // Both layers hang under the same returned group, so they overlap in place and differ only
	    // in shapes, image, trance value and Alpha.
	    TransformGroup t1 = givePosition( objRoot, translate,enkelflytt, 0.0f,-35.0f);
        NextTrance(objRoot,t1,TextureName, trance1,radieMinimum, alpha);
        NextTrance(objRoot,t1,TextureName2,trance2,radieMinimum, alpha2);
	
	    
    	SignBehaviour PBehav = new SignBehaviour(this);
        PBehav.setSchedulingBounds(BigBounds);
        objRoot.addChild(PBehav);
		    

		Background background = new Background();
        background.setApplicationBounds(BigBounds);
        objRoot.addChild(background);
		fixBackground(background);
		
        
    
      // Capabilities needed after compiling, such as the Morph weight writes, are set before this
      // call.
      objRoot.compile();
        return objRoot;
    }




/**
 * Adds an outer group translated to (xpos, 0, zpos) and an inner group rotated about Y, then
 * returns the inner one, so its children are rotated first and then moved. The caller's translate
 * and enkelflytt objects are overwritten. With xpos 0 and zpos -35, the layers sit 35 units along
 * negative Z.
 */
public TransformGroup givePosition(	BranchGroup objRoot, Vector3f translate,
		Transform3D enkelflytt, float xpos, float zpos){

        TransformGroup first = new TransformGroup();
        TransformGroup second = new TransformGroup();
        objRoot.addChild(first);
        first.addChild(second);
       	Transform3D Rott = new Transform3D();
        Rott.rotY (1.427996660722633);
        second.setTransform(Rott );
       	translate.set(xpos,0f,zpos);
       	enkelflytt.setTranslation(translate);
        
        first.setTransform(enkelflytt);
        return second;
}





	/**
	 * Builds one morphing layer. Twelve shapes are generated into the inherited g fields,
	 * replacing those of any earlier call, and a frame list is then drawn from them and wrapped in
	 * a Morph that a LongBehaviour drives with the given Alpha. The frame array keeps its own
	 * references, so a later call that reassigns the g fields leaves this list unchanged.
	 */
	public void NextTrance(	BranchGroup objRoot, TransformGroup first, String theTextureName,
							float trance, double radieMinimum, Alpha alpha){
	
		int morphtype = 28;
    	int xmax = 60;
    	int  ynax = 2400;    
    	int turnMin = 59;
    	int radieMin = 30 ;
		float adjust = 6f ;
		int detail = 2;


		int numberOfShapes = 12;

		float radieRound = 1.7f ;
    	// Each shape gets a random value in [0, 30) from radieMin * Math.random(); the twelve
    	// shapes share every other argument.
    	RoundShapeNotZero s = new RoundShapeNotZero(ynax, xmax, radieRound, 1.0f,
    	radieMin * Math.random(), adjust,turnMin);
								
  		s.create(ColorConstants.blue, ColorConstants.white, type, morphtype);
  		g0 = s.getGeometryArray();
		
		RoundShapeNotZero s2 = new RoundShapeNotZero(ynax, xmax ,radieRound, 1.0f,
		 radieMin * Math.random(),adjust,turnMin);
	 	s2.create(ColorConstants.blue, ColorConstants.white, type, morphtype);
 	 	g2 = s2.getGeometryArray();
	      
	   	RoundShapeNotZero s3 = new RoundShapeNotZero(ynax,xmax,radieRound,  1.0f,
	   	radieMin * Math.random(),adjust,turnMin);
   		s3.create(ColorConstants.blue, ColorConstants.white, type, morphtype);
   	 	g3 = s3.getGeometryArray();
	
   		RoundShapeNotZero s4 = new RoundShapeNotZero(ynax,xmax,radieRound,  1.0f,
   		 radieMin * Math.random(),adjust,turnMin);
   		s4.create(ColorConstants.blue, ColorConstants.white, type, morphtype);
        g4 = s4.getGeometryArray();
         
   		RoundShapeNotZero s5= new RoundShapeNotZero(ynax, xmax , radieRound, 1.0f,
   		radieMin * Math.random(), adjust,turnMin);
   	   	s5.create(ColorConstants.blue, ColorConstants.white, type, morphtype);
    	g5 = s5.getGeometryArray();
   
    	RoundShapeNotZero s6= new RoundShapeNotZero(ynax, xmax , radieRound, 1.0f,
    	 radieMin * Math.random(), adjust,turnMin);
        s6.create(ColorConstants.blue, ColorConstants.white, type, morphtype);
        g6 = s6.getGeometryArray();
  
    	RoundShapeNotZero s7= new RoundShapeNotZero(ynax,xmax ,radieRound,  1.0f,
    	 radieMin * Math.random(),adjust,turnMin);
    	s7.create(ColorConstants.blue, ColorConstants.white, type, morphtype);
    	g7 = s7.getGeometryArray();
  
      	RoundShapeNotZero s8 = new RoundShapeNotZero(ynax,xmax,radieRound,  1.0f,
      	 radieMin * Math.random(),adjust,turnMin);
      	s8.create(ColorConstants.blue, ColorConstants.white, type, morphtype);
      	g8 = s8.getGeometryArray();
	
        RoundShapeNotZero s9= new RoundShapeNotZero(ynax,xmax ,radieRound,  1.0f,
         radieMin * Math.random(),adjust,turnMin);
        s9.create(ColorConstants.blue, ColorConstants.white, type, morphtype);
        g9 = s9.getGeometryArray();

        RoundShapeNotZero s10 = new RoundShapeNotZero(ynax,xmax,radieRound,  1.0f,
          radieMin * Math.random(),adjust,turnMin);
        s10.create(ColorConstants.blue, ColorConstants.white, type, morphtype);
        g10= s10.getGeometryArray();
        
        RoundShapeNotZero s11= new RoundShapeNotZero(ynax,xmax ,radieRound,  1.0f,
         radieMin * Math.random(),adjust,turnMin);
        s11.create(ColorConstants.blue, ColorConstants.white, type, morphtype);
        g11= s11.getGeometryArray();
  
      	RoundShapeNotZero s12 = new RoundShapeNotZero(ynax,xmax,radieRound,  1.0f,
      	 radieMin * Math.random(),adjust,turnMin);
      	s12.create(ColorConstants.blue, ColorConstants.white, type, morphtype);
      	g12= s12.getGeometryArray();
	
       
    	// Each frame picks a shape number from 1 to 12 and redraws while it equals the previous
    	// pick, so neighbouring frames always differ. oldGal is a field, so the check also carries
    	// over from the last frame of the previous layer.
    	GeometryArray[] geomArray = new GeometryArray[numberOfMorphings];
     	for(int i=0; i < numberOfMorphings;i++) {  
        	thisGal = (int)((numberOfShapes*Math.random()) + 1);
     		while( thisGal == oldGal) thisGal = (int)((numberOfShapes*Math.random()) + 1);
			geomArray[i] = chooseStrip(thisGal);
			oldGal = thisGal;
	    }

    	// Java 3D Morph requires all its arrays to share vertex count and format; every frame here
    	// comes from shapes built with the same size arguments.
    	Morph m = new Morph(geomArray);
        // Without this capability, writing weights after compile throws CapabilityNotSetException.
        m.setCapability(Morph.ALLOW_WEIGHTS_WRITE);
    
      	LongBehaviour lb = new LongBehaviour(m, alpha ,numberOfMorphings);
		lb.setSchedulingBounds(BigBounds);
		objRoot.addChild(lb);



  		Texture lightTexn = TransTextGenerator.createLightMap( 0.5f, 0.5f, 0.5f);
		TextureLibrary.getBaseURL(this);
		// The image name is appended to a fixed base address; trance, the light map and the detail
		// level go to SimpleTransText, and the shared cull-none attributes are applied afterwards.
		Appearance an = TransTextGenerator.SimpleTransText ("http://images.example/" + theTextureName ,
															trance, lightTexn, this, detail );

    	an.setPolygonAttributes(polygonAttributes);

    	m.setAppearance(an);
        first.addChild(m);
    
	}
	
	
   public static void main(String[] args) 
    {
    	// Runs the applet inside a 556 by 556 window.
    	new MainFrame(new DoubleMelter(), 556,556);
    }	
    

   }
