import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.sun.j3d.utils.geometry.Sphere;

import java.applet.Applet;
import java.lang.reflect.Field;
import java.net.BindException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.media.j3d.Appearance;
import javax.media.j3d.Background;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.Canvas3D;
import javax.media.j3d.ExponentialFog;
import javax.media.j3d.GeometryArray;
import javax.media.j3d.Locale;
import javax.media.j3d.Morph;
import javax.media.j3d.Node;
import javax.media.j3d.SceneGraphObject;
import javax.media.j3d.TransformGroup;
import javax.media.j3d.TransformInterpolator;
import javax.media.j3d.ViewPlatform;

import org.junit.BeforeClass;

/**
 * Base of the tests that build programs: starts the texture stand-in first, and lists the nodes of
 * a program's universe. The programs compile their scene graphs, so the nodes are read from Java
 * 3D's retained graph.
 */
public abstract class Scenes
{
  /**
   * Raw classes loaded by name, because these Java 3D classes are not public.
   */
  private static Class nodeRetained, groupRetained;

  @BeforeClass
  public static void serveTextures() throws Exception
  {
    nodeRetained = Class.forName("javax.media.j3d.NodeRetained");
    groupRetained = Class.forName("javax.media.j3d.GroupRetained");
    // The port comes from the system property texture.port, defaulting to 8642. A BindException
    // means a server already holds that port, so the existing one is reused.
    try
    {
      TextureServer.start(Integer.getInteger("texture.port", 8642));
    }
    catch (BindException alreadyRunning)
    {
    }
  }

  /** Every node of the program's live branch graphs that is of the given type, in graph order. */
  static <T> List<T> all(Applet program, Class<T> type) throws Exception
  {
    List<T> found = new ArrayList<T>();
    // Compiled graphs hide their nodes from the public API. The locale is read from the view
    // platform transform's retained node instead, and every branch graph is walked.
    Enumeration graphs = ((Locale) field(nodeRetained, "locale").get(retained(view(program)))).getAllBranchGraphs();
    while (graphs.hasMoreElements())
      collect(graphs.nextElement(), type, found);
    return found;
  }

  /** Every node of the subtree under root that is of the given type, in graph order. */
  static <T> List<T> all(Node root, Class<T> type) throws Exception
  {
    List<T> found = new ArrayList<T>();
    collect(root, type, found);
    return found;
  }

  /**
   * The program's Morphs, as many as given: each blends the given number of geometries, all of one
   * vertex count and format as a Morph needs.
   */
  static List<Morph> morphs(Applet program, int count, int geometries) throws Exception
  {
    List<Morph> morphs = all(program, Morph.class);
    // The count must match exactly, not just reach the minimum.
    assertEquals(count, morphs.size());
    for (Morph morph : morphs)
      assertMorph(morph, geometries);
    return morphs;
  }

  /** The program's only Morph, checked as morphs does. */
  static Morph morph(Applet program, int geometries) throws Exception
  {
    return morphs(program, 1, geometries).get(0);
  }

  static void assertMorph(Morph morph, int geometries)
  {
    // One weight per geometry.
    assertEquals(geometries, morph.getWeights().length);
    GeometryArray first = morph.getGeometryArray(0);
    for (int i = 1; i < geometries; i++)
    {
      // A Morph needs every geometry to share one vertex count and format.
      assertEquals(first.getVertexCount(), morph.getGeometryArray(i).getVertexCount());
      assertEquals(first.getVertexFormat(), morph.getGeometryArray(i).getVertexFormat());
    }
  }

  /** The appearance holds a loaded texture, itself or in its first texture unit. */
  static void assertTextured(Appearance look)
  {
    // Uses the appearance's own texture, or the texture of unit 0 when the appearance has none.
    assertNotNull(look.getTexture() != null ? look.getTexture() : look.getTextureUnitState(0).getTexture());
  }

  /** The program's background holds an image sphere with its texture loaded. */
  static void assertSkyTextured(Applet program) throws Exception
  {
    // The background geometry is a BranchGroup whose first child is the sky sphere.
    BranchGroup sky = (BranchGroup) all(program, Background.class).get(0).getGeometry();
    assertTextured(((Sphere) sky.getChild(0)).getAppearance(Sphere.BODY));
  }

  /** The program's one exponential fog, with the behaviours that drift its colour and density. */
  static void assertFog(Applet program) throws Exception
  {
    assertEquals(1, all(program, ExponentialFog.class).size());
    assertEquals(1, all(program, FogColorBehaviour.class).size());
    assertEquals(1, all(program, FogDensityBehaviour.class).size());
  }

  /** The program's camera ride: the one path interpolator that moves its view platform. */
  static <T extends TransformInterpolator> T ride(Applet program, Class<T> type) throws Exception
  {
    List<T> rides = all(program, type);
    assertEquals(1, rides.size());
    // The interpolator must move the view platform transform, not some other group.
    assertSame(view(program), rides.get(0).getTarget());
    return rides.get(0);
  }

  /** The program's view platform transform, that its camera behaviours move. */
  static TransformGroup view(Applet program) throws Exception
  {
    // Takes the canvas to be the applet's last component.
    ViewPlatform platform = ((Canvas3D) program.getComponent(program.getComponentCount() - 1)).getView().getViewPlatform();
    // The platform's retained parent is mapped back to its public TransformGroup.
    return (TransformGroup) source(field(nodeRetained, "parent").get(retained(platform)));
  }

  private static <T> void collect(Object node, Class<T> type, List<T> found) throws Exception
  {
    // isInstance also counts subclasses of the type.
    if (type.isInstance(node))
      found.add(type.cast(node));
    Object retained = retained(node);
    // Only groups have children, so the recursion ends at leaves.
    if (groupRetained.isInstance(retained))
      for (Object child : (List) field(groupRetained, "children").get(retained))
        if (child != null)
          collect(source(child), type, found);
  }

  private static Object retained(Object node) throws Exception
  {
    return field(SceneGraphObject.class, "retained").get(node);
  }

  private static Object source(Object retained) throws Exception
  {
    return field(Class.forName("javax.media.j3d.SceneGraphObjectRetained"), "source").get(retained);
  }

  private static Field field(Class owner, String name) throws Exception
  {
    Field field = owner.getDeclaredField(name);
    // Needed because the Java 3D fields are not public.
    field.setAccessible(true);
    return field;
  }
}
