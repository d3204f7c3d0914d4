/*
 * Builds ChrystalRide and reads its compiled graph to check the mountain count, the spinners and
 * the camera path. It then builds one small TrippMount and checks its fan vertex by vertex.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.media.j3d.GeometryArray;
import javax.media.j3d.PositionPathInterpolator;
import javax.media.j3d.RotationInterpolator;
import javax.media.j3d.TriangleFanArray;
import javax.vecmath.Color3f;
import javax.vecmath.Point3f;

import org.junit.Test;

/** ChrystalRide's ride through its mountains, and the TrippMount they are built from. */
public class ChrystalRideTest extends Scenes
{
  @Test
  public void chrystalRideRidesThroughItsMountains() throws Exception
  {
    ChrystalRide program = new ChrystalRide();
    List<TrippMount> mountains = all(program, TrippMount.class);
    // There are 87 mountains in all, each built with a detail of 3600; the small mountain below
    // shows that the vertex count equals the detail.
    assertEquals(61 + 26, mountains.size());
    for (TrippMount mountain : mountains)
      assertEquals(3600, mountain.getGeometryArray().getVertexCount());
    List<RotationInterpolator> spinners = all(program, RotationInterpolator.class);
    assertEquals(14, spinners.size());
    // Each of the 14 spinners turns exactly one mountain.
    for (RotationInterpolator spinner : spinners)
      assertEquals(1, all(spinner.getTarget(), TrippMount.class).size());
    Set<Double> randomRadii = new HashSet<Double>();
    for (TrippMountRand mountain : all(program, TrippMountRand.class))
      randomRadii.add(mountain.standardradie);
    // TrippMountRand draws its standardradie per instance, so four distinct radii are expected
    // among the random mountains.
    assertEquals(4, randomRadii.size());
    PositionPathInterpolator ride = ride(program, PositionPathInterpolator.class);
    assertEquals(36, ride.getArrayLengths());
    // The ride walks a 36-point path over one increasing ramp of 500 seconds.
    assertEquals(500000, ride.getAlpha().getIncreasingAlphaDuration());
  }

  @Test
  public void trippMountBuildsOneColouredFanWithItsValleysAndHeightWhenMade()
  {
    // Detail 480, standard radius 2, jmax 40, three valleys, trig 1, depth 0.5 and height 4. The
    // seven-argument constructor colours the mountain yellow and orange-red and builds it at once.
    TrippMount mountain = new TrippMount(480, 2, 40, 3, 1, 0.5, 4);
    GeometryArray fan = mountain.getGeometryArray();
    assertSame(fan, mountain.getGeometry());
    assertTrue(fan instanceof TriangleFanArray);
    assertEquals(1, ((TriangleFanArray) fan).getNumStrips());
    assertEquals(480, fan.getVertexCount());
    assertEquals(GeometryArray.COORDINATES | GeometryArray.COLOR_3, fan.getVertexFormat());
    Point3f point = new Point3f();
    fan.getCoordinate(0, point);
    // The fan opens on its apex, at y 8 on the axis.
    assertEquals(new Point3f(0, 8, 0), point);
    fan.getCoordinate(20 * 12, point);
    assertEquals(4, point.y, 1e-6);
    assertEquals(1, Math.hypot(point.x, point.z), 1e-5);
    fan.getCoordinate(20 * 12 + 2, point);
    // Vertices 240 and 242 sit at radius 1 and 3, on either side of the standard radius 2, so the
    // valleys cut into the outline.
    assertEquals(3, Math.hypot(point.x, point.z), 1e-5);
    Color3f colour = new Color3f();
    fan.getColor(0, colour);
    // Vertex 0 takes c1, which the short constructor sets to yellow.
    assertEquals(ColorConstants.yellow, colour);
  }
}
