import com.sun.j3d.utils.applet.MainFrame;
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
import javax.media.j3d.Geometry;
import javax.media.j3d.GeometryArray;
import javax.media.j3d.PolygonAttributes;
import javax.media.j3d.PositionPathInterpolator;
import javax.media.j3d.Shape3D;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.media.j3d.TriangleFanArray;
import javax.media.j3d.View;
import javax.vecmath.Color3f;
import javax.vecmath.Point3d;
import javax.vecmath.Point3f;
import javax.vecmath.Vector3f;

/**
 * Applet that flies the viewer forward along -z through a row of textured funnel tubes; the camera
 * path runs from z=70 to z=-1580 and repeats.
 */
public class CosmicFunnel extends Applet {

  SimpleUniverse simpleU;
      
        BoundingSphere BigBounds;
        int N =  1200;

  int other;

  private URL bgImage = null;
  String TextureName ;
  String TextureName2 ;

  /**
   * Subclasses override this to pick the two texture file names; createSceneGraph calls it before
   * each texture load, so the names must be set here and not in a constructor.
   */
  protected void setTexture() {
   TextureName2 = "Lava.jpg";
   TextureName = "ss201.jpg";
  }


  /**
   * Builds one funnel as two fans of 600 vertices each (1200 in all); this local N shadows the
   * field N of 1200.
   */
  private Geometry addFunnel(int xmode, int ymode) {

  int N = 600; 
  int kmax = 12;
  int vertexTimes = 2;  
  int vertexCount = vertexTimes * N;
     Point3f apoint3f[]= new Point3f[vertexCount];
     Color3f[] acolor3f = new Color3f[vertexCount];
     int[] stripVertexCounts = {N,N};  // a strip for each tube
     boolean flag = false;

    // Only COORDINATES is requested, so no colors are set even though FunnelShape2 is given black
    // and white.
    TriangleFanArray triangleFanArray =  new TriangleFanArray(vertexCount, GeometryArray.COORDINATES , stripVertexCounts); 
    FunnelShape2 funnelShape = new FunnelShape2(N, kmax, ColorConstants.black, ColorConstants.white , xmode, ymode);
        // getHJ must return at least vertexCount points or setCoordinates will fail.
        triangleFanArray.setCoordinates(0, funnelShape.getHJ());
       return triangleFanArray;     
   }

