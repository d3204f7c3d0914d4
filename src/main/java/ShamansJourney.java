/*
 * Builds and runs a Java 3D applet scene in which the camera travels back and forth through a
 * morphing, textured tube. The constructor creates a canvas and a SimpleUniverse, then calls
 * createSceneGraph. That method loads web textures, places large textured wall boxes along the z
 * axis, and builds twelve RoundShapeMellow strips. It chains 800 of them, picked at random, into
 * one Morph driven by LongBehaviour. It then adds a background, the camera path from
 * fixnavigation, a SignBehaviour and animated fog from addFog, and compiles the branch. Fields
 * such as factor, BigBounds and the strip references are shared between these steps, so the order
 * of calls inside createSceneGraph matters.
 */
import com.sun.j3d.utils.applet.MainFrame;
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
import javax.media.j3d.ExponentialFog;
import javax.media.j3d.GeometryArray;
import javax.media.j3d.Interpolator;
import javax.media.j3d.Morph;
import javax.media.j3d.PolygonAttributes;
import javax.media.j3d.PositionPathInterpolator;
import javax.media.j3d.Texture;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.media.j3d.View;
import javax.vecmath.Color3f;
import javax.vecmath.Point3d;
import javax.vecmath.Point3f;
import javax.vecmath.Vector3f;

//
// ShamansJourney creates a digital "trip" for the user

public class ShamansJourney extends Applet {

    /**
     * @uml.property   name="simpleU"
     * @uml.associationEnd
     */
    SimpleUniverse simpleU;
    /**
     * @uml.property   name="swirlAppearance"
     * @uml.associationEnd
     */
    Appearance swirlAppearance;
    /**
     * @uml.property   name="rippleAppearance"
     * @uml.associationEnd
     */
    Appearance rippleAppearance;
    /**
     * @uml.property   name="fractalAppearance"
     * @uml.associationEnd
     */
    Appearance fractalAppearance;
    /**
     * @uml.property   name="bigBounds"
     * @uml.associationEnd
     */
    BoundingSphere BigBounds; // gives the large size of the universe
    /**
     * Texture file names appended to the texture base URL; setTexture must fill them before
     * setApperances or createSceneGraph reads them.
     */
    String TextureName;
    String TextureName2;
    String TextureName3;
    String TextureName4;
    int N = 1200;
    private URL bgImage = null;
    /**
     * @uml.property   name="shape1"
     * @uml.associationEnd
     */
    RoundShape shape1;
    /**
     * @uml.property   name="shape2"
     * @uml.associationEnd
     */
    RoundShape shape2;
    /**
     * @uml.property   name="shape3"
     * @uml.associationEnd
     */
    RoundShape shape3;
    /**
     * @uml.property   name="shape4"
     * @uml.associationEnd
     */
    RoundShape shape4;
    /**
     * @uml.property   name="shape5"
     * @uml.associationEnd
     */
    RoundShape shape5;
    /**
     * @uml.property   name="shape6"
     * @uml.associationEnd
     */
    RoundShape shape6;
    /**
     * @uml.property   name="shape7"
     * @uml.associationEnd
     */
    RoundShape shape7;
    /**
     * @uml.property   name="shape8"
     * @uml.associationEnd
     */
    RoundShape shape8;
    /**
     * @uml.property   name="shape9"
     * @uml.associationEnd
     */
    RoundShape shape9;
    /**
     * @uml.property   name="shape10"
     * @uml.associationEnd
     */
    RoundShape shape10;
    /**
     * @uml.property   name="shape11"
     * @uml.associationEnd
     */
    RoundShape shape11;
    /**
     * @uml.property   name="shape12"
     * @uml.associationEnd
     */
    RoundShape shape12;
    /**
     * @uml.property   name="shape13"
     * @uml.associationEnd
     */
    RoundShape shape13;
    /**
     * @uml.property   name="shape14"
     * @uml.associationEnd
     */
    RoundShape shape14;
    /**
     * @uml.property   name="shape15"
     * @uml.associationEnd
     */
    RoundShape shape15;
    /**
     * @uml.property   name="shape16"
     * @uml.associationEnd
     */
    RoundShape shape16;
    /**
     * @uml.property   name="shape17"
     * @uml.associationEnd
     */
    RoundShape shape17;
    /**
     * @uml.property   name="shape18"
     * @uml.associationEnd
     */
    RoundShape shape18;
    /**
     * @uml.property   name="strip1"
     * @uml.associationEnd
     */
    GeometryArray strip1;
    GeometryArray spareStrip;
    /**
     * @uml.property   name="strip2"
     * @uml.associationEnd
     */
    GeometryArray strip2;
    /**
     * @uml.property   name="strip3"
     * @uml.associationEnd
     */
    GeometryArray strip3;
    /**
     * @uml.property   name="strip4"
     * @uml.associationEnd
     */
    GeometryArray strip4;
    /**
     * @uml.property   name="strip5"
     * @uml.associationEnd
     */
    GeometryArray strip5;
    /**
     * @uml.property   name="strip6"
     * @uml.associationEnd
     */
    GeometryArray strip6;
    /**
     * @uml.property   name="strip7"
     * @uml.associationEnd
     */
    GeometryArray strip7;
    /**
     * @uml.property   name="strip8"
     * @uml.associationEnd
     */
    GeometryArray strip8;
    /**
     * @uml.property   name="strip9"
     * @uml.associationEnd
     */
    GeometryArray strip9;
    /**
     * @uml.property   name="strip10"
     * @uml.associationEnd
     */
    GeometryArray strip10;
    /**
     * @uml.property   name="strip11"
     * @uml.associationEnd
     */
    GeometryArray strip11;
    /**
     * @uml.property   name="strip12"
     * @uml.associationEnd
     */
    GeometryArray strip12;
    /**
     * @uml.property   name="strip13"
     * @uml.associationEnd
     */
    GeometryArray strip13;
    /**
     * @uml.property   name="strip14"
     * @uml.associationEnd
     */
    GeometryArray strip14;
    /**
     * @uml.property   name="strip15"
     * @uml.associationEnd
     */
    GeometryArray strip15;
    /**
     * @uml.property   name="strip16"
     * @uml.associationEnd
     */
    GeometryArray strip16;
    /**
     * @uml.property   name="strip17"
     * @uml.associationEnd
     */
    GeometryArray strip17;
    /**
     * @uml.property   name="strip18"
     * @uml.associationEnd
     */
    GeometryArray strip18;
    /**
     * Holds the base location that TextureLibrary.getBaseURL returns for this applet.
     */
    String NSappletURL;
    /**
     * Previous and current picks of the random strip sequence; oldGal starts at 0, which no pick
     * in 1..12 can equal, so the first draw is always accepted.
     */
    int oldGal = 0;
    int thisGal = 0;

