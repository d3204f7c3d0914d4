import com.sun.j3d.utils.image.ImageException;
import com.sun.j3d.utils.image.TextureLoader;

import java.applet.Applet;
import java.awt.Component;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.StringTokenizer;

import javax.media.j3d.Appearance;
import javax.media.j3d.ImageComponent2D;
import javax.media.j3d.TexCoordGeneration;
import javax.media.j3d.Texture;
import javax.media.j3d.Texture2D;

/**
 * The Texture Library class This class is responsible for
 * setting textures with different methods
 */

public class TextureLibrary
{

  /**
   * A static method to place an AWT image sphere map texture on an
   * Appearance object
   * @param textAppear2 - Appearance
   * @param u - texture url
   * @param texalz - 2 for 1024, otherwise 512
   * @param appplet - reference to parent Applet
   */

  public static void createShereMapTexture(Appearance textAppear2, URL u,
                                           int texalz, Applet appplet)
  {

    // Sphere-map generation computes texture coordinates from the view, so the geometry's own
    // coordinates are not used.
    Appearance a2 = textAppear2;
    TexCoordGeneration tcg = new TexCoordGeneration(TexCoordGeneration.
        SPHERE_MAP, TexCoordGeneration.TEXTURE_COORDINATE_2);
    a2.setTexCoordGeneration(tcg);
    System.out.println("attempt to load texture from file: " +
                       u);
    TextureLoader loader;
    try
    {
      loader = new TextureLoader(u, appplet);
    }
    catch (ImageException failed)
    {
      System.out.println("load failed for texture: " + u);
      return;
    }
    ImageComponent2D image;
    // A texalz of 2 selects 1024 x 1024, and every other value ends up at 512 x 512.
    if (texalz == 2)
    {
      image = loader.getScaledImage(1024, 1024);
    }
    else
    {
      image = loader.getScaledImage(512, 512);
    }

    if (image == null)
    {
      System.out.println("load failed for texture: " +
                         u);
      return;
    }

    // The texture size is taken from the scaled image, so it matches the requested square size.
    Texture2D texture = new Texture2D(Texture.BASE_LEVEL,
                                      Texture.RGBA,
                                      image.getWidth(), image.getHeight());
    texture.setImage(0, image);
    texture.setEnable(true);
    a2.setTexture(texture);
  }

  /**
   * Returns the directory URL of the class file of the given object.
   */
  public static String getBaseURL(Object object)
  {
    // getResource with the class's full name plus ".class" resolves relative to the class's own
    // package. The name therefore only matches the file location for a class in the default
    // package.
    Class cls = object.getClass();
    URL appletURL = cls.getResource(cls.getName() +
                                    ".class");
    String SappletURL = appletURL.toString();
    // StringTokenizer skips empty tokens, so the "//" after a protocol is lost and must be rebuilt
    // for http URLs.
    StringTokenizer st = new StringTokenizer(SappletURL, "/");
    String NSappletURL = new String();
    int count = 0;
    int tokens = st.countTokens() - 1;
    // Any URL not starting with 'h' is rejoined with single slashes, so "file:/a/b/C.class"
    // becomes "file:/a/b/".
    if (SappletURL.charAt(0) != 'h')
    {
      for (int i = 0; i < tokens; i++)
      {
        NSappletURL = NSappletURL + st.nextToken() + "/";
      }
    }
    else
    {
      // keep the "//" after the protocol of an http URL
      for (int i = 0; i < tokens; i++)
      {
        if (count == 0)
        {
          NSappletURL = NSappletURL + st.nextToken() + "//";
        }
        else
        {
          NSappletURL = NSappletURL + st.nextToken() + "/";
        }
        count++;
      }
    }
    NSappletURL.trim();
    System.out.println(NSappletURL);
    return NSappletURL;
  }

  /**
   * A static method to place an AWT image webtexture planar
   * map texture on the appearance object
   * @param textAppear2 - Appearance
   * @param filename - texture url
   * @param texalz - 2 for 1024, otherwise 512
   * @param appplet - reference to parent Applet
   */

