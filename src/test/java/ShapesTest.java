/*
 * Checks three shape builders through the Java 3D geometry they produce: a DiffShape's vertex
 * format for type 0, that a RoundShapeNotZero places identical coordinates for types 1 and 0, and
 * that every StripShape vertex lies 1.7 from the z axis for both types.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import javax.media.j3d.GeometryArray;
import javax.vecmath.Point3f;

import org.junit.Test;

/** The rules of the shape builders that lay their rings into one strip of N vertices. */
public class ShapesTest
{
  @Test
  public void diffShapeBuildsAColouredStripForTypeZero()
  {
    GeometryArray strip = (GeometryArray) new DiffShape(1200, 12, 1.7f, 1f, 2, 1f)
        .CreateGeometry(ColorConstants.red, ColorConstants.blue, 0, 0);
    assertEquals(GeometryArray.COORDINATES | GeometryArray.COLOR_3, strip.getVertexFormat());
  }

  @Test
  public void roundShapeNotZeroLaysItsColouredRingsAsItsPlainOnes()
  {
    RoundShapeNotZero shape = new RoundShapeNotZero(480, 40, 1.7f, 1f, 2, 1f, 20);
    shape.create(ColorConstants.red, ColorConstants.blue, 1, 0);
    Point3f[] plain = coordinates(shape.getGeometryArray());
    // The same object is rebuilt, so plain must already hold copied points for the comparison to
    // mean anything.
    shape.create(ColorConstants.red, ColorConstants.blue, 0, 0);
    assertArrayEquals(plain, coordinates(shape.getGeometryArray()));
  }

  @Test
  public void stripShapeLaysEveryRimPointOnItsCylinderWhateverItsRimCount()
  {
    for (int type : new int[] {1, 0})
    {
      StripShape shape = new StripShape(480, 40, 1.7f, 1f);
      shape.create(ColorConstants.red, ColorConstants.blue, type, 0);
      // hypot of x and y is the distance from the z axis, leaving z free; 1e-5 absorbs float
      // rounding.
      for (Point3f point : coordinates(shape.getGeometryArray()))
        assertEquals(1.7, Math.hypot(point.x, point.y), 1e-5);
    }
  }

  private static Point3f[] coordinates(GeometryArray geometry)
  {
    Point3f[] points = new Point3f[geometry.getVertexCount()];
    for (int i = 0; i < points.length; i++)
      geometry.getCoordinate(i, points[i] = new Point3f());
    return points;
  }
}