    /**
     * Sets the four file names; TextureName feeds the morph's appearance and the other three feed
     * the wall appearances.
     */
    protected void setTexture() {
        TextureName = "subliminal_spectrum.jpg";
        TextureName2 = "swirly.jpg";
        TextureName3 = "sonic_ripple.jpg";
        TextureName4 = "stone_fractal.jpg";
    }

    /**
     * Opacity-related value handed to TransTextGenerator.SimpleTransText together with detail when
     * the morph appearance is built.
     */
    protected void setTrance() {
        trance = 0.4f;
    }

    /**
     * Creates the three wall appearances, each textured from the texture base URL plus one of
     * TextureName2..4, so setTexture has to have run first.
     */
    protected void setApperances() {
        swirlAppearance = new Appearance();
        rippleAppearance = new Appearance();
        fractalAppearance = new Appearance();

        TextureLibrary.createWebTexture1(swirlAppearance, "http://textures.example/"+
                TextureName2, 1,
                this);

        TextureLibrary.createWebTexture1(rippleAppearance, "http://textures.example/"+
                TextureName3, 1,
                this);
        TextureLibrary.createWebTexture1(fractalAppearance, "http://textures.example/"+
                TextureName4, 1,
                this);
    }
    /**
     * Both are set inside createSceneGraph (detail to 2, trance to 0.4) before the morph
     * appearance uses them.
     */
    int detail;
    float trance;