  public static void createWebTexture1(Appearance textAppear2, String filename,
                                       int texalz, Applet appplet)
  {
    Appearance a2 = textAppear2;
    // Object-linear generation derives texture coordinates from object positions, giving a planar
    // mapping.
    TexCoordGeneration tcg = new TexCoordGeneration(TexCoordGeneration.
        OBJECT_LINEAR, TexCoordGeneration.TEXTURE_COORDINATE_2);
    a2.setTexCoordGeneration(tcg);

    System.out.println(
        "attempt to load texture from file: " +
        filename);
    URL u = null;
    try
    {

      // A malformed filename or an image that can't be loaded skips everything below. a2 then
      // keeps the coordinate generation set above but gets no new texture.
      u = new URL(filename);
      TextureLoader loader = new TextureLoader(u, appplet);

      ImageComponent2D image;
      if (texalz == 2)
      {
        image = loader.getScaledImage(1024, 1024);
      }
      else
      {
        image = loader.getScaledImage(512, 512);
      }

      if (image == null)
      {
        System.out.println("load failed for texture: " + filename);
        return;
      }

      Texture2D texture = new Texture2D(Texture.BASE_LEVEL,
                                        Texture.RGBA,
                                        image.getWidth(), image.getHeight());
      texture.setImage(0, image);

      texture.setEnable(true);
      a2.setTexture(texture);
    }
    catch (MalformedURLException | ImageException failed)
    {
      System.out.println("load failed for texture: " + filename);
    }
  }

  /**
   * A static method to place an AWT image local planar map texture
   * on the appearance object
   * @param textAppear2 - Appearance
   * @param filename - texture file name
   * @param texalz - 1 for 64, 2 for 256, 7 for 1024, otherwise 512
   * @param appplet - reference to parent Applet
   */

  public static void createTexture1(Appearance textAppear2, String filename,
                                    int texalz, Applet appplet)
  {
    Appearance a2 = textAppear2;
    TexCoordGeneration tcg = new TexCoordGeneration(TexCoordGeneration.
        OBJECT_LINEAR, TexCoordGeneration.TEXTURE_COORDINATE_2);
    a2.setTexCoordGeneration(tcg);

    System.out.println(
        "attempt to load texture from file: " +
        filename);
    // This loader takes a file name rather than a URL, so the path is resolved locally.
    TextureLoader loader;
    try
    {
      loader = new TextureLoader(filename, appplet);
    }
    catch (ImageException failed)
    {
      System.out.println("load failed for texture: " + filename);
      return;
    }
    ImageComponent2D image;
    // A texalz of 1 gives 64, 2 gives 256, 7 gives 1024, and any other value gives 512 pixels
    // square.
    if (texalz == 1)
    {
      image = loader.getScaledImage(64, 64);
    }
    else if (texalz == 2)
    {
      image = loader.getScaledImage(256, 256);
    }
    else if (texalz == 7)
    {
      image = loader.getScaledImage(1024, 1024);
    }
    else
    {
      image = loader.getScaledImage(512, 512);
    }

    if (image == null)
    {
      System.out.println("load failed for texture: " +
                         filename);
      return;
    }

    Texture2D texture = new Texture2D(Texture.BASE_LEVEL,
                                      Texture.RGBA,
                                      image.getWidth(), image.getHeight());
    texture.setImage(0, image);

    texture.setEnable(true);
    a2.setTexture(texture);
  }

  /**
   * A static method to load an AWT image as a texture
   * @param u - texture url
   * @param texalz - 1 for 64, 2 for 256, 7 for 1024, otherwise 512
   * @param observer - reference to parent object
   * @return the loaded texture
   */

  static Texture2D createTexture(URL u, int texalz,
                                 Component observer)
  {

    Texture2D texture = null;
    System.out.println(
        "attempt to load texture from file: " + u);

    TextureLoader loader;
    try
    {
      loader = new TextureLoader(u, observer);
    }
    catch (ImageException failed)
    {
      System.out.println("load failed for texture: " + u);
      return null;
    }
    ImageComponent2D image;
    // The sizes follow the same mapping as createTexture1: 1 gives 64, 2 gives 256, 7 gives 1024,
    // and anything else gives 512.
    if (texalz == 1)
    {
      image = loader.getScaledImage(64, 64);
    }
    else if (texalz == 2)
    {
      image = loader.getScaledImage(256, 256);
    }
    else if (texalz == 7)
    {
      image = loader.getScaledImage(1024, 1024);
    }
    else
    {
      image = loader.getScaledImage(512, 512);
    }

    if (image == null)
    {
      System.out.println("load failed for texture: " + u);
      return null;
    }

    texture = new Texture2D(Texture.BASE_LEVEL,
                            Texture.RGBA,
                            image.getWidth(), image.getHeight());
    texture.setImage(0, image);

    texture.setEnable(true);
    return texture;
  }

}
