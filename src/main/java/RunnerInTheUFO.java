/*
 * A Java 3D applet that fills one scene graph with textured shapes and four funnel tubes spaced
 * along the negative z axis, then moves the camera down that axis in an endless loop. The
 * constructor makes a canvas and SimpleUniverse, then calls createSceneGraph, which builds one
 * BranchGroup, hands each funnel to the addFunnel overload that takes a placement (it gets its
 * mesh from the two-argument addFunnel), lets fixnavigation drive the view platform, and compiles
 * the branch before it goes live. BigBounds is set inside createSceneGraph and must be assigned
 * before fixnavigation and SignBehaviour use it as scheduling bounds. One Transform3D and one
 * Vector3f are reused, and each placement overwrites them.
 */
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
import javax.vecmath.Point3d;
import javax.vecmath.Point3f;
import javax.vecmath.Vector3f;


public class RunnerInTheUFO extends Applet {
    SimpleUniverse simpleU;

    /**
     * Radius 10000 around the origin; it stays null until createSceneGraph assigns it, so the
     * interpolator and behaviour must be scheduled after that point.
     */
    BoundingSphere BigBounds;

    int N = 1200;

    int other;
    private URL bgImage = null;

    String TextureName;
    String TextureName2;

    /**
     * Sets the two file names that are appended to the texture base URL; it is called again before
     * each texture lookup in createSceneGraph.
     */
    protected void setTexture() {
        TextureName2 = "Lava.jpg";
        TextureName = "ss201.jpg";
    }

    // Builds the funnel geometry from the outline computed by FunnelShape2
    private Geometry addFunnel(int xmode, int ymode) {
        // Shadows the field N, which is 1200; here each fan has 300 vertices, so vertexCount is
        // 600.
        int N = 300;
        int kmax = 12;
        int vertexCount = 2 * N;






        // Two fans of N vertices each use all 2N coordinates; the fan counts must sum to
        // vertexCount or the array is rejected.
        int[] stripVertexCounts = new int[] {N, N};

        TriangleFanArray triangleFanArray = new TriangleFanArray(vertexCount, GeometryArray.COORDINATES, stripVertexCounts);

        FunnelShape2 funnelShape = new FunnelShape2(N, kmax, ColorConstants.black, ColorConstants.white, xmode, ymode);

        // The coordinate array from the shape is expected to hold at least vertexCount points.
        triangleFanArray.setCoordinates(0, funnelShape.getHJ());
        return triangleFanArray;
    }

    /**
     * Builds the whole scene in order: the camera setup, the textured shapes at z 0, -80 and -160,
     * the four funnels, the camera path and the sign behaviour, then compiles the branch.
     */
    public BranchGroup createSceneGraph(SimpleUniverse su) { // called by the constructor

        // Create the root of the branch graph
        BranchGroup objRoot = new BranchGroup();

        other = 2;


        TransformGroup savecamtg = new TransformGroup();
        // The view platform's transform group; fixnavigation attaches the interpolator that
        // rewrites it every frame.
        TransformGroup platformtg = su.getViewingPlatform().getViewPlatformTransform();
        savecamtg.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
        objRoot.addChild(savecamtg);


        View view = su.getViewer().getView();

        // Geometry farther than 73 units from the viewer is clipped, so with funnels 415 units
        // apart only the nearby stretch of the tunnel is drawn.
        view.setBackClipDistance(73);


        Transform3D T = new Transform3D();
        BoundingSphere bounds = new BoundingSphere(new Point3d(0.0, 0.0, 0.0), 100.0);
        Vector3f translation = new Vector3f();
        Transform3D position = new Transform3D();
        TransformGroup objSpin = new TransformGroup();
        TransformGroup objTrans2 = new TransformGroup();
        // The x offset of 0.015 matches every later placement and both camera path points, so the
        // camera stays on the same axis as the shapes.
        translation.set(0.015f, 0.0f, 0.0f);
        position.setTranslation(translation);
        objTrans2.setTransform(position);
        PolygonAttributes pa = new PolygonAttributes();
        pa.setCullFace(PolygonAttributes.CULL_NONE);

        Appearance ap = new Appearance();

        setTexture();
        TextureLibrary.getBaseURL(this);

        TextureLibrary.createWebTexture1(ap, "http://textures.example/" + TextureName, 1, this);


        ap.setPolygonAttributes(pa);

        Shape3D shapeG = new Shape3D();
        shapeG.setAppearance(ap);

        objTrans2.addChild(shapeG);

        objSpin.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
        objSpin.addChild(objTrans2);

        objRoot.addChild(objSpin);


        // Its much larger radius than the local bounds of 100 keeps scheduling active while the
        // camera travels more than 1600 units from the origin.
        BigBounds = new BoundingSphere(new Point3d(0.0, 0.0, 0.0), 10000.0);


        TransformGroup scaledSG = new TransformGroup();
        Transform3D T3D = new Transform3D();
        // A 0.40 scale applied to a group whose only child is an empty TransformGroup.
        T3D.setScale(0.40);

        scaledSG.setTransform(T3D);
        objRoot.addChild(scaledSG);


        TransformGroup sgtg = new TransformGroup();

        scaledSG.addChild(sgtg);


        sgtg = new TransformGroup();

        sgtg.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);