    /**
     * Assembles the whole content branch and returns it compiled; the caller attaches it to the
     * universe.
     */
    public BranchGroup createSceneGraph(SimpleUniverse simpleU) {

        NSappletURL = TextureLibrary.getBaseURL(this);
        setTrance();

        int numberOfMorphings = 800;
        // chooseStrip maps only 1..12 to distinct strips, so a value above 12 would make the extra
        // picks fall back to strip6.
        int numberOfShapes = 12;
        // change number of morphs, wave-generator number and speed to your likings
        int speed = 26000 * (numberOfMorphings / 37);
        // Shape parameters shared by all twelve RoundShapeMellow instances, so every strip is
        // built the same way apart from its own randomness.
        int morphtype = 4;
        int type = 1;
        detail = 2;
        float move = 1;
        float radie = 0.052f;
        float radieAjust = 0.200f;
        double radieMin = 0.4;
        int total = 9000;
        int zmax = 900;
        int wavves = 100;

        setTexture();

        View view;
        view = simpleU.getViewer().getView();

        // Geometry farther than 70 units from the eye is clipped away.
        view.setBackClipDistance(70d);

        BranchGroup objRoot = new BranchGroup();
        TransformGroup first = new TransformGroup();
        TransformGroup upper = new TransformGroup();
        // Transform that moves the viewer; it is first set to z = 23 below and later driven by the
        // camera path from fixnavigation.
        TransformGroup viewTransf = simpleU.getViewingPlatform().getViewPlatformTransform();
        objRoot.addChild(first);
        objRoot.addChild(upper);

        Transform3D T3Da = new Transform3D();

        // Here is the code for the first morphings branch:

        BoundingSphere BigBounds2 = new BoundingSphere(new Point3d(0.0,0.0,0.0), 100.0);

        // One Vector3f and one Transform3D are reused for every placement below, so each group is
        // created right after its translation is set.
        Vector3f translate = new Vector3f();
        Transform3D enkelflytt = new Transform3D();

        // The morph hangs under first, one unit back along z; upper is placed four units higher
        // but gets no children here.
        translate.set(0.0f, 0.0f, -1.0f);
        enkelflytt.setTranslation(translate);
        first.setTransform(enkelflytt);

        translate.set(0.0f, 4.0f, -1.0f);
        enkelflytt.setTranslation(translate);
        upper.setTransform(enkelflytt);

        setApperances();


        // Viewing Platform Transform_______________

        enkelflytt.set(new Vector3f(0.0f, 0.0f, 23));
        // Transform3D.set(Vector3f) also resets rotation to identity, so the view starts square to
        // the z axis at z = 23.
        viewTransf.setTransform(enkelflytt);
	// -------- SignWalls -------------------

        translate.set( -.027f, 0f, factor * 135f);

        // factor is still 1.5 from its field initializer here, because fixnavigation only sets it
        // to 1 later; for example 135 * 1.5 puts this wall at z = 202.5.
        enkelflytt.setTranslation(translate);


        TransformGroup tg = new TransformGroup(enkelflytt);

        translate.set(-.027f, 0f, factor * 365f);
        enkelflytt.setTranslation(translate);
        TransformGroup tg2 = new TransformGroup(enkelflytt);

        translate.set(-.027f, 0f, factor * 275f);
        enkelflytt.setTranslation(translate);
        TransformGroup tg3 = new TransformGroup(enkelflytt);

        translate.set( -.027f, 0f, factor *200f);
        enkelflytt.setTranslation(translate);
        TransformGroup tg4 = new TransformGroup(enkelflytt);

        translate.set(-.027f, 0f, factor * 75f);
        enkelflytt.setTranslation(translate);
        TransformGroup tg5 = new TransformGroup(enkelflytt);



        // (width, height, length, appearance)
        Box box = new Box(500f, 500f, 0.1f, rippleAppearance);

        // Box takes half-extents, so each wall is 1000 by 1000 units and 0.2 units thick, lying
        // across the camera's z path.
        Box box2 = new Box(500f, 500f, 0.1f, fractalAppearance);
        Box box3 = new Box(500f, 500f, 0.1f, swirlAppearance);
        Box box4 = new Box(500f, 500f, 0.1f, rippleAppearance);
        Box box5 = new Box(500f, 500f, 0.1f, fractalAppearance);

        objRoot.addChild(tg);
        objRoot.addChild(tg2);
        objRoot.addChild(tg3);
        objRoot.addChild(tg4);
        objRoot.addChild(tg5);

        tg.addChild(box);
        tg2.addChild(box2);
        tg3.addChild(box3);
        tg4.addChild(box4);
        tg5.addChild(box5);


        // Loops forever, rising from 0 to 1 over speed * 2 = 1092000 ms and falling back over the
        // same time.
        Alpha alpha = new Alpha(-1, Alpha.INCREASING_ENABLE | Alpha.DECREASING_ENABLE, 0, 0, speed * 2, 0, 0, speed * 2, 0, 0);

        // Radius 10000 around the origin; it is used as scheduling and application bounds, so
        // behaviours and the background stay active anywhere on the camera path.
        BigBounds = new BoundingSphere(new Point3d(0.0,0.0,0.0), 10000.0);

        // Each strip is created, given the same wave count and colours, and its geometry kept in
        // the matching strip field that chooseStrip returns.
        shape1 = new RoundShapeMellow(total, zmax, radie, factor, radieMin, radieAjust, wavves);
        ((RoundShapeMellow) shape1).setWaves(wavves);
        shape1.create(ColorConstants.blue, ColorConstants.white, type, morphtype);
        strip1 = shape1.getGeometryArray();
        shape2 = new RoundShapeMellow(total, zmax, radie, factor, radieMin, radieAjust, wavves);
        ((RoundShapeMellow) shape2).setWaves(wavves);
        shape2.create(ColorConstants.blue, ColorConstants.white, type, morphtype);
        strip2 = shape2.getGeometryArray();

        shape3 = new RoundShapeMellow(total, zmax, radie, factor, radieMin, radieAjust, wavves);
        ((RoundShapeMellow) shape3).setWaves(wavves);
        shape3.create(ColorConstants.blue, ColorConstants.white, type, morphtype);
        strip3 = shape3.getGeometryArray();

        shape4 = new RoundShapeMellow(total, zmax, radie, factor, radieMin, radieAjust, wavves);
        ((RoundShapeMellow) shape4).setWaves(wavves);
        shape4.create(ColorConstants.blue, ColorConstants.white, type, morphtype);
        strip4 = shape4.getGeometryArray();

        shape5 = new RoundShapeMellow(total, zmax, radie, factor, radieMin, radieAjust, wavves);
        ((RoundShapeMellow) shape5).setWaves(wavves);
        shape5.create(ColorConstants.blue, ColorConstants.white, type, morphtype);
        strip5 = shape5.getGeometryArray();

        shape6 = new RoundShapeMellow(total, zmax, radie, factor, radieMin, radieAjust, wavves);
        ((RoundShapeMellow) shape6).setWaves(wavves);
        shape6.create(ColorConstants.blue, ColorConstants.white, type, morphtype);
        strip6 = shape6.getGeometryArray();

        shape7 = new RoundShapeMellow(total, zmax, radie, factor, radieMin, radieAjust, wavves);
        ((RoundShapeMellow) shape7).setWaves(wavves);
        shape7.create(ColorConstants.blue, ColorConstants.white, type, morphtype);
        strip7 = shape7.getGeometryArray();

        shape8 = new RoundShapeMellow(total, zmax, radie, factor, radieMin, radieAjust, wavves);
        ((RoundShapeMellow) shape8).setWaves(wavves);
        shape8.create(ColorConstants.blue, ColorConstants.white, type, morphtype);
        strip8 = shape8.getGeometryArray();

        shape9 = new RoundShapeMellow(total, zmax, radie, factor, radieMin, radieAjust, wavves);
        ((RoundShapeMellow) shape9).setWaves(wavves);
        shape9.create(ColorConstants.blue, ColorConstants.white, type, morphtype);
        strip9 = shape9.getGeometryArray();

        shape10 = new RoundShapeMellow(total, zmax, radie, factor, radieMin, radieAjust, wavves);
        ((RoundShapeMellow) shape10).setWaves(wavves);
        shape10.create(ColorConstants.blue, ColorConstants.white, type, morphtype);
        strip10 = shape10.getGeometryArray();

        shape11 = new RoundShapeMellow(total, zmax, radie, factor, radieMin, radieAjust, wavves);
        ((RoundShapeMellow) shape11).setWaves(wavves);
        shape11.create(ColorConstants.blue, ColorConstants.white, type, morphtype);
        strip11 = shape11.getGeometryArray();

        shape12 = new RoundShapeMellow(total, zmax, radie, factor, radieMin, radieAjust, wavves);
        ((RoundShapeMellow) shape12).setWaves(wavves);
        shape12.create(ColorConstants.blue, ColorConstants.white, type, morphtype);
        strip12 = shape12.getGeometryArray();

        GeometryArray[] geomary;
        // One slot per morph step; Morph requires every array to share the same geometry type and
        // vertex count, which the identically built strips supply.
        geomary = new GeometryArray[numberOfMorphings];


        // random sequence of strips, never the same strip twice in a row
        for (int i = 0; i < numberOfMorphings; i++) {

            // Math.random() is in [0, 1), so 12 * r + 1 truncates to a value from 1 to 12.
            thisGal = (int) (numberOfShapes * Math.random() + 1);
            // Redraws until the pick differs from the previous one, so two neighbouring slots
            // never hold the same strip; a repeated slot would add a morph step with no visible
            // change.
            while (thisGal == oldGal) {
                thisGal = (int) (numberOfShapes * Math.random() + 1);
            }
            geomary[i] = chooseStrip(thisGal);
            oldGal = thisGal;

        }

        // The same strip object can sit in many slots, since each is picked about 800 / 12 times.
        Morph morph = new Morph(geomary);


        // Lets a behaviour holding this morph change its weights while the compiled scene is live.
        morph.setCapability(Morph.ALLOW_WEIGHTS_WRITE);

        // Receives the morph, the looping alpha and the step count, and runs only inside
        // BigBounds.
        LongBehaviour lb = new LongBehaviour(morph, alpha, numberOfMorphings);

        lb.setSchedulingBounds(BigBounds);
        objRoot.addChild(lb);
        // CULL_NONE draws both faces of each polygon, so the tube stays visible from inside and
        // outside.
        PolygonAttributes p = new PolygonAttributes();
        p.setCullFace(PolygonAttributes.CULL_NONE);
        Appearance appearance = shape1.getAppearance();

        // Grey light map at half intensity per channel, passed on to SimpleTransText.
        Texture lightTexn = TransTextGenerator.createLightMap(0.5f, 0.5f, 0.5f);

        // Replaces the strip's own appearance with one built from TextureName, trance and detail;
        // only this one is set on the morph.
        appearance =
                TransTextGenerator.SimpleTransText("http://textures.example/"+
                TextureName, trance, lightTexn, this, detail);

        appearance.setPolygonAttributes(p);

        morph.setAppearance(appearance);


        // Placing the morph under first shifts it by the translation given earlier.
        first.addChild(morph); // Add it to the branch



        // A further swirl-textured wall at z = -20, behind all the sign walls.
        translate.set(-.027f, 0f, -20f);
        enkelflytt.setTranslation(translate);
        TransformGroup TGBB = new TransformGroup(enkelflytt);
        Box BP = new Box(500f, 500f, 0.2f, swirlAppearance);
        objRoot.addChild(TGBB);
        TGBB.addChild(BP);
// ----- Background ------------------
        Background bg = new Background();

        // Solid background colour, applied wherever the viewer is inside BigBounds.
        bg.setColor(new Color3f(.5f, 0.37f, 0f));
        bg.setApplicationBounds(BigBounds);
        objRoot.addChild(bg);

        // Adds the camera path; it also sets factor to 1, which is why only the later path points
        // use factor 1.
        fixnavigation(objRoot, viewTransf);

        // The behaviour gets this applet, so it can reach the applet's state.
        SignBehaviour PBehav;
        // Create the Behaviors
        PBehav = new SignBehaviour(this);


        PBehav.setSchedulingBounds(BigBounds);
        // Add Behaviors to the scene
        objRoot.addChild(PBehav);

        // Fog is hung under a group shifted to z = 25, with a fog cycle time of 4000 ms.
        Transform3D tranz = new Transform3D();

        translate.set(0.0f, 0.0f, 25.0f);
        tranz.setTranslation(translate);

        addFog(tranz, objRoot, BigBounds, 4000);

        // After compile only attributes with capabilities set can change, which is why the morph
        // weights and fog density and colour were made writable above.
        objRoot.compile();//compile all below the root!

        return objRoot;
    }

