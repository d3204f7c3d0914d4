/*
 * Builds a Java 3D scene around a Morph node that blends through 100 geometries, each picked at
 * random from shapes made by cp generators. A looping Alpha drives the blending through
 * LongBehaviour. The scene also holds a translucent textured sphere around the morph and a
 * Background sphere textured from a remote image. A RotPosPathInterpolator moves the view platform
 * around a circle. setType must run before any cp.create call, because create receives the type
 * field it sets.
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

public class HyperColorMorph2 extends SuperSoftestMorph
{
         /**
          * Shape generators: createSceneGraph fills s4 through s12, and each one yields one
          * geometry array stored in g4 through g12.
          */
         cp s;
         cp s2;
         cp s3;
         cp s4;
         cp s5;
         cp s6;
         cp s7;
         cp s8;
         cp s9;
         cp s10;
         cp s11;
         cp s12;
         cp s13;
         cp s14;
         cp s15;
         cp s16;
         cp s17;
         cp s18;


public HyperColorMorph2()
{}

public static void main(String[] args) 
{ // start application via a new MainFrame
new MainFrame(new HyperColorMorph2(), 556, 556);
}
  @Override
  public BranchGroup createSceneGraph(SimpleUniverse simpleU) {
  int selector=0;
  int numberOfMorphings = 100;
  int numberOfShapes = 7;
  // Integer division gives 100/37 = 2, so speed = 21200, and the Alpha below gets a period of
  // 21200*12 = 254400 ms.
  int speed = 10600*(numberOfMorphings/37);
  int turnMin = 20;

  float alladjust = 0.56f;
  int radieMin = 9;
  float Realadjust = 0.45f;
  float radieRound= 1.3f;
  float adjust = 6.0f;

  int ynax = 19200;
  int xmax = 30;
  int shapeType = 7 ;
  double leafDepth = 4.0;
  int shape = 5;
  Color3f c1 = ColorConstants.magenta;
  Color3f c2 = ColorConstants.green ;
  Color3f c3 = ColorConstants.yellow;

  float adjustDiff = 6.0f;
  int morphtype = 1;
  int xmaxdiff = 90;
  float radieDiff = 0.9f ;

  setType();

  // A loop count of -1 makes the Alpha repeat forever, so the morph sequence restarts after each
  // period.
  Alpha alpha = new Alpha(-1, speed*12);

  BranchGroup objRoot = new BranchGroup();


  TransformGroup Tflipp = new TransformGroup();
  TransformGroup T = new TransformGroup();
  TransformGroup viewTransf = simpleU.getViewingPlatform().getViewPlatformTransform();

 	objRoot.addChild(Tflipp);

	Tflipp.addChild(T);

  Transform3D Rott = new Transform3D();
      //Position the backgound sphere
  Rott.rotY(1.427996660722633);

  T.setTransform(Rott);

  LongBehaviour lb;
  Morph mo;




Vector3f translate = new Vector3f();
Transform3D enkelflytt = new Transform3D();
translate.set(0.0f,-1.0f ,0.0f );
enkelflytt.setTranslation(translate);
// The morph and the enclosing sphere both sit under Tflipp, so both are lowered by one unit on y.
Tflipp.setTransform(enkelflytt);


	// s4 to s12 share every constructor argument; s4 to s10 are created with shape 5, s11 with 0
	// and s12 with 1.
	s4 = new cp(ynax, xmax, 1.7f, alladjust, radieMin*0.5,
			adjust, leafDepth);


	s4.create(c1, c2, c3,type, shape);
	 g4 = s4.getGeometryArray();

		s5 = new cp(ynax, xmax, 1.7f, alladjust, radieMin*0.5,
			adjust, leafDepth);


	s5.create(c1, c2, c3,type, shape);
	 g5 = s5.getGeometryArray();

	s6 = new cp(ynax, xmax, 1.7f, alladjust, radieMin*0.5,
			adjust, leafDepth);


	s6.create(c1, c2, c3,type, shape);
	 g6 = s6.getGeometryArray();

	s7 = new cp(ynax, xmax, 1.7f, alladjust, radieMin*0.5,
			adjust, leafDepth);


	s7.create(c1, c2, c3,type, shape);
	 g7 = s7.getGeometryArray();

	s8 = new cp(ynax, xmax, 1.7f, alladjust, radieMin*0.5,
			adjust, leafDepth);


	s8.create(c1, c2, c3,type, shape);
	 g8 = s8.getGeometryArray();

	s9 = new cp(ynax, xmax, 1.7f, alladjust, radieMin*0.5,
			adjust, leafDepth);


	s9.create(c1, c2, c3,type, shape);
	 g9 = s9.getGeometryArray();

	s10 = new cp(ynax, xmax, 1.7f, alladjust, radieMin*0.5,
			adjust, leafDepth);


	s10.create(c1, c2, c3,type, shape);
	 g10 = s10.getGeometryArray();

	s11 = new cp(ynax, xmax, 1.7f, alladjust, radieMin*0.5,
			adjust, leafDepth);


	s11.create(c1, c2, c3,type, 0);//ghostleaf
	 g11 = s11.getGeometryArray();

	s12 = new cp(ynax, xmax, 1.7f, alladjust, radieMin*0.5,
			adjust, leafDepth);


	s12.create(c1, c2, c3,type, 1); //refractfish
	 g12 = s12.getGeometryArray();

GeometryArray [] geomArray = new GeometryArray[numberOfMorphings];

// pick a random shape for every morph step
for(int i = 0; i<numberOfMorphings ; i++)
{
	// Casting 5*random+1 gives 1 to 5: 1 picks shape 8 and 2 picks shape 9. From 3 to 5 the pick
	// is random among shapes 1 to 7, so 3 in 5 steps go to the plain shapes.
	selector = (int) (5 * Math.random() + 1) ;

	if (selector==1) {thisGal=8;}
	else if (selector==2) thisGal=9;
	else if (selector>2) thisGal = (int)  (numberOfShapes*Math.random() + 1) ;

		// The redraw only picks from 1 to 7, so two neighbouring steps never use the same shape
		// index; for example, a second 8 in a row is replaced by a shape from 1 to 7.
		while (thisGal == oldGal ) // ensures stronger diff
	thisGal = (int)  (numberOfShapes*Math.random() + 1) ;

	geomArray[i] = chooseStrip(thisGal);
	oldGal = thisGal;
}

BigBounds =  new BoundingSphere(new Point3d(0.0, 0.0, 0.0) , 10000);
// Java 3D requires every geometry given to a Morph to match in vertex count and format.
mo = new Morph(geomArray);
// Morph weights can be written on a live or compiled node only when this capability is set; lb
// receives mo together with the alpha.
mo.setCapability(Morph.ALLOW_WEIGHTS_WRITE);

 lb = new LongBehaviour(mo, alpha, numberOfMorphings);
 lb.setSchedulingBounds(BigBounds);
 objRoot.addChild(lb);


  // The whole morph is drawn with s4's appearance.
  Appearance morphAppearance = s4.getAppearance();

setTexture();
 String NSappletURL = TextureLibrary.getBaseURL(this);

  mo.setAppearance(morphAppearance);
  T.addChild(mo);


  Background background = null;
  Appearance backgroundApp = null;

	  Texture lightTexn = TransTextGenerator.createLightMap(0.5f, 0.5f, 0.5f);

Transform3D t3d2 = new Transform3D();
	t3d2.setTranslation(new Vector3f(0, 10, 0));

Transform3D t3 = new Transform3D();
	// The rotation of 1.2566 rad about x is 72 degrees.
	t3.rotX(1.2566370614359172);
	TransformGroup T2 = new TransformGroup(t3);


	objRoot.addChild(T2);


    View view = simpleU.getViewer().getView();
    // Geometry beyond 55 units from the viewer is clipped; the view path in fixnavigation runs 38
    // units from its centre.
    view.setBackClipDistance(55.0);

    BigBounds =  new BoundingSphere(new Point3d(0.0, 0.0, 0.0) , 10000);
  SignBehaviour PBehav= new SignBehaviour(this);

  PBehav.setSchedulingBounds(BigBounds);
  objRoot.addChild(PBehav);


  float trance = 0.82f;
  int detail = 2;
  String theTextureName = "bluetripC.gif";
  // The sphere appearance is built with transparency 0.82, the light map made above and detail
  // level 2.
  Appearance an= TransTextGenerator.SimpleTransText("http://assets.example/bluetripC.gif",
	trance , lightTexn, this,detail);

  // A sphere of radius 26 encloses the morph; GEOMETRY_NOT_SHARED gives it its own geometry rather
  // than a cached copy.
  Sphere backBox = new Sphere(26.0f, Sphere.GENERATE_NORMALS | Sphere.GENERATE_TEXTURE_COORDS | Sphere.GEOMETRY_NOT_SHARED, an);

  Tflipp.addChild(backBox);


  URL bgImage = null;

  try
	{
			// A malformed address ends the whole program rather than running without a
			// background.
			bgImage = new URL("http://assets.example/07.jpg");
	}

	catch (MalformedURLException e)
	 {
		   System.out.println(e.getMessage());
		   // A malformed address prints its message and exits instead of continuing without the
		   // background image.
		   System.exit(1);
	 }

	BranchGroup backGeoBranch = new BranchGroup();
	// Background geometry is drawn as if at infinity, so its radius of 1 does not limit its size.
	// Inward normals and texture coordinates let the image show from inside; 45 is the division
	// count.
	Sphere sphereObj = new Sphere(1.0f, Sphere.GENERATE_NORMALS_INWARD |
					   Sphere.GENERATE_TEXTURE_COORDS | Sphere.GEOMETRY_NOT_SHARED, 45);

	backgroundApp = sphereObj.getAppearance();


	backGeoBranch.addChild(sphereObj);


	background = new Background();
	background.setApplicationBounds(BigBounds);
	background.setGeometry(backGeoBranch);

	objRoot.addChild(background);
	TextureLoader tex = new TextureLoader(bgImage, new String("RGB"),this);
	if(tex != null)
	  backgroundApp.setTexture(tex.getTexture());

	fixnavigation(objRoot,viewTransf);

  // Compiling lets Java 3D optimise the graph; after this, only capabilities set earlier, such as
  // the Morph weights, can still change.
  objRoot.compile();// optimize whole scenegraph
  return objRoot ;
}

	@Override
	protected void setType()
{

// This value reaches every cp.create call in createSceneGraph.
type = 0;
}

	 public GeometryArray getShapeArray(int i)
	 {
        // Indices 1 to 4 map to g0 to g3; 5 and any other value, including 0 or negative ones,
        // fall back to g4.
        if (i == 1) {
            return g0;
        } else if (i == 2) {
            return g1;
        } else if (i == 3) {
            return g2;
            } else if (i == 4) {
            return g3;
            }else if (i == 5)
                return g4;

           else
       return g4;

    }
 // moves the view along a circle around the scene
 @Override
 public void fixnavigation(BranchGroup scene, TransformGroup viewTransf)
 {
	 // The path circles at radius 38 around x = 5, z = 0, at height y = 4.
	 float radie=38.0f;
		int totalN = 10000;

		double totalInv=0.0001;
        float heig = 3.0f;

	    Point3f[] points = new Point3f[totalN];
        Quat4f [] quats = new Quat4f[totalN];
        Matrix3f[] matris = new Matrix3f[totalN];
        AxisAngle4f[] angles = new AxisAngle4f[totalN];

        for (int j=0;j<totalN;j++) {
        // Each step adds 0.0001 of a full turn. At j = 2500 the angle is pi/2, giving x = 43 and z
        // close to 0; at j = 9999 it is just short of the starting point, so the loop closes
        // almost seamlessly.
        double angle = j* totalInv * 2 * Math.PI;
        double z = radie * Math.cos(angle);
        double y = 4*1.0f;
        double x =5.0f+ radie * Math.sin(angle);
        points[j] = new Point3f((float)x,(float) y,(float) z);
		matris[j] = new Matrix3f();
        // Each orientation is a Y rotation by the same angle as the position, built as a matrix
        // and converted through AxisAngle4f into the quaternion the interpolator takes.
        matris[j].rotY((float) (angle));
        angles[j] = new AxisAngle4f();
        angles[j].set(matris[j]);
        quats[j] = new Quat4f();
        quats[j].set(angles[j]);
      }

        float[] knots = new float[totalN];
        for (int i = 0; i < totalN; i++)
        {

            // The interpolator needs the first knot at 0 and the last at 1; the formula alone
            // would end at 0.9999.
            if (i==totalN-1)
            knots[i]=1.0f;
            else if (i==0)
            knots[i]=0.0f;
            else
            knots[i] = (float) (totalInv*i);
        }

Alpha slowAlpha = null;
 // One lap around the circle takes 15000 ms and repeats forever.
 slowAlpha = new Alpha(-1, 15000);
 TransformGroup TGL = new TransformGroup();
		TGL.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);

        Transform3D realY = new Transform3D();
        BoundingSphere BigBounds =  new BoundingSphere(new Point3d(0.0, 0.0, 0.0) , 10000);


                // The interpolator writes straight into the view platform's transform, so the
                // camera, not scene content, follows the path; realY is the identity, so the
                // points and quaternions are used as given.
                RotPosPathInterpolator ROTview = new RotPosPathInterpolator(slowAlpha,
 										                           viewTransf, realY, knots, quats, points);

                ROTview.setSchedulingBounds(BigBounds);

         scene.addChild(TGL);
         scene.addChild(ROTview);
	 }

}
