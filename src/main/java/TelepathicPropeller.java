/*
 * Builds a Java 3D scene in which one Morph blends through a random sequence of leaf-shaped
 * geometries while the camera circles the scene. createSceneGraph first builds nine
 * LeafShapeSymmetric shapes into the inherited g4 to g12 fields. It then fills an 80-entry array
 * by passing random shape numbers to chooseStrip, and hands the Morph and a looping Alpha to
 * LongBehaviour. Next it adds a textured sphere, a Background sphere textured from an image URL,
 * and a SignBehaviour. Last, before the graph is compiled, fixnavigation attaches a
 * RotPosPathInterpolator that moves the view platform around a circle.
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

/**
 The strip model of a morphing propeller
 */
public class TelepathicPropeller extends SuperSoftestMorph {
  /**
   * createSceneGraph assigns leafShape4 to leafShape12 here, each one feeding the gN geometry
   * field with the same number.
   */
  LeafShapeSymmetric leafShape1;
  LeafShapeSymmetric leafShape2;
  LeafShapeSymmetric leafShape3;
  LeafShapeSymmetric leafShape4;
  LeafShapeSymmetric leafShape5;
  LeafShapeSymmetric leafShape6;
  LeafShapeSymmetric leafShape7;
  LeafShapeSymmetric leafShape8;
  LeafShapeSymmetric leafShape9;
  LeafShapeSymmetric leafShape10;
  LeafShapeSymmetric leafShape11;
  LeafShapeSymmetric leafShape12;
  LeafShapeSymmetric leafShape13;
  LeafShapeSymmetric leafShape14;
  LeafShapeSymmetric leafShape15;
  LeafShapeSymmetric leafShape16;
  LeafShapeSymmetric leafShape17;
  LeafShapeSymmetric leafShape18;
  /**
   * createSceneGraph sets petals to 1 and petalsMin to 2, and passes petalsMin to every
   * LeafShapeSymmetric constructor.
   */
  int petals;
  int petalsMin;

  /**
   * Hook that sets the inherited TextureName; createSceneGraph calls it after the morph's
   * appearance has been fetched.
   */
  protected void setTexture()
  {
    TextureName = "cosmic_lillypads.jpg";
  }

  public static void main(String[] args)
  {
    MainFrame frame =
        new MainFrame(new TelepathicPropeller(), 556, 556);
  }