    /**
     * Maps a pick from 1..12 to the matching strip; any other value, including 0, returns strip6.
     */
    public GeometryArray chooseStrip(int i) {
        if (i == 1) {
            return strip1;
        }
        if (i == 2) {
            return strip2;
        }
        if (i == 3) {
            return strip3;
        }
        if (i == 4) {
            return strip4;
        }
        if (i == 5) {
            return strip5;
        }
        if (i == 6) {
            return strip6;
        }
        if (i == 7) {
            return strip7;
        }
        if (i == 8) {
            return strip8;
        }
        if (i == 9) {
            return strip9;
        }
        if (i == 10) {
            return strip10;
        }
        if (i == 11) {
            return strip11;
        }
        if (i == 12) {
            return strip12;
        }

        return strip6;
    }

    /**
     * Adds a PositionPathInterpolator that drives viewTransf through 33 z positions between 35 and
     * 385, looping forever.
     */
    public void fixnavigation( // moves the camera back and forth along the z axis
            BranchGroup scene, TransformGroup viewTransf) {

        boolean changeview = true;

        // One full pass over the path takes 510000 ms.
        int speed = 510000;


        // Loops forever, rising from 0 to 1 over speed milliseconds with default settings for the
        // other phases.
        Alpha slowAlpha = new Alpha(-1, speed);

        // Sets both the number of path points and of knots; the two arrays must be the same length
        // for the interpolator.
        int length = 33;
        // Changes the shared field; the sign walls were already placed with 1.5, so only this path
        // uses 1.
        factor = 1f;
        if (changeview) {

            Transform3D realY = new Transform3D();
            // x and y stay fixed, so the camera only moves in z, swinging back and forth several
            // times within one alpha cycle.
            Point3f[] points = new Point3f[length];
            int d = 49;
            int de = 50;
            points[2] = new Point3f(-.027f, 0f, factor * 275f);
            points[1] = new Point3f(-.027f, 0f, factor *  335f);
            points[0] = new Point3f(-.027f, 0f, factor * 385f);
            points[3] = new Point3f(-.027f, 0f, factor * 220f);
            points[4] = new Point3f(-.027f, 0f, factor * 170f);
            points[5] = new Point3f(-.027f, 0f, factor * 120f);
            points[6] = new Point3f(-.027f, 0f, factor * 70f);
            points[7] = new Point3f(-.027f, 0f, factor * 35f);
            points[8] = new Point3f(-.027f, 0f, factor * 85f);
            points[9] = new Point3f(-.027f, 0f, factor * 155f);
            points[10] = new Point3f(-.027f, 0f, factor * 215f);
            points[11] = new Point3f(-.027f, 0f, factor * 295f);
            points[12] = new Point3f(-.027f, 0f, factor * 385f);
            points[13] = new Point3f(-.027f, 0f, factor * 300f);
            points[14] = new Point3f(-.027f, 0f, factor * 200f);
            points[15] = new Point3f(-.027f, 0f, factor * 100f);
            points[16] = new Point3f(-.027f, 0f, factor * 35f);
            points[17] = new Point3f(-.027f, 0f, factor * 138f);
            points[18] = new Point3f(-.027f, 0f, factor * 235f);
            points[19] = new Point3f(-.027f, 0f, factor * 305f);
            points[20] = new Point3f(-.027f, 0f, factor * 385f);
            points[21] = new Point3f(-.027f, 0f, factor * 35f);
            points[22] = new Point3f(-.027f, 0f, factor * 385f);
            points[23] = new Point3f(-.027f, 0f, factor * 35f);
            points[24] = new Point3f(-.027f, 0f, factor * 385f);
            points[25] = new Point3f(-.027f, 0f, factor * 320f);
            points[26] = new Point3f(-.027f, 0f, factor * (270f));
            points[27] = new Point3f(-.027f, 0f, factor * (220f));
            points[28] = new Point3f(-.027f, 0f, factor * (170f));
            points[29] = new Point3f(-.027f, 0f, factor * (120f));
            points[30] = new Point3f(-.027f, 0f, factor * (65f));
            points[31] = new Point3f(-.027f, 0f, factor * 35f);
            points[32] = new Point3f(-.027f, 0f, factor * 385f);
            // Knots must start at 0, end at 1 and never decrease; each knot marks where on the
            // alpha its point is reached.
            float[] knots = new float[length];

            for (int i = 0; i < length; i++) {

                // Pins the last knot to 1, since 32 * 0.031 would give only 0.992.
                if (i == length - 1) {
                    knots[i] = 1f;
                } else {
                    if (i == 0) {
                        knots[i] = 0f;
                    } else {
                        // Evenly spaced inner knots, e.g. i = 10 gives 0.31 and i = 31 gives
                        // 0.961; with a length above 33 these would reach 1 or more and break the
                        // order.
                        knots[i] = (float) (i * 0.031);
                    }
                }
            }
            // realY is the identity, so the points are used directly as positions in the view
            // transform's parent space.
            Interpolator ROTview = new PositionPathInterpolator(slowAlpha, viewTransf,
                    realY, knots, points);

            TransformGroup TGL = new TransformGroup();
            TGL.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
            scene.addChild(TGL);

            // The path only runs while the view is inside BigBounds, whose 10000 radius covers all
            // its points.
            ROTview.setSchedulingBounds(BigBounds);
            scene.addChild(ROTview);

        }

    }


