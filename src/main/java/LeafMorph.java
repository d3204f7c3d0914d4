/*
 * Builds a Java 3D scene in which one Morph node blends a random sequence of 100 geometry arrays
 * while the camera circles the scene. createSceneGraph first calls setType, then constructs the cp
 * objects s4 to s12 and stores their geometry arrays in g4 to g12. It picks 100 arrays through
 * chooseStrip and hands the Morph, an Alpha and the count to a LongBehaviour. It then adds a
 * textured sphere, a sphere Background and a SignBehaviour. Last, fixnavigation attaches a path
 * interpolator to the view platform transform, and only after that is the graph compiled.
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

public class LeafMorph extends SuperSoftestMorph{

    cp s,s2,s3,s4,s5,s6,s7,s8,s9,s10,s11,s12,s13,s14,s15,s16,s17,s18;

    public LeafMorph(){}

  public static void main(String[] args) {
     // 1112/2 gives a frame of 556 by 556 pixels, and MainFrame runs the LeafMorph applet inside
     // it.
     MainFrame mf = new MainFrame(new LeafMorph(), 1112/2, 1112/2);
  }

  public BranchGroup createSceneGraph(SimpleUniverse simpleU) {
    int selector=0;
    int numberOfMorphings=100;
    int numberOfShapes=7;
    // Integer division makes 100/37 equal 2, so speed is 21200 and the Alpha below gets a period
    // of 254400 ms, looping forever because its count is -1.
    int speed = 10600*(numberOfMorphings/37);
    int turnMin=20; //turns 	
    float alladjust=0.56f;
   
    int radieMin=9;
    float Realadjust=0.45f;
    float radieRound=1.3f;
    float adjust=6.0f;
    int ynax=9600;
    int xmax=30;
    int shapeType=7;
    double leafDepth=4.0;
    int shape=5;

    Color3f c1=ColorConstants.magenta;
    Color3f c2=ColorConstants.green;
    Color3f c3=ColorConstants.yellow;

    float adjustDiff=6.0f;
    int morphtype=1;	
    int xmaxdiff=90;
    float radieDiff=0.9f;
    // setType must run before the shapes are built, because every create call below passes the
    // type field, which setType sets to 0 here.
    setType();
 
    Alpha alpha = new Alpha(-1, speed*12);
    BranchGroup objRoot = new BranchGroup();
    TransformGroup first = new TransformGroup();
    TransformGroup second = new TransformGroup();
    TransformGroup viewTransf = simpleU.getViewingPlatform().getViewPlatformTransform();
    objRoot.addChild(first);
    // second is a child of first, so the morph is rotated about its own Y axis and then moved down
    // one unit; backBox, which hangs under first only, is moved but not rotated.
    first.addChild(second);
  
  
    Transform3D Rott = new Transform3D();
    Rott.rotY(1.427996660722633);
    second.setTransform(Rott);
 
   

    // --- Translate the model in the y-axis
    Vector3f translate = new Vector3f();
    Transform3D enkelflytt = new Transform3D();
    translate.set(0.0f, -1.0f, 0.0f);
    enkelflytt.setTranslation(translate);
    first.setTransform(enkelflytt);
    
    s4=new cp(ynax,xmax,1.7f,alladjust,radieMin*0.5,adjust,leafDepth);
    s4.create(c1,c2,c3,type,shape);
    g4=s4.getGeometryArray();

    s5=new cp(ynax,xmax,1.7f,alladjust,radieMin*0.5,adjust,leafDepth);
    s5.create(c1,c2,c3,type,shape);
    g5=s5.getGeometryArray();
   
    s6=new cp(ynax,xmax,1.7f,alladjust,radieMin*0.5,adjust,leafDepth);
    s6.create(c1,c2,c3,type,shape);
    g6=s6.getGeometryArray();
    
    s7=new cp(ynax,xmax,1.7f,alladjust,radieMin*0.5,adjust,leafDepth);
    s7.create(c1,c2,c3,type,shape);
    g7=s7.getGeometryArray();
    
    s8=new cp(ynax,xmax,1.7f,alladjust,radieMin*0.5,adjust,leafDepth);
    s8.create(c1,c2,c3,type,shape);
    g8=s8.getGeometryArray();
    
    s9=new cp(ynax,xmax,1.7f,alladjust,radieMin*0.5,adjust,leafDepth);
    s9.create(c1,c2,c3,type,shape);
    g9=s9.getGeometryArray();
    
    s10=new cp(ynax,xmax,1.7f,alladjust,radieMin*0.5,adjust,leafDepth);
    s10.create(c1,c2,c3,type,shape);
    g10=s10.getGeometryArray();
    
    s11=new cp(ynax,xmax,1.7f,alladjust,radieMin*0.5,adjust,leafDepth);
    // s11 and s12 differ from s4 to s10 only in their last create argument, 0 and 1 instead of
    // shape (5).
    s11.create(c1,c2,c3,type,0);
    g11=s11.getGeometryArray();
    
    s12=new cp(ynax,xmax,1.7f,alladjust,radieMin*0.5,adjust,leafDepth);
    s12.create(c1,c2,c3,type,1);
    g12=s12.getGeometryArray();

   
    // Construct the morph objects geometry array and set capabilities
    GeometryArray[] geomArray = new GeometryArray[numberOfMorphings];
    int i=0;
    for(i = 0; i < numberOfMorphings;i++) {
	// selector is 1 to 5. A value of 1 picks index 8, 2 picks 9, and 3 to 5 pick a random index
	// from 1 to 7, so 8 and 9 each come up about one time in five before the repeat check.
	selector=(int)(5.0*Math.random()+1.0);
	if(selector==1){thisGal=8;}
	else if (selector==2){thisGal=9;}
	else if (selector>2){thisGal=(int)(numberOfShapes*Math.random()+1.0);}
	    
	// Redraws from 1 to 7 until the index differs from the previous one, so no two neighbouring
	// entries of geomArray come from the same index.
	while(thisGal==oldGal) {
	    thisGal=(int)(numberOfShapes*Math.random()+1.0);
	}
	geomArray[i]=chooseStrip(thisGal);
	oldGal=thisGal;
    }
   
    // Create and transform the morph object
    BigBounds = 
      new BoundingSphere (new Point3d(0.0,0.0,0.0),10000.0);
	
    // Java 3D requires all arrays given to a Morph to share type, vertex format and vertex count.
    // ALLOW_WEIGHTS_WRITE lets the weights change after the graph is live and compiled.
    Morph mo = new Morph(geomArray);
    mo.setCapability(Morph.ALLOW_WEIGHTS_WRITE);
    LongBehaviour lb = 
      new LongBehaviour(mo, alpha,numberOfMorphings);
    lb.setSchedulingBounds(BigBounds);
    objRoot.addChild(lb);  
    
    // The morph takes the appearance returned by s4 rather than building its own.
    Appearance appearance = s4.getAppearance();
   
    setTexture();
    TextureLibrary.getBaseURL(this);
    mo.setAppearance(appearance);
   
    second.addChild(mo);


    // ------------------------------------------------------------------------------------------------------------------------
    // The following adds background to the scene graph
    // ------------------------------------------------------------------------------------------------------------------------

    Appearance an=new Appearance();
    Texture lightTexn=TransTextGenerator.createLightMap(0.5f, 0.5f, 0.5f);
    Transform3D t3d2 = new Transform3D();
    t3d2.setTranslation(new Vector3f(0.0f, 10.0f, 0.0f));
    Transform3D t3=new Transform3D();
    t3.rotX(0.4*Math.PI);
    TransformGroup T2 = new TransformGroup(t3);
    objRoot.addChild(T2);
   
    View view = simpleU.getViewer().getView();
    // Geometry farther than 55 units from the eye is clipped away.
    view.setBackClipDistance(55.0);

    BigBounds = 
      new BoundingSphere (new Point3d(0.0,0.0,0.0),10000.0);

    SignBehaviour PBehav=new SignBehaviour(this);
    PBehav.setSchedulingBounds(BigBounds);
    objRoot.addChild(PBehav);
   
    float trance=0.82f;
    int detail=2;
    String theTextureName="bluetripC.gif";

    an=TransTextGenerator.SimpleTransText("http://media.artstudio.example/bluetripC.gif", trance, lightTexn, this,detail);

    // Radius 26 lies inside the camera circle of radius 38 set by fixnavigation; the nearest the
    // path comes to this sphere's centre is about 33.4 units, so the camera always stays outside
    // it.
    Sphere backBox = new Sphere(26.0f, Sphere.GENERATE_NORMALS | Sphere.GENERATE_TEXTURE_COORDS | Sphere.GENERATE_NORMALS_INWARD, an);
    first.addChild(backBox);
    URL bgImage = null;
	try {
	    // A malformed address prints its message and ends the JVM with status 1.
	    bgImage = new URL("http://media.artstudio.example/07.jpg");
	} catch (MalformedURLException ex) {
	    System.out.println(ex.getMessage());
	    System.exit(1);
	}
	BranchGroup backGeoBranch = new BranchGroup();
	// Java 3D draws Background geometry as if at infinite distance and expects it within a unit
	// sphere; inward normals and texture coordinates let its texture show from the inside.
	Sphere sphereObj = new Sphere(1.0f, Sphere.GENERATE_NORMALS | Sphere.GENERATE_TEXTURE_COORDS | Sphere.GENERATE_NORMALS_INWARD, 45);
	Appearance backgroundApp = sphereObj.getAppearance();
	backGeoBranch.addChild(sphereObj);
	Background background = new Background();
	background.setApplicationBounds(BigBounds);
	background.setGeometry(backGeoBranch);
	objRoot.addChild(background);
    
   
	// The image is loaded in RGB format with this component as observer and placed on the
	// background sphere's own appearance.
	TextureLoader tex = new TextureLoader(bgImage,new String("RGB"),this);
	if (tex != null)
	    backgroundApp.setTexture(tex.getTexture());

    // Navigation is added before compile so that the interpolator is part of the compiled graph.
    fixnavigation(objRoot,viewTransf);
    objRoot.compile();
    return objRoot;
  }
    protected void setType() {
	type=0;
    }
    /**
     * Maps 1 to 4 onto g0 to g3; 5 and every other value, including 0 and negatives, return g4.
     */
    public GeometryArray getShapeArray(int i){
	if(i==1){
	return g0;
    }
    else if (i==2){
	return g1;
    }
    else if (i==3){
	return g2;
    }
    else if (i==4){
	return g3;
    }
    else if (i==5){
	return g4;
	}
    return g4;
}
    /**
     * Builds a closed horizontal path of 10000 samples on a circle of radius 38 about (5, 4, 0),
     * each sample yawed by its own angle, and attaches it to the view platform through a
     * RotPosPathInterpolator.
     */
    public void fixnavigation(BranchGroup scene,TransformGroup viewTransf){
	float radie = 38.0f;
	int totalN = 10000;
	double totalInv = 1.0/totalN;
	float heig = 3.0f;
	Point3f[] points=new Point3f[totalN];
	Quat4f[] quats = new Quat4f[totalN];
	Matrix3f[] matris = new Matrix3f[totalN];
	AxisAngle4f[] angles=new AxisAngle4f[totalN];
	float[] knots = new float[totalN]; 
	double z;
	double x;
	double y;
	int j;

	for (j=0; j< totalN; j++) {
	    // Example: j = 2500 gives an angle of pi/2, z = 0 and x = 43.
	    double angle = j*totalInv * 2.0 * Math.PI;
	    z =   radie * Math.cos(angle);
	    y = 4.0;
	    x =  5.0+ radie * Math.sin(angle);
	    points[j] = new Point3f((float)x, (float)y, (float)z);
	    matris[j] = new Matrix3f();
	    // rotY by the same angle turns the default -Z view direction into (-sin, 0, -cos), which
	    // always points from the sample toward the circle's centre (5, 4, 0).
	    matris[j].rotY((float)angle);
	    
	    angles[j]=new AxisAngle4f();
	    // The rotation goes from matrix to axis-angle to quaternion, because the interpolator
	    // takes its orientations as Quat4f.
	    angles[j].set(matris[j]);
	    
	    quats[j]=new Quat4f();
	    quats[j].set(angles[j]);
	}

	for(int i=0;i<totalN;i++){
	    // Knots must climb from exactly 0 to exactly 1. i/10000 would end at 0.9999, so the last
	    // knot is forced to 1 while its point stays at angle 2*pi*0.9999, just short of the start.
	    if(i==totalN-1){
		knots[i]=1.0f;
	    }
	    else if(i==0){
		knots[i]=0.0f;
	    }
	    else {
		knots[i]=(float)(totalInv * i);
	    }
	}
	// A count of -1 loops forever, and each trip around the circle takes 15000 ms.
	Alpha slowAlpha = new Alpha(-1,15000);
	TransformGroup TGL=new TransformGroup();
	TGL.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
	Transform3D realY=new Transform3D();
	BoundingSphere BigBounds = new BoundingSphere (new Point3d(0.0,0.0,0.0),10000.0);
	// The target is the view platform transform, so the camera moves rather than the scene; realY
	// is the identity, so the path is used in the target's own frame.
	RotPosPathInterpolator ROTview = new RotPosPathInterpolator(slowAlpha,viewTransf, realY, knots, quats, points);
	ROTview.setSchedulingBounds(BigBounds);
	scene.addChild(TGL);
	scene.addChild(ROTview);
    

    }
  }