  /**
   * Takes the universe so it can reach the view platform transform and the View, which the camera
   * animation and clip distance need.
   */
  public BranchGroup createSceneGraph(SimpleUniverse simpleU)
  {
    int selector = 0;
    petals = 1;
    petalsMin = 2;
    int numberOfMorphings = 80;
    int numberOfShapes = 7;
    // Integer division makes 80 / 37 equal 2, so speed is 152000 and the Alpha below loops forever
    // with a 304000 ms increasing phase.
    int speed = 76000 * (numberOfMorphings / 37);
    int turnMin = 20;
    float radie = 1.08f;
    int radieMin = 9;
    float Realadjust = 0.45f;
    float radieRound = 1.3f; //for round shape
    float adjust = 6.0f;
    int ynax = 1200;
    int xmax = 6;
    int shapeType = 7;
    int shape = 0;
    int Thickness = 0;
    Color3f color1 = ColorConstants.red;
    Color3f color2 = new Color3f(0.671f, 0.0667f, 1.0f);
    float adjustDiff = 6;
    int morphtype = 1;

    float alladjust = 0.5f;
    int xmaxdiff = 90;
    float radieDiff = 0.9f;
    // Must run before the shapes are created, because each create call passes the inherited type
    // that this sets.
    setType();
    Alpha alpha = new Alpha(-1, speed * 2);
    BranchGroup objRoot = new BranchGroup();
    TransformGroup first = new TransformGroup();
    TransformGroup second = new TransformGroup();
    // The camera's own transform, taken here so that fixnavigation animates the viewer rather than
    // the objects.
    TransformGroup viewTransf = simpleU.getViewingPlatform().
        getViewPlatformTransform();
    objRoot.addChild(first);
    first.addChild(second);
    Transform3D T3d = new Transform3D();
    Transform3D Rott = new Transform3D();
    // This fixed Y rotation applies only to the morph under second; backBox hangs directly off
    // first and is not rotated.
    Rott.rotY(1.427996660722633);
    second.setTransform(Rott);
    BoundingSphere bounds = new BoundingSphere(new Point3d(0.0, 0.0, 0.0), 100.0);
    Vector3f translate = new Vector3f();
    Transform3D enkelflytt = new Transform3D();
    translate.set(0.0f, 0.0f, 0.0f);
    enkelflytt.setTranslation(translate);
    // A zero translation leaves first as an identity transform, the shared parent of the morph
    // branch and backBox.
    first.setTransform(enkelflytt);

    // Create the leaf shape geometries used as morph targets
    leafShape4 = new LeafShapeSymmetric(ynax, xmax,
                                        alladjust,
                                        radie, radieMin * 0.5,
                                        adjust, 3, petalsMin, 0);
    leafShape4.setThickness(Thickness);
    leafShape4.setManualMod(6);
    // Each shape gets two fresh random colours, so the colouring differs on every run.
    leafShape4.create(new Color3f( (float) Math.random(),
                                  (float)
                                  Math.random(), (float) Math.random()),
                      new Color3f( (float) Math.random(),
                                  (float)
                                  Math.random(), (float) Math.random()),
                      type, shape);
    // The geometry is kept in the inherited g4 field.
    g4 = leafShape4.getGeometryArray();

    leafShape5 = new LeafShapeSymmetric(ynax, xmax,
                                        alladjust,
                                        radie, radieMin * 0.5,
                                        adjust, 5, petalsMin, 0);
    leafShape5.setThickness(Thickness);
    leafShape5.setManualMod(7);
    leafShape5.create(new Color3f( (float) Math.random(),
                                  (float)
                                  Math.random(), (float) Math.random()),
                      new Color3f( (float) Math.random(),
                                  (float)
                                  Math.random(), (float) Math.random()),
                      type, shape);
    g5 = leafShape5.getGeometryArray();

    leafShape6 = new LeafShapeSymmetric(ynax, xmax,
                                        alladjust,
                                        radie, radieMin * 0.5,
                                        adjust, 7, petalsMin, 0);
    leafShape6.setThickness(Thickness);
    leafShape6.setManualMod(8);
    leafShape6.create(new Color3f( (float) Math.random(),
                                  (float)
                                  Math.random(), (float) Math.random()),
                      new Color3f( (float) Math.random(),
                                  (float)
                                  Math.random(), (float) Math.random()),
                      type, shape);
    g6 = leafShape6.getGeometryArray();

    leafShape7 = new LeafShapeSymmetric(ynax, xmax,
                                        alladjust,
                                        radie, radieMin * 0.5,
                                        adjust, 9, petalsMin, 0);
    leafShape7.setThickness(Thickness);
    leafShape7.setManualMod(9);
    leafShape7.create(new Color3f( (float) Math.random(),
                                  (float)
                                  Math.random(), (float) Math.random()),
                      new Color3f( (float) Math.random(),
                                  (float)
                                  Math.random(), (float) Math.random()),
                      type, shape);
    g7 = leafShape7.getGeometryArray();

    leafShape8 = new LeafShapeSymmetric(ynax, xmax,
                                        alladjust,
                                        radie, radieMin * 0.5,
                                        adjust, 2, petalsMin, 0);
    leafShape8.setThickness(Thickness);
    leafShape8.setManualMod(10);
    leafShape8.create(new Color3f( (float) Math.random(),
                                  (float)
                                  Math.random(), (float) Math.random()),
                      new Color3f( (float) Math.random(),
                                  (float)
                                  Math.random(), (float) Math.random()),
                      type, shape);
    g8 = leafShape8.getGeometryArray();

    leafShape9 = new LeafShapeSymmetric(ynax, xmax,
                                        alladjust,
                                        radie, radieMin * 0.5,
                                        adjust, 3, petalsMin, 0);
    leafShape9.setThickness(Thickness);
    leafShape9.setManualMod(11);
    leafShape9.create(new Color3f( (float) Math.random(),
                                  (float)
                                  Math.random(), (float) Math.random()),
                      new Color3f( (float) Math.random(),
                                  (float)
                                  Math.random(), (float) Math.random()),
                      type, shape);
    g9 = leafShape9.getGeometryArray();

    leafShape10 = new LeafShapeSymmetric(ynax, xmax,
                                         alladjust,
                                         radie, radieMin * 0.5,
                                         adjust, 5, petalsMin, 0);
    leafShape10.setThickness(Thickness);
    leafShape10.setManualMod(12);
    leafShape10.create(new Color3f( (float) Math.random(),
                                   (float)
                                   Math.random(),
                                   (float) Math.random()),
                       new Color3f( (float) Math.random(),
                                   (float) Math.random(),
                                   (float) Math.random()), type, shape);
    g10 = leafShape10.getGeometryArray();

    leafShape11 = new LeafShapeSymmetric(ynax, xmax,
                                         alladjust,
                                         radie, radieMin * 0.5,
                                         adjust, 7, petalsMin, 0);
    leafShape11.setThickness(Thickness);
    // Unlike leafShape4 to leafShape10, which get manual mods 6 to 12, leafShape11 and leafShape12
    // are created without setManualMod.
    leafShape11.create(new Color3f( (float) Math.random(),
                                   (float)
                                   Math.random(),
                                   (float) Math.random()),
                       new Color3f( (float) Math.random(),
                                   (float) Math.random(),
                                   (float) Math.random()), type, shape);
    g11 = leafShape11.getGeometryArray();

    leafShape12 = new LeafShapeSymmetric(ynax, xmax,
                                         alladjust,
                                         radie, radieMin * 0.5,
                                         adjust, 9, petalsMin, 0);
    leafShape12.setThickness(Thickness);
    leafShape12.create(new Color3f( (float) Math.random(),
                                   (float)
                                   Math.random(),
                                   (float) Math.random()),
                       new Color3f( (float) Math.random(),
                                   (float) Math.random(),
                                   (float) Math.random()), type, shape);

    g12 = leafShape12.getGeometryArray();

    // Java 3D's Morph requires every geometry in this array to share the same vertex count and
    // format.
    GeometryArray[] geomArray = new GeometryArray[numberOfMorphings];

    // Pick a random sequence of shapes, never the same shape twice in a row
    for (int i = 0; i < numberOfMorphings; i++)
    {
      // 5 * random + 1 truncates to 1..5: 1 picks shape 8, 2 picks shape 9, and 3 to 5 draw from
      // shapes 1..7, so 8 and 9 each start out with a one-in-five chance.
      selector = (int) (5 * Math.random() + 1);
      if (selector == 1)
      {
        thisGal = 8;
      }
      else if (selector == 2)
      {
        thisGal = 9;
      }
      else if (selector > 2)
      {
        thisGal = (int) (numberOfShapes * Math.random() + 1);
      }
      // A re-draw only produces 1..7, so if 8 or 9 would repeat the previous pick, it is replaced
      // by one of shapes 1 to 7.
      while (thisGal == oldGal)
      {
        thisGal = (int) (numberOfShapes * Math.random() + 1);
      }
      geomArray[i] = chooseStrip(thisGal);
      // oldGal carries over between iterations; for the first iteration its value comes from
      // inherited state.
      oldGal = thisGal;
    }
    //Create the Morph object and its Appearance
    BigBounds = new BoundingSphere(new Point3d(0.0, 0.0, 0.0), 10000.0);
    Morph morph = new Morph(geomArray);
    // Lets the weights change after the graph is live, which the behaviour given the morph relies
    // on.
    morph.setCapability(Morph.ALLOW_WEIGHTS_WRITE);

    // The behaviour is given the same Alpha and the count of 80 geometries in the morph.
    LongBehaviour longBehaviour = new LongBehaviour(morph, alpha,
        numberOfMorphings);
    longBehaviour.setSchedulingBounds(BigBounds);
    objRoot.addChild(longBehaviour);

    // The morph reuses leafShape4's appearance rather than building its own.
    Appearance appearance = leafShape4.getAppearance();
    setTexture();
    TextureLibrary.getBaseURL(this);
    morph.setAppearance(appearance);
    second.addChild(morph);
    Appearance lightapp1 = new Appearance();
    Texture lightTexn = TransTextGenerator.createLightMap(0.5f, 0.5f, 0.5f);
    Transform3D translateT3d = new Transform3D();
    translateT3d.setTranslation(new Vector3f(0.0f, 10.0f, 0.0f));
    Transform3D rotateT3d = new Transform3D();
    rotateT3d.rotX(0.4 * Math.PI);
    TransformGroup rotatedGroup = new TransformGroup(rotateT3d);
    objRoot.addChild(rotatedGroup);
    View view = simpleU.getViewer().getView();
    // Geometry farther than 55 units from the eye is clipped.
    view.setBackClipDistance(55.0);
    BigBounds = new BoundingSphere(new Point3d(0.0, 0.0, 0.0), 10000.0);
    SignBehaviour PBehav = new SignBehaviour(this);
    PBehav.setSchedulingBounds(BigBounds);
    objRoot.addChild(PBehav);

    float trance = 0.82f;
    int detail = 2;
    String theTextureName = "Texture_18.jpg";
    Appearance textAppearance =
        TransTextGenerator.SimpleTransText(
            "http://textures.example/" +
            theTextureName, trance, lightTexn, this, detail);
    // Radius 28 with inward normals; because it sits under first, it stays centred on the origin
    // without second's rotation.
    Sphere backBox = new Sphere(28f, Sphere.GENERATE_NORMALS | Sphere.GENERATE_TEXTURE_COORDS | Sphere.GENERATE_NORMALS_INWARD, textAppearance);
    first.addChild(backBox);
    URL bgImage = null;
    try
    {
      bgImage = new URL(
          "http://textures.example/We_Come_In_Peace.jpg");
    }
    catch (MalformedURLException ex)
    {
      System.out.println(ex.getMessage());
      // A malformed background address ends the whole program rather than continuing without a
      // background.
      System.exit(1);
    }
    BranchGroup backGeoBranch = new BranchGroup();

    // Java 3D draws Background geometry as if it were infinitely far away, so only the camera's
    // rotation, not its orbit, changes what part of this unit sphere is visible.
    Sphere sphereObj = new Sphere(1f, Sphere.GENERATE_NORMALS | Sphere.GENERATE_TEXTURE_COORDS | Sphere.GENERATE_NORMALS_INWARD, 45);
    Appearance backgroundApp = sphereObj.getAppearance();
    backGeoBranch.addChild(sphereObj);

    Background background = new Background();
    background.setApplicationBounds(BigBounds);
    background.setGeometry(backGeoBranch);
    objRoot.addChild(background);

    // Loads the background image in RGB format, with this component as the image observer.
    TextureLoader tex = new TextureLoader(bgImage, new String("RGB"), this);
    if (tex != null)
    {
      backgroundApp.setTexture(tex.getTexture());
    }
    // Must run before compile, since a compiled group rejects new children unless it has the
    // matching capability.
    fixnavigation(objRoot, viewTransf);
    objRoot.compile();
    return objRoot;
  }