    /**
     * Builds the canvas and universe first, because createSceneGraph reads the view and view
     * platform from simpleU.
     */
    public ShamansJourney() {
        setLayout(new BorderLayout());
        GraphicsConfiguration config =
                SimpleUniverse.getPreferredConfiguration();

        Canvas3D canvas3D = new Canvas3D(config);
        add("Center", canvas3D);
        simpleU = new SimpleUniverse(canvas3D);

        // Keeps each frame at least 30 ms long, capping drawing at about 33 frames per second.
        simpleU.getViewer().getView().setMinimumFrameCycleTime(30);

        BranchGroup scene = createSceneGraph(simpleU);
        simpleU.addBranchGraph(scene);
    }
    /**
     * Field initializers run before the constructor body, so factor is 1.5 while createSceneGraph
     * places the walls.
     */
    float factor = 1.5f;
    String thisURL;

    /**
     * Adds exponential fog under a group moved by t3d, plus behaviours that vary its colour and
     * density over fogSpeed-based timings.
     */
    public void addFog(Transform3D t3d, BranchGroup objRoot, BoundingSphere BigBounds, long fogSpeed) {
        TransformGroup TGfog = new TransformGroup(t3d);
        objRoot.addChild(TGfog);

        // RGB colour (0.1, 0.2, 0.95) with density 0.5, affecting everything inside the given
        // bounds.
        ExponentialFog superFog = new ExponentialFog(0.1f, 0.2f, .95f, 0.5f);

        superFog.setInfluencingBounds(BigBounds);
        TGfog.addChild(superFog);

        // These capabilities let the fog behaviours change density and colour after the branch is
        // compiled.
        superFog.setCapability(ExponentialFog.ALLOW_DENSITY_WRITE);
        superFog.setCapability(ExponentialFog.ALLOW_COLOR_WRITE);


        // Three looping alphas with the same shape: with fogSpeed 4000 each rises over 4000 ms
        // with 2000 ms ramps and falls over 4000 ms; they start at 0, 2000 and 4000 ms, so their
        // phases are staggered.
        Alpha _Alpha1 = new Alpha(-1,
                Alpha.INCREASING_ENABLE | Alpha.DECREASING_ENABLE,
                0, 0,
                fogSpeed, fogSpeed / 2, 0,
                fogSpeed, fogSpeed / 2, 0);

        Alpha _Alpha2 = new Alpha(-1,
                Alpha.INCREASING_ENABLE | Alpha.DECREASING_ENABLE,
                fogSpeed / 2, 0,
                fogSpeed, fogSpeed / 2, 0,
                fogSpeed, fogSpeed / 2, 0);

        Alpha _Alpha3 = new Alpha(-1,
                Alpha.INCREASING_ENABLE | Alpha.DECREASING_ENABLE,
                fogSpeed, 0,
                fogSpeed, fogSpeed / 2, 0,
                fogSpeed, fogSpeed / 2, 0);

        // Same shape but triggered after a fixed 2000 ms, whatever fogSpeed is; it drives the
        // density behaviour alone.
        Alpha _Alpha4 = new Alpha(-1,
                Alpha.INCREASING_ENABLE | Alpha.DECREASING_ENABLE,
                2000, 0,
                fogSpeed, fogSpeed / 2, 0,
                fogSpeed, fogSpeed / 2, 0);

        // The colour behaviour gets the three staggered alphas and runs only inside BigBounds.
        FogColorBehaviour fBehav =
                new FogColorBehaviour(superFog, _Alpha1, _Alpha2, _Alpha3);
        fBehav.setSchedulingBounds(BigBounds);
        objRoot.addChild(fBehav);

        FogDensityBehaviour fBehav2 =
                new FogDensityBehaviour(superFog, _Alpha4);
        fBehav2.setSchedulingBounds(BigBounds);
        objRoot.addChild(fBehav2);

    }

    /**
     * MainFrame runs the applet in a 556 by 556 window, so it also works as a standalone program.
     */
    public static void main(String[] args) {

        new MainFrame(new ShamansJourney(), 556, 556);
    }
}