        objRoot.addChild(sgtg);


        TransformGroup tg = new TransformGroup();

        TransformGroup tg2 = new TransformGroup();
        // Reuses translation and position, which still held the first shape's offset, and moves
        // this shape to z = -80.
        translation.set(0.015f, 0.0f, -80.0f);
        position.setTranslation(translation);
        tg2.setTransform(position);

        ap = new Appearance();

        setTexture();
        TextureLibrary.createWebTexture1(ap, "http://textures.example/" + TextureName2, 1, this);


        ap.setPolygonAttributes(pa);

        shapeG = new Shape3D();
        shapeG.setAppearance(ap);

        tg2.addChild(shapeG);


        tg.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
        tg.addChild(tg2);

        objRoot.addChild(tg);


        // The funnel z values work out to -365, -780, -1195 and -1610 (each 415 further along),
        // and the last two arguments pass through to FunnelShape2 as xmode and ymode.
        addFunnel(objRoot, "space1.jpg", pa, position, translation, -25.0f - 340.0f, 1, 5);
        addFunnel(objRoot, "Lava.jpg", pa, position, translation, -25.0f - 340.0f - 415, 4, 4);
        addFunnel(objRoot, "ss046.jpg", pa, position, translation, -25.0f - 340.0f - 2 * 415, 1, 10);
        addFunnel(objRoot, "ss090.jpg", pa, position, translation, -25.0f - 340.0f - 3 * 415.0f, 5, 1);

        scaledSG = new TransformGroup();
        // T3D is reused, and its scale is set to 0.40 again before this second scaled group copies
        // it.
        T3D.setScale(0.40);
        scaledSG.setTransform(T3D);
        objRoot.addChild(scaledSG);


        sgtg = new TransformGroup();

        scaledSG.addChild(sgtg);


        sgtg = new TransformGroup();