  protected void setType()
  {
    type = 0;
  }

  /**
   * return the stripArray corresponding to the morph and shape number.
   */
  public GeometryArray getShapeArray(int i)
  {
    // Shape numbers 1 to 4 return g0 to g3; 5 and every other number, including 0 and negatives,
    // return g4.
    if (i == 1)
    {
      return g0;
    }
    else if (i == 2)
    {
      return g1;
    }
    else if (i == 3)
    {
      return g2;
    }
    else if (i == 4)
    {
      return g3;
    }
    else if (i == 5)
    {
      return g4;
    }
    else
    {
      return g4;
    }
  }

  public void fixnavigation(BranchGroup scene, TransformGroup viewTransf)
  {
    //view navigation along a circle around the scene
    float radie = 38f;

    // The orbit is split into 10000 key frames, each with its own position and orientation.
    int totalN = 10000;
    double totalInv = 1 / (double) totalN;

    float heig = 3;
    Point3f[] points = new Point3f[totalN];
    Quat4f[] quats = new Quat4f[totalN];
    Matrix3f[] matris = new Matrix3f[totalN];
    AxisAngle4f[] angles = new AxisAngle4f[totalN];

    for (int j = 0; j < totalN; j++)
    {
      // Frame j sits at angle 2π·j/10000, so j = 2500 gives π/2 and the point (43, 0, 0).
      double angle = j * totalInv * 2.0 * Math.PI;
      double z = radie * Math.cos(angle);
      double y = 0;
      // The circle is centred on (5, 0, 0) rather than the origin, with radius 38 in the XZ plane
      // at height 0.
      double x = 5 + radie * Math.sin(angle);
      points[j] = new Point3f( (float) x, (float) y, (float) z);

      matris[j] = new Matrix3f();
      // rotY(angle) turns the default −Z view direction to (−sin a, 0, −cos a), so each frame
      // faces the circle's centre; at angle 0 the camera is at (5, 0, 38) looking toward −Z.
      matris[j].rotY( (float) angle);
      angles[j] = new AxisAngle4f();
      // The orientation is converted from matrix to axis-angle to quaternion, because the
      // interpolator takes quaternions.
      angles[j].set(matris[j]);
      quats[j] = new Quat4f();
      quats[j].set(angles[j]);

    }

    float[] knots = new float[totalN];
    for (int i = 0; i < totalN; i++)
    {
      // i/10000 only reaches 0.9999, so the last knot is forced to 1.0; Java 3D path interpolators
      // need knots that rise from 0 at the first entry to 1 at the last.
      if (i == totalN - 1)
      {
        knots[i] = 1.0f;
      }
      else if (i == 0)
      {
        knots[i] = 0.0f;

      }
      else
      {
        knots[i] = (float) (totalInv * i);
      }

    }
    // Loops forever, taking 15 seconds for each trip around the circle.
    Alpha slowAlpha = new Alpha( -1, 15000);
    TransformGroup TGL = new TransformGroup();
    TGL.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
    Transform3D realY = new Transform3D();
    BoundingSphere BigBounds = new BoundingSphere(new Point3d(0.0, 0.0, 0.0),
        10000.0);
    //Create the rotation path interpolator.
    RotPosPathInterpolator ROTview = new RotPosPathInterpolator(
        slowAlpha, viewTransf, realY, knots, quats, points);
    // With realY left as the identity, the path points are used directly in the view platform's
    // parent frame; the 10000-radius bounds keep the interpolator active wherever the camera is.
    ROTview.setSchedulingBounds(BigBounds);
    // TGL carries write capability but no children or transform in this method.
    scene.addChild(TGL);
    scene.addChild(ROTview);

  }

}