   /**
    * Places two textured shapes, four funnels spaced along -z and a looping camera path, then
    * compiles the branch; capabilities must be set before compile.
    */
   public BranchGroup createSceneGraph(SimpleUniverse controller) {
      BranchGroup root = new BranchGroup();
      TransformGroup transformGroup;
      TransformGroup vpTransformGroup;
      other = 2;

        transformGroup = new TransformGroup();
        vpTransformGroup = controller.getViewingPlatform().getViewPlatformTransform();
        transformGroup.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
        root.addChild(transformGroup);
        View view=controller.getViewer().getView();
        // The funnels reach past z=-1600, so the back clip is pushed out; objects beyond 55 units
        // from the eye are still cut off.
        view.setBackClipDistance(55.0f);

       Transform3D transform3D = new Transform3D();
       BoundingSphere boundingSphere = new BoundingSphere(new Point3d(0.0f, 0.0f, 0.0f), 100.0);

       Vector3f vector3f = new Vector3f();
       Transform3D v = new Transform3D();
       TransformGroup localTransformGroup = new TransformGroup();
       TransformGroup localTransformGroup2 = new TransformGroup();

     vector3f.set(0.015f, 0.0f, 0.0f);
     v.setTranslation(vector3f);
     localTransformGroup2.setTransform(v);

      
      PolygonAttributes pa = new PolygonAttributes();
       pa.setCullFace(PolygonAttributes.CULL_NONE);
      Appearance A1 = new Appearance();
          // Sets TextureName before it is read on the next lines.
          setTexture();
            // getBaseURL is called before createWebTexture1 to set the library's base for this
            // applet.
            TextureLibrary.getBaseURL(this);
	    TextureLibrary.createWebTexture1(A1, "http://textures.example/" +  TextureName, 1,this);
            A1.setPolygonAttributes(pa);
      Shape3D shape3D = new Shape3D();
      shape3D.setAppearance(A1);
      localTransformGroup2.addChild(shape3D);

      localTransformGroup.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
      localTransformGroup.addChild(localTransformGroup2);
      root.addChild(localTransformGroup);

      // Scheduling bounds of radius 10000 keep the behaviors active along the whole 1650-unit
      // flight path.
      BigBounds = new BoundingSphere(new Point3d(0.0f, 0.0f, 0.0f), 10000.0f);


      TransformGroup transformGroup5241 = new TransformGroup();
      Transform3D trans = new Transform3D();
      trans.setScale(0.4);
      transformGroup5241.setTransform(trans);
      root.addChild(transformGroup5241);

      TransformGroup transformGroup5242 = new TransformGroup();
      transformGroup5241.addChild(transformGroup5242);


      TransformGroup transformGroup2 = new TransformGroup();
      transformGroup2.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
      root.addChild(transformGroup2);

      TransformGroup transformGroup6 = new TransformGroup();
      TransformGroup transformGroup7 = new TransformGroup();

     vector3f.set(0.015f, 0.0f, -80.0f);
     v.setTranslation(vector3f);
     transformGroup7.setTransform(v);

      Appearance appearance = new Appearance();
            setTexture();
	    TextureLibrary.createWebTexture1(appearance, "http://textures.example/" +  TextureName2, 1,this);

            appearance.setPolygonAttributes(pa);
      Shape3D shape1 = new Shape3D();
      shape1.setAppearance(appearance);
      transformGroup7.addChild(shape1);
      transformGroup6.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
      transformGroup6.addChild(transformGroup7);

      root.addChild(transformGroup6);

	    
	    // The funnels sit at z = -365, -780, -1195 and -1610, each 415 apart, the last just beyond
	    // the camera's end point of -1580.
	    float shift = 415f;
	    float backShift = -365f;
	    // v and vector3f are shared scratch objects; each call overwrites them, which is fine
	    // because setTransform copies the matrix at the time of the call.
	    addFunnel(root, "space3.jpg",pa, v, vector3f, backShift, 1, 1);
	    addFunnel(root, "ss225.jpg",pa, v, vector3f, backShift - shift, 1,1);
	    addFunnel(root, "ss063.gif",pa, v, vector3f, backShift - 2*shift, 1,1);
	    addFunnel(root, "space2.jpg",pa, v, vector3f, backShift - 3*shift, 1,1);

     TransformGroup transformGroup541 = new TransformGroup();
      Transform3D trans2 = new Transform3D();
      trans2.setScale(0.4);
      transformGroup541.setTransform(trans2);
      root.addChild(transformGroup541);

      TransformGroup transformGroup542 = new TransformGroup();
      transformGroup541.addChild(transformGroup542);   


     TransformGroup transformGroup1236 = new TransformGroup();
     TransformGroup transformGroup1237 = new TransformGroup();

  
     vector3f.set(0.015f, 0.0f, -160f);
     v.setTranslation(vector3f);
    transformGroup1237.setTransform(v);

     Appearance appearance1213 = new Appearance();
	    setTexture();
	    TextureLibrary.createWebTexture1(appearance1213, "http://textures.example/" +  "ss225.jpg", 1,this);
            appearance1213.setPolygonAttributes(pa);
     Shape3D shape1219 = new Shape3D();
     shape1219.setAppearance(appearance1213);
     transformGroup1237.addChild(shape1219);
     transformGroup1236.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
     transformGroup1236.addChild(transformGroup1237);
      root.addChild(transformGroup1236);

     TransformGroup transformGroup544 = new TransformGroup();
      Transform3D trans3 = new Transform3D();
      trans3.setScale(0.4);
      transformGroup544.setTransform(trans3);
      root.addChild(transformGroup544);

      TransformGroup transformGroup545 = new TransformGroup();
      transformGroup544.addChild(transformGroup545);  


      Background background1 = new Background();
      background1.setApplicationBounds(BigBounds);

      fixnavigation(root, vpTransformGroup);

      SignBehaviour signBehaviour = new SignBehaviour(this);
      signBehaviour.setSchedulingBounds(BigBounds);
      root.addChild(signBehaviour);
      // After compile, only nodes given capabilities can still be changed.
      root.compile();
      return root; //return the node reference to the scene graph
   }