        sgtg.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);

        objRoot.addChild(sgtg);


        tg = new TransformGroup();

        tg2 = new TransformGroup();
        translation.set(0.015f, 0.0f, -160.0f);
        position.setTranslation(translation);
        tg2.setTransform(position);

        ap = new Appearance();
        setTexture();
        TextureLibrary.createWebTexture1(ap, "http://textures.example/ss225.jpg", 1, this);
        ap.setPolygonAttributes(pa);

        shapeG = new Shape3D();
        shapeG.setAppearance(ap);

        tg2.addChild(shapeG);

        tg.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
        tg.addChild(tg2);

        objRoot.addChild(tg);


        T3D.setScale(0.40);


        TransformGroup scaledSG2 = new TransformGroup();
        scaledSG2.setTransform(T3D);
        objRoot.addChild(scaledSG2);


        TransformGroup sgtg2 = new TransformGroup();

        scaledSG2.addChild(sgtg2);


        // the background is configured but not attached to the scene graph
        Background b = new Background();
        b.setApplicationBounds(BigBounds);

        // Called after BigBounds is assigned, because the interpolator uses it as scheduling
        // bounds.
        fixnavigation(objRoot, platformtg);


        SignBehaviour PBehav = new SignBehaviour(this);

        PBehav.setSchedulingBounds(BigBounds);

        objRoot.addChild(PBehav);

        // Compiling lets Java 3D optimise the branch, so every capability such as
        // ALLOW_TRANSFORM_WRITE has to be set before this line for later writes to work.
        objRoot.compile();

        return objRoot;
    } // end of createSceneGraph method


    /**
     * Places one textured funnel at the given z. It overwrites the caller's trans and translation,
     * so callers must not rely on their earlier values.
     */
    protected void addFunnel(BranchGroup objRoot, String theTextureName, PolygonAttributes pa, Transform3D trans, Vector3f translation, float z, int xmode, int ymode) {
        TransformGroup tg = new TransformGroup();

        TransformGroup tg2 = new TransformGroup();
        translation.set(0.015f, 0.0f, z);
        trans.setTranslation(translation);
        tg2.setTransform(trans);

        Appearance ap = new Appearance();

        TextureLibrary.createWebTexture1(ap, "http://textures.example/" + theTextureName, 1, this);

        ap.setPolygonAttributes(pa);

        Shape3D shapeG = new Shape3D();

        // Each call builds a new funnel mesh, so the four funnels share no geometry.
        shapeG.setGeometry(addFunnel(xmode, ymode));
        shapeG.setAppearance(ap);

        tg2.addChild(shapeG);

        tg.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
        tg.addChild(tg2);

        objRoot.addChild(tg);
    }

    // Moves the view platform along the tunnel in an endless loop
    public void fixnavigation(BranchGroup objRoot, TransformGroup platformtg) {
        int speed = 40000;


        // A loop count of -1 repeats forever, and each pass ramps alpha from 0 to 1 over 40000 ms,
        // after which the camera jumps back to the start.
        Alpha alpha = new Alpha(-1, speed);


        Transform3D axisOfPosAdjust = new Transform3D();
        float[] knots = {0.0f, 1.0f};
        // The path covers 1650 units (from z 70 to -1580) per 40-second pass, about 41 units per
        // second, and ends 30 units short of the last funnel at -1610.
        Point3f[] positions = {new Point3f(0.015f, 0.0f, 70.0f), new Point3f(0.015f, 0.0f, -1580.0f)};

        // The identity axisOfPosAdjust means the listed positions become the platform's
        // translation directly.
        PositionPathInterpolator positionPathInterpolator = new PositionPathInterpolator(alpha, platformtg, axisOfPosAdjust, knots, positions);

        TransformGroup dummytg = new TransformGroup();
        dummytg.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
        objRoot.addChild(dummytg);

        positionPathInterpolator.setSchedulingBounds(BigBounds);

        objRoot.addChild(positionPathInterpolator);


    }


    /**
     * The canvas has to be in the layout and the universe built before createSceneGraph, because
     * the scene setup reads the universe's viewer and view platform.
     */
    public RunnerInTheUFO() {
        setLayout(new BorderLayout());
        GraphicsConfiguration config = SimpleUniverse.getPreferredConfiguration();

        Canvas3D canvas3D = new Canvas3D(config);

        add("Center", canvas3D);


        simpleU = new SimpleUniverse(canvas3D);

        View view = simpleU.getViewer().getView();
        // A 30 ms minimum frame cycle caps rendering at about 33 frames per second.
        view.setMinimumFrameCycleTime(30);

        BranchGroup b0 = createSceneGraph(simpleU);// Create the root node
        simpleU.addBranchGraph(b0);
    }


    public static void main(String[] args) {

        // MainFrame runs the applet as a standalone 700 by 700 window.
        new MainFrame(new RunnerInTheUFO(), 700, 700);

    }

}