   /**
    * Adds one funnel shape translated to z_adjust, with the given texture; xmode and ymode pass
    * through to the funnel geometry.
    */
   protected void addFunnel(BranchGroup root, String theTextureName,PolygonAttributes pa, Transform3D v, Vector3f vector3f,float z_adjust,int xmode, int ymode) {


     TransformGroup transformGroup1236 = new TransformGroup();
     TransformGroup transformGroup1237 = new TransformGroup();

  
     vector3f.set(0.015f, 0.0f, z_adjust);
     v.setTranslation(vector3f);
    transformGroup1237.setTransform(v);

     Appearance appearance1213 = new Appearance();
	    TextureLibrary.createWebTexture1(appearance1213, "http://textures.example/" +  theTextureName, 1,this);
            appearance1213.setPolygonAttributes(pa);

     
       Shape3D shape1219;
       shape1219 = new Shape3D();
       shape1219.setGeometry(addFunnel(xmode,ymode));
     shape1219.setAppearance(appearance1213);
     transformGroup1237.addChild(shape1219);
     transformGroup1236.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
     transformGroup1236.addChild(transformGroup1237);
      root.addChild(transformGroup1236);
	
	}

    /**
     * Drives the view platform along a straight line in 40000 ms, looping forever, so the camera
     * passes through every funnel and then jumps back to the start.
     */
    public void fixnavigation(BranchGroup root, TransformGroup vpTransformGroup) {
         int xx = 40000;
         // With loop count -1 the Alpha never finishes.
         Alpha alpha = new Alpha(-1, xx);  // -1 = loop forever

         Transform3D transform3D = new Transform3D();



      float[] knots = new float[2];
      knots[0] = 0f; knots[1] = 1.0f;
      Point3f[] point3fs = new Point3f[2];
      point3fs[0] = new Point3f(0.015f, 0.0f, 70.0f); //start
      point3fs[1] = new Point3f(0.015f, 0.0f, -1580.0f);  //end

      // The interpolator writes vpTransformGroup, which SimpleUniverse creates writable.
      PositionPathInterpolator positionPathInterpolator =    new PositionPathInterpolator(alpha, vpTransformGroup, transform3D, knots, point3fs);

      TransformGroup transformGroup2 = new TransformGroup();
      transformGroup2.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
      root.addChild(transformGroup2);

      // Without scheduling bounds that contain the view, the interpolator never runs.
      positionPathInterpolator.setSchedulingBounds(BigBounds);
      root.addChild(positionPathInterpolator);

    }

   public CosmicFunnel() {
      setLayout(new BorderLayout());
      GraphicsConfiguration graphicsConfiguration = SimpleUniverse.getPreferredConfiguration();


      Canvas3D canvas3D = new Canvas3D(graphicsConfiguration);
      add("Center", canvas3D);
       simpleU = new SimpleUniverse(canvas3D);
      // Limits the frame cycle to at least 30 ms, about 33 frames per second at most.
      simpleU.getViewer().getView().setMinimumFrameCycleTime(30);
      // The scene is built before addBranchGraph, since a live branch cannot be compiled.
      BranchGroup bg = createSceneGraph(simpleU);
      simpleU.addBranchGraph(bg); 
   }

   public static void main(String[] args) {
      new MainFrame(new CosmicFunnel(), 700, 700);
   }
}
